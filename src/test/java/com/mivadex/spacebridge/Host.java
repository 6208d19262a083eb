/*
 * Unlike GameHarness, this resumes the activity, so the real loop thread runs and frames follow
 * wall-clock time while this thread sleeps. Each tap is a down and an up 100 ms apart, after which
 * show idles the main looper for about a second, copies the buffer under the view's lock, and
 * reports the banner and the latest toast. Screen 0 is the state before any tap.
 */
package com.mivadex.spacebridge;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The host of the start command, not a test: runs SampleGame under Robolectric with its own game
 * loop, gives it the taps of -Dtaps ("x,y" in the 800x480 frame, or "back" for the back key), and
 * after each one writes what the screen shows to target/screen-N.png and names the ad banner and
 * any message shown beside it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {

    @Test
    public void play() throws Exception {
        // setup takes the activity through onResume, which starts the loop thread.
        SampleGame game = Robolectric.buildActivity(SampleGame.class).setup().get();
        // An absent or blank property splits into one empty token. -Dtaps="600,70 400,240 back"
        // gives three taps, and screens 0 to 3.
        String[] taps = System.getProperty("taps", "").trim().split("\\s+");
        show(game, 0);
        // Because the property is trimmed and split on whitespace, an empty token occurs only when
        // there are no taps at all.
        for (int n = 1; n <= taps.length && !taps[n - 1].isEmpty(); n++) {
            if (taps[n - 1].equals("back"))
                game.onBackPressed();
            else {
                // x and y may have decimals; a token without a comma fails in finger with
                // ArrayIndexOutOfBoundsException.
                String[] xy = taps[n - 1].split(",");
                finger(game, MotionEvent.ACTION_DOWN, xy);
                // Gives the running loop time to take the down before the up is queued.
                Thread.sleep(100);
                finger(game, MotionEvent.ACTION_UP, xy);
            }
            show(game, n);
        }
    }

    private void finger(SampleGame game, int action, String[] xy) {
        game.renderView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
    }

    /** Lets the game run a second, then writes the frame. */
    private void show(SampleGame game, int n) throws Exception {
        // Robolectric's main looper runs posted work only when idled, so idling every 100 ms lets
        // banner changes, toasts and ad callbacks happen while the loop keeps going.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String file = "target/screen-" + n + ".png";
        Bitmap screen;
        // frame holds this lock for the whole of an update and paint, so the copy is taken between
        // frames.
        synchronized (game.renderView) {
            // The copy is written out while the loop goes on drawing into the buffer, and
            // ARGB_8888 gives the PNG plain 8-bit channels.
            screen = game.renderView.framebuffer.copy(Bitmap.Config.ARGB_8888, false);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The banner and the toasts stand outside the frame: they are named beside it.
        View banner = ((ViewGroup) game.renderView.getParent()).getChildAt(1);
        String toast = ShadowToast.getTextOfLatestToast();
        // Cleared after each read, so each screen reports only the toasts shown since the one
        // before.
        ShadowToast.reset();
        System.out.println("screen " + n + ": " + file + (banner.getVisibility() == View.VISIBLE ? ", ad banner shown" : "")
                + (toast == null ? "" : ", shows \"" + toast + "\""));
    }
}
