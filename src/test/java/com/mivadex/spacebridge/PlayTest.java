/*
 * Plays a game from the menu with the harness: the speeds and starting stages of Game A and Game
 * B, the wait in Ready, the bridge buttons, scoring and losses, game over with the saved best
 * score, three ways to pause, and the layout and sound buttons. Frame counts come from the step
 * periods, 29 frames in Game A and 15 in Game B, and colours read at fixed pixels show what paint
 * drew.
 */
package com.mivadex.spacebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.mivadex.spacebridge.GameScreen.GameState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/** A game played from the menu by taps, and the rules it rests on. */
public class PlayTest extends GameHarness {
    /**
     * Menu y values of the Game A and Game B buttons, which are tapped at x 600.
     */
    static final int GAME_A = 70, GAME_B = 155;

    @Test
    public void gameAIsSpeedTwoAndJumpersStartAtStageZero() throws Exception {
        play(GAME_A);
        assertEquals(2, Assets.GameSpeed);
        frames(56); // a step every 29 frames: -2, -1, then stage 0
        // One frame short of the next step, so Cel[0] still reads -1; the next frame brings stage
        // 0.
        assertEquals(-1, ((int[]) get("Cel"))[0]);
        frames(1);
        assertEquals(0, ((int[]) get("Cel"))[0]);
        frames(1);
        // A pixel inside prig_a0 as drawn at stage 0 in layout 0.
        assertColor("#FF8C00", 195, 155); // prig_a0 at stage 0
    }

    @Test
    public void gameBIsSpeedFourAndJumpersStartAtStageZeroOrTwo() throws Exception {
        play(GAME_B);
        assertEquals(4, Assets.GameSpeed);
        frames(15); // a step every 15 frames, and -1 is replaced at the next frame
        int start = ((int[]) get("Cel"))[0];
        // Game B starts at either 0 or 2, so the loop resets Cel[0] and kkTime forty times to see
        // both values. If both are equally likely, forty draws all of one value has a chance of 2
        // × 0.5^40, about 2 in a trillion.
        assertTrue("" + start, start == 0 || start == 2);
        Set<Integer> starts = new HashSet<Integer>();
        for (int i = 0; i < 40; i++) {
            ((int[]) get("Cel"))[0] = -1;
            set("kkTime", 0);
            frames(1);
            starts.add(((int[]) get("Cel"))[0]);
        }
        assertEquals(Set.of(0, 2), starts);
    }

    @Test
    public void readyWaitsForATap() throws Exception {
        touch(MotionEvent.ACTION_DOWN, 600, GAME_A);
        touch(MotionEvent.ACTION_UP, 600, GAME_A);
        tap(400, 240); // a second finger in the same frame stays with the menu
        // 100 frames with no tap, far more than one 29-frame step, leave the game in Ready with
        // the jumper still at -2.
        frames(100);
        assertEquals(GameState.Ready, GameScreen.state);
        assertEquals(-2, ((int[]) get("Cel"))[0]);
        tap(400, 240);
        assertEquals(GameState.Running, GameScreen.state);
    }

    @Test
    public void buttonsMoveTheBridgeBetweenItsThreePlaces() throws Exception {
        play(GAME_A);
        // A black pixel of the bridge at MostX 230; each step right moves it 120, to x 415 and
        // then x 535 below.
        assertColor("#000000", 295, 336); // bridge at MostX 230
        // A finger held down with no lift keeps the right button pressed for the frame, and mostD
        // goes from 0 to 1.
        touch(MotionEvent.ACTION_DOWN, 765, 380);
        frames(1);
        assertEquals(1, number("mostD"));
        assertColor("#A02020", 738, 353); // held: pressed
        assertColor("#000000", 415, 336);
        // Sliding off the button lets it go without a lift: #A02020 is the pressed colour and
        // #208020 the unpressed one.
        touch(MotionEvent.ACTION_MOVE, 300, 380); // slides off
        frames(1);
        assertColor("#208020", 738, 353);
        // Two taps from 1 end at 2, so the bridge goes no further than its third place.
        tap(765, 380);
        tap(765, 380);
        assertEquals(2, number("mostD"));
        assertColor("#000000", 535, 336);
        // Three left taps from 2 stop at 0 and go no lower.
        for (int i = 0; i < 3; i++)
            tap(30, 380);
        assertEquals(0, number("mostD"));
    }

    @Test
    public void aJumperOnTheBridgeScoresAtStages5And13And19() throws Exception {
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        tap(600, GAME_A);
        // The harness set VibraOn false, so this tap gives vibration only, and the score then
        // vibrates.
        tap(760, 170); // sound button: vibration only
        frames(29 * 6 + 1); // stage 5, bridge at 0
        assertEquals(1, number("OCKI"));
        assertTrue(shadowOf(vibrator).isVibrating());
        tap(765, 380);
        // 29 × 8 frames take the jumper from stage 5 to 13, and 29 × 6 take it from 13 to 19; each
        // tap first moves the bridge one place toward that stage.
        frames(29 * 8); // stage 13
        assertEquals(2, number("OCKI"));
        tap(765, 380);
        frames(29 * 6); // stage 19
        assertEquals(3, number("OCKI"));
        // Three jumps over the bridge cost no life, so livesLeft keeps its starting 4.
        assertEquals(4, number("livesLeft"));
    }

