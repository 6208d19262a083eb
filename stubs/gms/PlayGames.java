/*
 * Stand-in for Google Play Games services (sign-in, leaderboard, achievements), which can't be had
 * here. Sign-in succeeds when asked; the leaderboard holds the best submitted score and the
 * achievements the unlocked ids, both for this run only.
 */
package gms;

import java.util.Set;
import java.util.TreeSet;

public class PlayGames {
    private boolean signedIn;
    private int best;
    private final Set<String> unlocked = new TreeSet<String>();

    /**
     * 0, as Play services answer when they are available.
     */
    public int isAvailable() {
        return 0;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void signIn() {
        // Succeeds at once with no prompt; real Play Games sign-in is asynchronous and can fail.
        signedIn = true;
    }

    public void submitScore(int score) {
        if (signedIn)
            best = Math.max(best, score);
    }

    public void unlockAchievement(String id) {
        if (signedIn)
            unlocked.add(id);
    }

    public String leaderboard() {
        return "Best: " + best;
    }

    public String achievements() {
        return "Achievements: " + unlocked;
    }
}
