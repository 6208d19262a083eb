/*
 * Loads every menu and game image into the shared Assets fields in a single update call, then
 * hands control to the main menu. Until that switch, paint shows only the splash image, which must
 * already be assigned because nothing here sets it. The screen keeps no state of its own, so
 * pause, resume, dispose and the back button do nothing.
 */
package com.mivadex.spacebridge;

import com.mivadex.spacebridge.framework.Game;
import com.mivadex.spacebridge.framework.Graphics;
import com.mivadex.spacebridge.framework.Graphics.ImageFormat;
import com.mivadex.spacebridge.framework.Screen;

public class LoadingScreen extends Screen {

    public LoadingScreen(Game game) {
        super(game);
    }

    /**
     * Runs to completion in one call, so the frame that calls it lasts as long as the decoding of
     * every image below.
     */
    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();

        // RGB565 has no alpha channel and uses two bytes per pixel, which suits opaque full-screen
        // pictures such as the menu and the two backgrounds.
        Assets.bgMenu = g.newImage("menu.png", ImageFormat.RGB565);

        Assets.background1 = g.newImage("background1.png", ImageFormat.RGB565);
        Assets.background2 = g.newImage("background2.png", ImageFormat.RGB565);

        // Only the zero-indexed frames prig_a0 and prig_b0 use ARGB4444, which keeps an alpha
        // channel at four bits per channel; every other image is loaded without alpha, so any
        // transparency in its file is lost.
        Assets.aPrig0 = g.newImage("prig_a0.png", ImageFormat.ARGB4444);
        // The a-series runs 00, then 02 to 22, with no 01, matching the fields declared in Assets;
        // a new frame needs both a field there and a line here.
        Assets.aPrig00 = g.newImage("prig_a00.png", ImageFormat.RGB565);
        Assets.aPrig02 = g.newImage("prig_a02.png", ImageFormat.RGB565);
        Assets.aPrig03 = g.newImage("prig_a03.png", ImageFormat.RGB565);
        Assets.aPrig04 = g.newImage("prig_a04.png", ImageFormat.RGB565);
        Assets.aPrig05 = g.newImage("prig_a05.png", ImageFormat.RGB565);
        Assets.aPrig06 = g.newImage("prig_a06.png", ImageFormat.RGB565);
        Assets.aPrig07 = g.newImage("prig_a07.png", ImageFormat.RGB565);
        Assets.aPrig08 = g.newImage("prig_a08.png", ImageFormat.RGB565);
        Assets.aPrig09 = g.newImage("prig_a09.png", ImageFormat.RGB565);
        Assets.aPrig10 = g.newImage("prig_a10.png", ImageFormat.RGB565);
        Assets.aPrig11 = g.newImage("prig_a11.png", ImageFormat.RGB565);
        Assets.aPrig12 = g.newImage("prig_a12.png", ImageFormat.RGB565);
        Assets.aPrig13 = g.newImage("prig_a13.png", ImageFormat.RGB565);
        Assets.aPrig14 = g.newImage("prig_a14.png", ImageFormat.RGB565);
        Assets.aPrig15 = g.newImage("prig_a15.png", ImageFormat.RGB565);
        Assets.aPrig16 = g.newImage("prig_a16.png", ImageFormat.RGB565);
        Assets.aPrig17 = g.newImage("prig_a17.png", ImageFormat.RGB565);
        Assets.aPrig18 = g.newImage("prig_a18.png", ImageFormat.RGB565);
        Assets.aPrig19 = g.newImage("prig_a19.png", ImageFormat.RGB565);
        Assets.aPrig20 = g.newImage("prig_a20.png", ImageFormat.RGB565);
        Assets.aPrig21 = g.newImage("prig_a21.png", ImageFormat.RGB565);
        Assets.aPrig22 = g.newImage("prig_a22.png", ImageFormat.RGB565);

        Assets.aUpal1 = g.newImage("upal_a1.png", ImageFormat.RGB565);
        Assets.aUpal2 = g.newImage("upal_a2.png", ImageFormat.RGB565);
        Assets.aUpal3 = g.newImage("upal_a3.png", ImageFormat.RGB565);

