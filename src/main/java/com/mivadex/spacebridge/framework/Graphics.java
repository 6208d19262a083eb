/*
 * AndroidGraphics implements this by drawing onto the frame buffer, which AndroidFastRenderView
 * then scales to the view; only newImage makes images.
 */
package com.mivadex.spacebridge.framework;

import android.graphics.Paint;

/**
 * Draws into the game's 800x480 frame.
 */
public interface Graphics {
    /**
     * RGB565 drops alpha and needs less memory; ARGB4444 keeps transparency at four bits per
     * channel.
     */
    public static enum ImageFormat {
        ARGB4444, RGB565
    }

    public Image newImage(String fileName, ImageFormat format);

    public void drawImage(Image image, int x, int y);

    /**
     * Draws the srcWidth x srcHeight cell of image that starts at srcX, srcY.
     */
    public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

    public void drawString(String text, int x, int y, Paint paint);

    public void drawRect(int x, int y, int width, int height, int color);

    public void drawCircle(int x, int y, int radius, int color);

    /**
     * Fills the whole frame with one colour; an alpha below 255 tints what is already drawn.
     */
    public void drawARGB(int a, int r, int g, int b);
}
