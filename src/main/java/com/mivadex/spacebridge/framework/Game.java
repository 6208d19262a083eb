/*
 * Gathers the services a Screen reaches through its game field: audio, input, files, graphics,
 * switching screens, and the Play Games and ad calls. AndroidGame implements all of them.
 */
package com.mivadex.spacebridge.framework;

public interface Game {
    public Audio getAudio();

    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public void setScreen(Screen screen);

    // Google Play Games and the interstitial ad; the Play version (AndroidGame.VersiaAndoid) calls them.
    public boolean getSignedInGPGS();

    public void loginGPGS();

    public void getLeaderboardGPGS();

    public void getAchievementsGPGS();

    public void showOrLoadInterstital();

    public void unlockAchievementGPGS(String achievementId);

    public void submitScoreGPGS(int score);
}
