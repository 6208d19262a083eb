/*
 * AndroidSound plays one loaded sound once, at the same volume on both channels.
 */
package com.mivadex.spacebridge.framework;

public interface Sound {
    public void play(float volume);
}
