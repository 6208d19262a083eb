/*
 * Base class of the Robolectric tests: before each test it resets the statics the game keeps
 * between screens, creates SampleGame without resuming it, and runs one frame. Tests then step
 * frames by hand, send touches to the view, and read or write GameScreen's private fields through
 * reflection on the current screen. assertColor checks pixels of the frame buffer with a
 * tolerance.
 */
package com.mivadex.spacebridge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import com.mivadex.spacebridge.framework.implementation.AndroidGame;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/**
 * Starts SampleGame as Robolectric does, without its loop thread, and steps its frames by hand.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHarness {
    ActivityController<SampleGame> controller;
    SampleGame game;

    @Before
    public void startGame() {
        // The game's statics outlive an activity, as they do in one process.
        AndroidGame.VersiaAndoid = true;
        Assets.ExitGames = false;
        Assets.SoundOn = true;
        Assets.VibraOn = false;
        GameScreen.state = GameScreen.GameState.Ready;
        Settings.tcHiScore = 0;
        // create runs only onCreate, so onResume never starts the loop thread, and frames advance
        // only through frames.
        controller = Robolectric.buildActivity(SampleGame.class).create();
        game = controller.get();
        frames(1);
    }

    void frames(int count) {
        for (int i = 0; i < count; i++)
            game.renderView.frame(1.6f);
        // Runs the tasks the frames posted to the main looper, such as banner changes, so a test
        // sees them right after the frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void touch(int action, int x, int y) {
        // dispatchTouchEvent reaches AndroidInput.onTouch at once, so the event is queued before
        // the next frame.
        game.renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A finger put down and lifted at x, y of the 800x480 frame, then one frame. */
    void tap(int x, int y) {
        // Both events are queued before the frame, so the screen sees the whole tap in a single
        // update.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /** A tap on Game A or Game B, then the tap that starts play. */
    void play(int menuY) {
        tap(600, menuY);
        tap(400, 240);
    }

    Object get(String field) throws Exception {
        // getDeclaredField finds GameScreen's private fields too. Reading or writing fails when
        // the current screen is not a GameScreen.
        Field f = GameScreen.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(game.getCurrentScreen());
    }

    int number(String field) throws Exception {
        // Number covers byte and int fields alike.
        return ((Number) get(field)).intValue();
    }

    void set(String field, Object value) throws Exception {
        Field f = GameScreen.class.getDeclaredField(field);
        f.setAccessible(true);
        // The value's type must match the field's: a byte field takes only a Byte, so tests pass
        // (byte) values.
        f.set(game.getCurrentScreen(), value);
    }

    void assertColor(String rgb, int x, int y) {
        // getPixel returns ARGB. The RGB_565 buffer keeps only five or six bits per channel, so a
        // channel reads back a few units off, which the tolerance of under 12 absorbs; alpha is
        // ignored.
        int expected = Color.parseColor(rgb), seen = game.renderView.framebuffer.getPixel(x, y);
        assertTrue("at " + x + "," + y + " " + Integer.toHexString(seen) + " is not " + rgb,
                Math.abs(Color.red(expected) - Color.red(seen)) < 12
                        && Math.abs(Color.green(expected) - Color.green(seen)) < 12
                        && Math.abs(Color.blue(expected) - Color.blue(seen)) < 12);
    }
}