    @Test
    public void aWrongBridgeCostsALifeAndShowsTheFallFor41Frames() throws Exception {
        play(GAME_A);
        // The bridge moves to 1, while the jumper at stage 5 needs it at 0.
        tap(765, 380); // bridge at 1 when the jumper reaches stage 5
        frames(29 * 7);
        assertEquals(3, number("livesLeft"));
        assertEquals(-3, ((int[]) get("Cel"))[0]);
        // kkTime is read now and compared after 40 frames, and the 41st frame clears upal_a1 back
        // to the sky colour.
        int kkTime = number("kkTime");
        frames(40);
        assertColor("#E00000", 250, 350); // upal_a1
        assertColor("#000000", 584, 115); // the mark of the first loss
        assertEquals(kkTime, number("kkTime")); // the jumpers wait
        frames(1);
        assertColor("#87CEEB", 250, 350);
        // One loss does not set GOver2.
        assertFalse((Boolean) get("GOver2"));
    }

    @Test
    public void theFourthLossEndsTheGame() throws Exception {
        play(GAME_A);
        set("livesLeft", (byte) 1);
        ((int[]) get("Cel"))[0] = 13;
        frames(1); // bridge at 0: stage 13 is missed
        ((int[]) get("Cel"))[0] = 14;
        // Moving past stage 13 with the bridge away takes the last life, and GameOver comes one
        // frame later.
        frames(1);
        assertEquals(0, number("livesLeft"));
        frames(1);
        assertEquals(GameState.GameOver, GameScreen.state);
    }

    @Test
    public void gameOverTapKeepsABeatenHighScoreAndTheMenuReloadsIt() throws Exception {
        // With a saved best of 5, a score of 3 writes nothing and 7 writes "7\n" to Games/.sbrige.
        Settings.tcHiScore = 5;
        play(GAME_A);
        set("OCKI", 3);
        set("livesLeft", (byte) 0);
        frames(1);
        tap(400, 240);
        assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
        File saved = new File(game.getFilesDir(), "Games/.sbrige");
        assertFalse(saved.exists());
        play(GAME_A);
        set("OCKI", 7);
        set("livesLeft", (byte) 0);
        frames(1);
        tap(400, 240);
        assertEquals("7\n", new String(Files.readAllBytes(saved.toPath())));
        assertEquals(GameState.Ready, GameScreen.state);
        Settings.tcHiScore = 0; // the game started again
        // The first frame of a new SampleGame reads the best score back from that file.
        Robolectric.buildActivity(SampleGame.class).create().get().renderView.frame(1);
        assertEquals(7, Settings.tcHiScore);
    }

    @Test
    public void pauseByButtonBackKeyOrActivityAndResumeOrLeave() throws Exception {
        play(GAME_A);
        // 760,40 pauses, and 400,100 on the top half of the paused screen resumes.
        tap(760, 40);
        assertEquals(GameState.Paused, GameScreen.state);
        tap(400, 100);
        assertEquals(GameState.Running, GameScreen.state);
        game.onBackPressed();
        assertEquals(GameState.Paused, GameScreen.state);
        tap(400, 100);
        // The activity's own pause pauses the game as well: renderView.pause finds no thread here,
        // and then the screen's pause sets Paused.
        controller.pause();
        assertEquals(GameState.Paused, GameScreen.state);
        frames(1);
        // A pixel at the left edge shows the darker colour of the paused frame.
        assertColor("#324F5B", 5, 240); // darkened
        set("OCKI", 9);
        touch(MotionEvent.ACTION_UP, 400, 360);
        tap(400, 100); // a second finger lifted on the top half in the same frame
        // Leaving from pause makes OCKI 9 the best score, since it beats 0.
        assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
        assertEquals(9, Settings.tcHiScore);
    }

    @Test
    public void layoutButtonSwitchesToTheOtherRowOfEveryTable() throws Exception {
        play(GAME_A);
        frames(57); // the jumper at stage 0
        // 760,105 is the layout button; layout 1 changes the background, where the right button
        // sits and which jumper images are used.
        tap(760, 105);
        assertEquals(1, number("BgScreen"));
        assertColor("#98FB98", 400, 450); // background2
        assertColor("#208020", 708, 378); // right button at 705,375
        assertColor("#C000C0", 108, 135); // prig_b0 at stage 0
        // A tap at 730,115 switches back to layout 0.
        tap(730, 115);
        assertEquals(0, number("BgScreen"));
        assertColor("#87CEEB", 400, 450);
    }

    @Test
    public void soundButtonCyclesSoundVibrationNeither() throws Exception {
        play(GAME_A);
        // A pixel of the sound button, green while sound or vibration is on and red when both are
        // off.
        assertColor("#208020", 733, 143); // sound only
        tap(760, 170);
        assertFalse(Assets.SoundOn);
        assertTrue(Assets.VibraOn);
        assertColor("#208020", 733, 143);
        tap(760, 170);
        assertFalse(Assets.SoundOn || Assets.VibraOn);
        assertColor("#A02020", 733, 143);
        tap(760, 170);
        assertTrue(Assets.SoundOn);
        assertFalse(Assets.VibraOn);
        Assets.VibraOn = true; // any other pair goes to sound only
        // With both on, the cycle goes to sound only.
        tap(760, 170);
        assertTrue(Assets.SoundOn && !Assets.VibraOn);
    }
}
