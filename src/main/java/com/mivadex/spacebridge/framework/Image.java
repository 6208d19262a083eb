package com.mivadex.spacebridge.framework;

/**
 * An image made by Graphics.newImage, drawn only by that Graphics.
 */
public interface Image {
}
