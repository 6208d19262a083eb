/*
 * Runs the started game under Robolectric through GameHarness and checks that assets load, the
 * main menu shows, Language follows the device locale with English as fallback, and a pixel on the
 * play screen changes shade every 40 updates.
 */
package com.mivadex.spacebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mivadex.spacebridge.framework.Image;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The start, the device language and the smoke over the game. */
public class StartTest extends GameHarness {

    @Test
    public void startLoadsEverythingAndShowsTheMenu() throws Exception {
        // Reflection checks every public Image field, so a new image needs no change here;
        // get(null) reads the fields as static ones.
        for (Field field : Assets.class.getFields())
            if (field.getType() == Image.class && !field.getName().startsWith("plat")) // plat* never loaded, never drawn
                assertNotNull(field.getName(), field.get(null));
        assertNotNull(Assets.click);
        assertNotNull(Assets.clickSound);
        assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
        assertColor("#4060A0", 100, 100);
        assertEquals("Game A", Language.StartGameA);
        assertEquals("HighScores", Language.googleHighScores);
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianDeviceGetsRussianStrings() {
        assertEquals("Игра \u0410", Language.StartGameA);
        assertEquals("Выход", Language.GameExit);
    }

    @Test
    @Config(qualifiers = "es")
    public void unlistedLanguageGetsEnglish() {
        assertEquals("Exit", Language.GameExit);
        assertEquals("Tap to Start.", Language.TapStart);
    }

    @Test
    public void smokeCyclesEightFramesOf40Updates() {
        tap(600, 70); // Game A
        tap(400, 240); // Ready: the tap that starts play makes the first update
        assertColor("#F0F0F0", 250, 105);
        // Counting the starting tap, 39 updates keep the first shade, the 40th gives the next, and
        // 1 + 38 + 1 + 280 = 320 = 8 × 40 updates wrap back to it.
        frames(38);
        assertColor("#F0F0F0", 250, 105);
        frames(1);
        assertColor("#D8D8D8", 250, 105);
        frames(280);
        assertColor("#F0F0F0", 250, 105);
    }
}
