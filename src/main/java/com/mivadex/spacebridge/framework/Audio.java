/*
 * Reached through Game.getAudio; each Sound it makes is played later at a given volume.
 */
package com.mivadex.spacebridge.framework;

public interface Audio {
    public Sound createSound(String fileName);
}
