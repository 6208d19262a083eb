/*
 * Shows the start menu and turns taps into actions. Each touch-up is tested against fixed
 * rectangles, and a hit starts a game in mode A or B, opens a game-services screen, or exits. The
 * constructor loads the saved high score and the language strings before the first paint, and
 * hides the ad when the Android flag is set. Starting a game sets the shared mode and speed
 * fields, then switches screens.
 */
package com.mivadex.spacebridge;

import android.graphics.Color;
import android.graphics.Paint;

import com.mivadex.spacebridge.framework.Game;
import com.mivadex.spacebridge.framework.Graphics;
import com.mivadex.spacebridge.framework.Input.TouchEvent;
import com.mivadex.spacebridge.framework.Screen;
import com.mivadex.spacebridge.framework.implementation.AndroidGame;

import java.util.List;

public class MainMenuScreen extends Screen {
    Paint paint;
    Paint paint2;

    public MainMenuScreen(Game game) {
        super(game);
        if (AndroidGame.VersiaAndoid == true) {
            AndroidGame.showAdMob(false);
        }

        paint = new Paint();
        paint.setTextSize(45);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        paint2 = new Paint();
        paint2.setTextSize(28);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setAntiAlias(true);
        paint2.setColor(Color.BLACK);

        Settings.load(game.getFileIO());

        Language.lng();
    }

    @Override
    public void update(float deltaTime) {
        // A pending exit request from an earlier frame ends the process before any touch is
        // handled.
        if (Assets.ExitGames)
            System.exit(0);

        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_UP) {
                // Game A sets the mode flag to false and speed to 2, while Game B below uses true
                // and 4. After removing the event and switching screens the loop returns at once,
                // because the removal shifts later events and this screen should handle no more
                // taps.
                if (inBounds(event, 430, 40, 350, 65)) {
                    touchEvents.remove(i);
                    paint = null;
                    paint2 = null;
                    Assets.GameAB = false;
                    Assets.GameSpeed = 2;
                    if (Assets.SoundOn)
                        Assets.clickSound.play(0.85f);
                    game.setScreen(new GameScreen(game));
                    return;
                }
                if (inBounds(event, 450, 125, 340, 65)) {
                    touchEvents.remove(i);
                    paint = null;
                    paint2 = null;
                    Assets.GameAB = true;
                    Assets.GameSpeed = 4;
                    if (Assets.SoundOn)
                        Assets.clickSound.play(0.85f);
                    game.setScreen(new GameScreen(game));
                    return;
                }

                // These two buttons are active only in the Android build, and a tap without
                // sign-in starts the login instead. Unlike the start buttons they do not return,
                // so later events in the list are still checked.
                if (AndroidGame.VersiaAndoid) {
                    if (inBounds(event, 460, 210, 270, 65)) {
                        if (Assets.SoundOn)
                            Assets.clickSound.play(0.85f);
                        if (game.getSignedInGPGS())
                            game.getLeaderboardGPGS();
                        else
                            game.loginGPGS();
                    }
                    if (inBounds(event, 450, 290, 275, 65)) {
                        if (Assets.SoundOn)
                            Assets.clickSound.play(0.85f);
                        if (game.getSignedInGPGS()) {
                            game.getAchievementsGPGS();
                        } else
                            game.loginGPGS();

                    }
                }
                if (inBounds(event, 430, 380, 360, 65)) {
                    if (Assets.SoundOn)
                        Assets.clickSound.play(0.85f);
                    // With the Android flag set, the exit button shows or loads an interstitial
                    // instead of quitting; only the other branch ends the process.
                    if (AndroidGame.VersiaAndoid)
                        game.showOrLoadInterstital();
                    else {
                        Assets.ExitGames = true;
                        System.exit(0);
                    }
                }
            }
        }
    }

    /**
     * Edges are excluded on both sides. With x 430 and width 350, event.x must be from 431 to 778,
     * since it has to be above 430 and below 430 + 350 - 1 = 779.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width,
                             int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawImage(Assets.bgMenu, 0, 0);

        g.drawString(Language.StartGameA, 610, 90, paint);
        g.drawString(Language.StartGameB, 610, 170, paint);
        if (AndroidGame.VersiaAndoid) {
            g.drawString(Language.googleHighScores, 610, 255, paint);
            g.drawString(Language.googleAchievements, 615, 340, paint);
        }
        g.drawString(Language.GameExit, 600, 425, paint);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void backButton() {
        if (AndroidGame.VersiaAndoid)
            game.showOrLoadInterstital();
        else {
            Assets.ExitGames = true;
            System.exit(0);
        }
    }
}
