/*
 * Wires the framework together: onCreate builds the render view, graphics on its buffer, files,
 * audio and the scaled touch input, then asks the subclass for the first screen and lays the ad
 * banner over the view. onResume and onPause pass the activity's life on to the screen and the
 * loop. Statics hold the handler, the banner and the vibrator, so screens can use them without
 * holding the activity.
 */
package com.mivadex.spacebridge.framework.implementation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.mivadex.spacebridge.Assets;
import com.mivadex.spacebridge.framework.Audio;
import com.mivadex.spacebridge.framework.FileIO;
import com.mivadex.spacebridge.framework.Game;
import com.mivadex.spacebridge.framework.Graphics;
import com.mivadex.spacebridge.framework.Input;
import com.mivadex.spacebridge.framework.Screen;

import gms.Ads;
import gms.PlayGames;

/**
 * The activity that runs the game: an 800x480 frame drawn by AndroidFastRenderView's loop, with
 * the Play version's services (Google Play Games, AdMob) behind the Game interface.
 */
public abstract class AndroidGame extends Activity implements Game {
    /**
     * The Play version: its menu has HighScores and Achievements, and it signs in and shows ads.
     */
    public static boolean VersiaAndoid = true;
    /**
     * 0 when Google Play services are available.
     */
    public static int isGooglePlayServiceAvilable;

    /**
     * Set in onCreate, so showAdMob and showVibra need an activity to have been created first; a
     * later activity replaces these values.
     */
    private static Handler uiHandler;
    private static View adView;
    private static Vibrator vibrator;

    public AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;
    PlayGames playGames = new PlayGames();
    Ads interstitial = new Ads();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        renderView = new AndroidFastRenderView(this, 800, 480);
        graphics = new AndroidGraphics(getAssets(), renderView.framebuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        // Converts display pixels to frame units, using the display size read once here: on a
        // 1600x960 display scaleX is 800/1600 = 0.5, so a touch at x 1200 arrives as 600.
        input = new AndroidInput(renderView, 800f / getResources().getDisplayMetrics().widthPixels,
                480f / getResources().getDisplayMetrics().heightPixels);
        // The loop thread calls showAdMob, and this main-looper handler moves the banner change
        // onto the UI thread.
        uiHandler = new Handler(Looper.getMainLooper());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        isGooglePlayServiceAvilable = playGames.isAvailable();
        // Starts loading an interstitial early, so one may be ready when showOrLoadInterstital
        // runs.
        interstitial.load();
        // The first screen loads assets through graphics and audio, so it is made only after they
        // exist.
        screen = getInitScreen();

        // The render view is added first, so the banner, child 1, lies over its bottom centre;
        // Host and the tests look the banner up by that index.
        FrameLayout layout = new FrameLayout(this);
        layout.addView(renderView);
        adView = Ads.banner(this);
        // Stays hidden until a screen calls showAdMob(true).
        adView.setVisibility(View.GONE);
        layout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is resumed before the loop starts, so no update runs on a screen that has not
        // been resumed.
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loop is joined before the screen pauses, so no update or paint runs on a paused or
        // disposed screen; the screen is disposed only when the activity is finishing.
        renderView.pause();
        screen.pause();
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public void onBackPressed() {
        // The activity is not finished here; the current screen decides what back does.
        screen.backButton();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // Runs on the loop thread, inside the old screen's update. The old screen is paused and
        // disposed before the new one is resumed and installed, and because frame fetches the
        // screen again, the same frame paints the new screen.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    /**
     * The first screen, shown once the activity is created.
     */
    public abstract Screen getInitScreen();

    /**
     * Shows or hides the ad banner; the screens call it from the game's thread.
     */
    public static void showAdMob(final boolean show) {
        // Views change only on the UI thread; post returns at once, and the banner changes when
        // the main looper runs the task.
        uiHandler.post(() -> adView.setVisibility(show ? View.VISIBLE : View.GONE));
    }

    public static void showVibra(int milliseconds) {
        // milliseconds is widened to long; the call returns while the device is still vibrating.
        vibrator.vibrate(milliseconds);
    }

    @Override
    public boolean getSignedInGPGS() {
        return playGames.isSignedIn();
    }

    @Override
    public void loginGPGS() {
        playGames.signIn();
    }

    @Override
    public void getLeaderboardGPGS() {
        showText(playGames.leaderboard());
    }

    @Override
    public void getAchievementsGPGS() {
        showText(playGames.achievements());
    }

    private void showText(final String text) {
        // Toasts must be made on the UI thread; runOnUiThread runs the task at once on that thread
        // and otherwise posts it.
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_LONG).show());
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        playGames.unlockAchievement(achievementId);
    }

    @Override
    public void submitScoreGPGS(int score) {
        playGames.submitScore(score);
    }

    /**
     * Shows the interstitial when one is loaded, else loads one; the menu's next update ends the
     * process once the ad is closed, or at once when none could be shown.
     */
    @Override
    public void showOrLoadInterstital() {
        // The interstitial is used only on the UI thread.
        runOnUiThread(() -> {
            if (interstitial.isLoaded())
                interstitial.show(this, () -> Assets.ExitGames = true);
            else {
                // Reloading leaves an ad for a later call, and the flag is set anyway, so leaving
                // does not wait for an ad.
                interstitial.load();
                Assets.ExitGames = true;
            }
        });
    }
}
