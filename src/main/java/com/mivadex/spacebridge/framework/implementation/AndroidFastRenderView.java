/*
 * AndroidGame builds this view at the frame size, hands its framebuffer to AndroidGraphics and its
 * touches to AndroidInput, and drives it through resume and pause. resume starts a loop thread,
 * and pause clears running and joins that thread.
 */
package com.mivadex.spacebridge.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game loop: each frame updates, then paints, the game's current screen into the frame
 * buffer, and shows the buffer scaled to the view when the surface gives a canvas.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    AndroidGame game;
    public final Bitmap framebuffer;
    Thread renderThread = null;
    SurfaceHolder holder;
    /**
     * Volatile, so the loop thread sees pause clear the flag without taking a lock.
     */
    volatile boolean running = false;

    public AndroidFastRenderView(AndroidGame game, int width, int height) {
        super(game);
        this.game = game;
        // The buffer size is fixed, so screens draw in frame coordinates whatever the display's
        // size.
        this.framebuffer = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        // Each resume makes a new thread, because a Thread that has finished cannot be started
        // again.
        renderThread = new Thread(this);
        renderThread.start();
    }

    @Override
    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            // deltaTime counts hundredths of a second.
            float deltaTime = (System.nanoTime() - startTime) / 10000000.000f;
            // Both clock reads come before frame runs, so the time spent updating, painting and
            // posting counts toward the next deltaTime; 16 ms between reads gives 16,000,000 /
            // 10,000,000 = 1.6.
            startTime = System.nanoTime();
            frame(deltaTime);

            // lockCanvas returns null while no surface exists, such as before it is created or
            // after it is destroyed.
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                // Posting a canvas paces the loop; without a surface it keeps the same pace.
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                }
                continue;
            }
            // The canvas's clip bounds span the view, and a null source rectangle means the whole
            // buffer, so the frame is stretched to fill the view without keeping its aspect ratio.
            canvas.getClipBounds(dstRect);
            canvas.drawBitmap(framebuffer, null, dstRect, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * One frame. The screen is asked for again before paint, since update may switch it; the
     * frame buffer is whole only outside this method.
     */
    public synchronized void frame(float deltaTime) {
        // The lock is the view itself, which Host.show also takes, so a copy of framebuffer is
        // taken between frames. GameHarness calls this method directly, on its own thread.
        game.getCurrentScreen().update(deltaTime);
        game.getCurrentScreen().paint(deltaTime);
    }

    public void pause() {
        running = false;
        // Retries join until it succeeds, so an interrupt cannot leave the loop running after
        // pause returns; with no thread started, pause returns at once.
        while (renderThread != null) {
            try {
                renderThread.join();
                renderThread = null;
            } catch (InterruptedException e) {
            }
        }
    }
}
