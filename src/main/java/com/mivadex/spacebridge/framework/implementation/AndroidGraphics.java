/*
 * Draws every call onto one Canvas over the frame buffer it is given, so nothing reaches the
 * display until the loop copies that buffer. Images are decoded from assets into AndroidImage, and
 * the draw calls unwrap them to their bitmaps. The paint and both rectangles are reused from call
 * to call, so only one thread may draw at a time.
 */
package com.mivadex.spacebridge.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.mivadex.spacebridge.framework.Graphics;
import com.mivadex.spacebridge.framework.Image;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
    AssetManager assets;
    Canvas canvas;
    /**
     * drawRect and drawCircle share this paint and set only its colour, so both draw with Paint's
     * default fill style.
     */
    Paint paint = new Paint();
    Rect srcRect = new Rect();
    Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    /**
     * Reads an image from the app's assets; a missing file is an error of the build.
     */
    @Override
    public Image newImage(String fileName, ImageFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB565 maps to RGB_565, and every other format asks for ARGB_4444.
        options.inPreferredConfig = format == ImageFormat.RGB565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444;
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null instead of throwing when the bytes are not an image. Both
            // failures become a RuntimeException that names the asset, and try-with-resources
            // closes the stream either way.
            if (bitmap == null)
                throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
            return new AndroidImage(bitmap);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
    }

    @Override
    public void drawImage(Image image, int x, int y) {
        // Only an AndroidImage passes this cast; the bitmap is drawn at its own size, with its
        // top-left corner at x, y.
        canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
    }

    @Override
    public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        // Rect takes right and bottom edges, not sizes: srcX 64 with srcWidth 32 gives left 64 and
        // right 96.
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        // The destination is the same size as the source cell, so the cell is drawn unscaled at x,
        // y.
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(((AndroidImage) image).bitmap, srcRect, dstRect, null);
    }

    @Override
    public void drawString(String text, int x, int y, Paint paint) {
        // y is the text's baseline, not its top, and the caller's paint sets the font and the
        // colour.
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawCircle(int x, int y, int radius, int color) {
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }

    @Override
    public void drawARGB(int a, int r, int g, int b) {
        canvas.drawARGB(a, r, g, b);
    }
}
