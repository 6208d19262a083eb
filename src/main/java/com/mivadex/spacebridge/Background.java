/*
 * Holds the position, fixed by the constructor, at which a background is drawn; update does
 * nothing, and the getters return the constructor's values.
 */
package com.mivadex.spacebridge;

/**
 * Where GameScreen draws its background. Nothing moves it: the game's backgrounds fill the frame.
 */
public class Background {
    private int bgX, bgY;

    public Background(int x, int y) {
        bgX = x;
        bgY = y;
    }

    public void update() {
    }

    public int getBgX() {
        return bgX;
    }

    public int getBgY() {
        return bgY;
    }
}
