/*
 * Drives the Play version's paths by taps and field access: exit from the menu, sign-in and the
 * two pages, sign-in at Ready, submitting the high score, unlocking achievements, and the banner's
 * visibility. What the pages show is read from the latest toast.
 */
package com.mivadex.spacebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.mivadex.spacebridge.framework.implementation.AndroidGame;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Play version's services, through their stand-ins in stubs/. */
public class PlayServicesTest extends GameHarness {

    /** What the leaderboard or the achievements page shows when it opens. */
    String opened(boolean leaderboard) {
        if (leaderboard)
            game.getLeaderboardGPGS();
        else
            game.getAchievementsGPGS();
        // frames(0) steps no frame; it only idles the main looper, so anything posted there runs
        // before the toast is read.
        frames(0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A jumper at stage 5 on the bridge: the score reaches score. */
    void scoreTo(int score) throws Exception {
        set("OCKI", score - 1);
        set("mostD", (byte) 0);
        ((int[]) get("Cel"))[0] = 5;
        ((int[]) get("Cel2"))[0] = 0;
        // One frame must raise OCKI from score - 1 to score: scoreTo(251) sets 250 and expects
        // 251.
        frames(1);
        assertEquals(score, number("OCKI"));
    }

    @Test
    public void exitShowsTheInterstitialThenTheNextMenuUpdateEnds() {
        // 600,410 is the menu's exit button; the asserts expect the interstitial's toast "Ad" and
        // ExitGames already set by its close callback.
        tap(600, 410);
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        assertTrue(Assets.ExitGames);
        // Cleared so the effect of the second exit can be seen on its own.
        Assets.ExitGames = false;
        game.onBackPressed(); // none is loaded now: it is loaded, and the game ends all the same
        frames(0);
        assertTrue(Assets.ExitGames);
    }

    @Test
    public void highScoresAndAchievementsSignInFirstThenOpen() {
        // The first tap on High Scores only signs in, so no toast appears; the second, now signed
        // in, opens the leaderboard.
        tap(600, 240);
        assertTrue(game.getSignedInGPGS());
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(600, 240);
        assertEquals("Best: 0", ShadowToast.getTextOfLatestToast());
        // Achievements sits at y 320 and opens at once, since the player is already signed in.
        tap(600, 320);
        assertEquals("Achievements: []", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readyAsksForSignInOnlyInThePlayVersion() {
        // With the flag off, Ready does not sign in; once the flag is on again, the next frame in
        // Ready does.
        AndroidGame.VersiaAndoid = false;
        tap(600, 70);
        assertFalse(game.getSignedInGPGS());
        AndroidGame.VersiaAndoid = true;
        frames(1);
        assertTrue(game.getSignedInGPGS());
    }

    @Test
    public void leavingAGameSubmitsTheHighScore() throws Exception {
        play(70);
        set("OCKI", 7);
        // 760,40 pauses and 400,360 leaves for the menu; leaving submits OCKI 7, which the
        // leaderboard then shows.
        tap(760, 40);
        tap(400, 360);
        assertEquals("Best: 7", opened(true));
    }

    @Test
    public void achievementsUnlockAtTheirScores() throws Exception {
        play(70);
        // Each scoreTo lands one past a listed score, 251, 501 and then 2001; 1001 is not reached
        // before the availability code changes.
        scoreTo(251);
        scoreTo(501);
        set("gUpal", true); // a life was lost: 251 is not unlocked again, the rest are
        scoreTo(251);
        scoreTo(2001);
        // Each id appears once even though 251 was reached twice, and the expected order is
        // alphabetical ("2001" before "251").
        assertEquals("Achievements: [YOUR_ACHIEVEMENT_ID_2001, YOUR_ACHIEVEMENT_ID_251, YOUR_ACHIEVEMENT_ID_501]",
                opened(false));
        // A nonzero availability code stops unlocking: 1001 is reached, but the list is unchanged.
        AndroidGame.isGooglePlayServiceAvilable = 1;
        scoreTo(1001);
        assertEquals("Achievements: [YOUR_ACHIEVEMENT_ID_2001, YOUR_ACHIEVEMENT_ID_251, YOUR_ACHIEVEMENT_ID_501]",
                opened(false));
    }

    @Test
    public void bannerHiddenInTheMenuShownInAGameHiddenFrom999() throws Exception {
        // The content view's first child is AndroidGame's FrameLayout, and its child 1 is the
        // banner.
        View banner = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals(View.GONE, banner.getVisibility());
        play(70);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Still shown at 998; the next frame at 999 hides it.
        scoreTo(998);
        assertEquals(View.VISIBLE, banner.getVisibility());
        scoreTo(999);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
