/*
 * Stand-in for AdMob, which can't be had here: the banner is a plain "Ad" strip, and the
 * interstitial loads at once and, when shown, shows "Ad" briefly and is closed.
 */
package gms;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Ads {
    private boolean loaded;

    public static View banner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.YELLOW);
        return banner;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        loaded = true;
    }

    public void show(Context context, Runnable onClosed) {
        loaded = false;
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
        // Closes at once; real AdMob interstitials report closing only after the user dismisses
        // them.
        onClosed.run();
    }
}
