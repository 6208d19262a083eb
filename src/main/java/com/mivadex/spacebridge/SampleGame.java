/*
 * Supplies AndroidGame's first screen; onCreate calls getInitScreen only after graphics, audio and
 * input exist, so getGraphics already works here.
 */
package com.mivadex.spacebridge;

import com.mivadex.spacebridge.framework.Graphics.ImageFormat;
import com.mivadex.spacebridge.framework.Screen;
import com.mivadex.spacebridge.framework.implementation.AndroidGame;

/**
 * The launcher activity: loads the sounds and the splash, then hands over to LoadingScreen.
 */
public class SampleGame extends AndroidGame {

    @Override
    public Screen getInitScreen() {
        Assets.load(this);
        // RGB565 has no alpha channel, so the splash is decoded as an opaque image.
        Assets.splash = getGraphics().newImage("splash.png", ImageFormat.RGB565);
        return new LoadingScreen(this);
    }
}
