/*
 * Keeps frames with their cumulative end times; update wraps the elapsed time into one cycle and
 * picks the first frame whose end lies past it, and getImage returns that frame. All three methods
 * lock the animation, so one thread can update it while another draws.
 */
package com.mivadex.spacebridge;

import com.mivadex.spacebridge.framework.Image;

import java.util.ArrayList;

/**
 * Frames shown one after another, each for its duration, and round again.
 */
public class Animation {
    private ArrayList<Image> frames = new ArrayList<Image>();
    private ArrayList<Long> frameEnds = new ArrayList<Long>();
    private int currentFrame;
    private long animTime, totalDuration;

    public synchronized void addFrame(Image image, long duration) {
        totalDuration += duration;
        frames.add(image);
        frameEnds.add(totalDuration);
    }

    public synchronized void update(long elapsedTime) {
        // Needs at least one frame and a positive total, or the modulo divides by zero. Durations
        // 100 and 50 give ends 100 and 150, and animTime 130 plus 40 wraps to 20, which is frame
        // 0.
        animTime = (animTime + elapsedTime) % totalDuration;
        currentFrame = 0;
        // A frame of duration 0 has the same end as the frame before it, so this loop always steps
        // past it.
        while (animTime >= frameEnds.get(currentFrame))
            currentFrame++;
    }

    public synchronized Image getImage() {
        return frames.get(currentFrame);
    }
}
