/*
 * Holds the game's shared state as static fields: image and sound handles that screens read once
 * they are assigned, and flags for the exit request, sound, vibration, game mode and speed. The
 * loading screen fills in the images, while load fills only the two sounds.
 */
package com.mivadex.spacebridge;

import com.mivadex.spacebridge.framework.Image;
import com.mivadex.spacebridge.framework.Sound;

public class Assets {
    public static Image splash;
    public static Image bgMenu;
    public static Image plat, plat2, plat3, background1, background2;
    public static Image aPrig0, aPrig00, aPrig02, aPrig03, aPrig04, aPrig05, aPrig06, aPrig07, aPrig08, aPrig09, aPrig10, aPrig11,
            aPrig12, aPrig13, aPrig14, aPrig15, aPrig16, aPrig17, aPrig18, aPrig19, aPrig20, aPrig21, aPrig22, aUpal1, aUpal2, aUpal3;
    public static Image bPrig0, bPrig00, bPrig02, bPrig03, bPrig04, bPrig05, bPrig06, bPrig07, bPrig08, bPrig09, bPrig10, bPrig11,
            bPrig12, bPrig13, bPrig14, bPrig15, bPrig16, bPrig17, bPrig18, bPrig19, bPrig20, bPrig21, bPrig22, bUpal1, bUpal2, bUpal3;
    public static Image aDim1, aDim2, aDim3, aDim4, aDim5, aDim6, aDim7, aDim8, aOcko, aMost;
    public static Image ButtonA, ButtonB;

    public static Sound click, clickSound;

    /**
     * The menu checks this at the start of each update, so once it is set the process exits on the
     * next menu frame.
     */
    public static boolean ExitGames = false;

    public static boolean SoundOn = true;
    public static boolean VibraOn = false;

    public static boolean GameAB = false;
    public static int GameSpeed = 1;

    /**
     * Both sounds must be created before the menu plays clickSound on a tap.
     */
    public static void load(SampleGame engineStart) {
        click = engineStart.getAudio().createSound("most.wav");
        clickSound = engineStart.getAudio().createSound("Click02.mp3");
    }
}