        Assets.bPrig0 = g.newImage("prig_b0.png", ImageFormat.ARGB4444);
        Assets.bPrig00 = g.newImage("prig_b00.png", ImageFormat.RGB565);
        Assets.bPrig02 = g.newImage("prig_b02.png", ImageFormat.RGB565);
        Assets.bPrig03 = g.newImage("prig_b03.png", ImageFormat.RGB565);
        Assets.bPrig04 = g.newImage("prig_b04.png", ImageFormat.RGB565);
        Assets.bPrig05 = g.newImage("prig_b05.png", ImageFormat.RGB565);
        Assets.bPrig06 = g.newImage("prig_b06.png", ImageFormat.RGB565);
        Assets.bPrig07 = g.newImage("prig_b07.png", ImageFormat.RGB565);
        Assets.bPrig08 = g.newImage("prig_b08.png", ImageFormat.RGB565);
        Assets.bPrig09 = g.newImage("prig_b09.png", ImageFormat.RGB565);
        Assets.bPrig10 = g.newImage("prig_b10.png", ImageFormat.RGB565);
        Assets.bPrig11 = g.newImage("prig_b11.png", ImageFormat.RGB565);
        Assets.bPrig12 = g.newImage("prig_b12.png", ImageFormat.RGB565);
        Assets.bPrig13 = g.newImage("prig_b13.png", ImageFormat.RGB565);
        Assets.bPrig14 = g.newImage("prig_b14.png", ImageFormat.RGB565);
        Assets.bPrig15 = g.newImage("prig_b15.png", ImageFormat.RGB565);
        Assets.bPrig16 = g.newImage("prig_b16.png", ImageFormat.RGB565);
        Assets.bPrig17 = g.newImage("prig_b17.png", ImageFormat.RGB565);
        Assets.bPrig18 = g.newImage("prig_b18.png", ImageFormat.RGB565);
        Assets.bPrig19 = g.newImage("prig_b19.png", ImageFormat.RGB565);
        Assets.bPrig20 = g.newImage("prig_b20.png", ImageFormat.RGB565);
        Assets.bPrig21 = g.newImage("prig_b21.png", ImageFormat.RGB565);
        Assets.bPrig22 = g.newImage("prig_b22.png", ImageFormat.RGB565);

        Assets.bUpal1 = g.newImage("upal_b1.png", ImageFormat.RGB565);
        Assets.bUpal2 = g.newImage("upal_b2.png", ImageFormat.RGB565);
        Assets.bUpal3 = g.newImage("upal_b3.png", ImageFormat.RGB565);

        Assets.aDim1 = g.newImage("d_01.png", ImageFormat.RGB565);
        Assets.aDim2 = g.newImage("d_02.png", ImageFormat.RGB565);
        Assets.aDim3 = g.newImage("d_03.png", ImageFormat.RGB565);
        Assets.aDim4 = g.newImage("d_04.png", ImageFormat.RGB565);
        Assets.aDim5 = g.newImage("d_05.png", ImageFormat.RGB565);
        Assets.aDim6 = g.newImage("d_06.png", ImageFormat.RGB565);
        Assets.aDim7 = g.newImage("d_07.png", ImageFormat.RGB565);
        Assets.aDim8 = g.newImage("d_08.png", ImageFormat.RGB565);

        Assets.aOcko = g.newImage("ocko.png", ImageFormat.RGB565);
        Assets.aMost = g.newImage("most.png", ImageFormat.RGB565);

        Assets.ButtonA = g.newImage("buttonA.png", ImageFormat.RGB565);
        Assets.ButtonB = g.newImage("buttonB.png", ImageFormat.RGB565);

        // Comes last so that every asset field above is assigned before the menu is built, and the
        // menu constructor then loads settings and language strings. Moving this earlier would let
        // the menu paint null images.
        game.setScreen(new MainMenuScreen(game));
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        // Draws at the top-left corner with no scaling; Assets.splash must be non-null by the
        // first paint.
        g.drawImage(Assets.splash, 0, 0);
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

    /**
     * Back presses are ignored while loading, so the user cannot leave before the menu appears.
     */
    @Override
    public void backButton() {
    }
}
