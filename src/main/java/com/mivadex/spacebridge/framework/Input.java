/*
 * AndroidInput fills the list from the view's touch listener, and a screen takes it once per
 * update; type holds one of the three constants.
 */
package com.mivadex.spacebridge.framework;

import java.util.List;

public interface Input {
    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
    }

    /**
     * The touches since the last call, in the 800x480 frame's coordinates.
     */
    public List<TouchEvent> getTouchEvents();
}
