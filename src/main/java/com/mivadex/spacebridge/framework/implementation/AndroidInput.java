/*
 * Registers itself as the view's touch listener, turns each down, move or up into a TouchEvent
 * scaled to frame units, and queues it, while getTouchEvents swaps the queue for a new one.
 * onTouch runs on the UI thread and getTouchEvents on the loop thread, so both use the buffer only
 * under this object's lock.
 */
package com.mivadex.spacebridge.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.mivadex.spacebridge.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the view's touches, scaled into the frame, until the game's thread asks for them.
 */
public class AndroidInput implements Input, View.OnTouchListener {
    List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    float scaleX, scaleY;

    public AndroidInput(View view, float scaleX, float scaleY) {
        view.setOnTouchListener(this);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            // A second finger going down counts the same as the first, and getActionIndex below
            // picks the pointer that changed.
            case MotionEvent.ACTION_POINTER_DOWN:
                touchEvent.type = TouchEvent.TOUCH_DOWN;
                break;
            // A move's action index is 0, so a drag reports only the first pointer's position.
            case MotionEvent.ACTION_MOVE:
                touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            // A cancelled gesture is reported as a lift, so screens let go of any held button.
            case MotionEvent.ACTION_CANCEL:
                touchEvent.type = TouchEvent.TOUCH_UP;
                break;
            default:
                // Other actions are consumed and never queued.
                return true;
        }
        int pointerIndex = event.getActionIndex();
        // The cast truncates toward zero: with scaleX 0.5, a touch at x 1201 gives 600.
        touchEvent.x = (int) (event.getX(pointerIndex) * scaleX);
        touchEvent.y = (int) (event.getY(pointerIndex) * scaleY);
        synchronized (this) {
            touchEventsBuffer.add(touchEvent);
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        // The whole list is handed over, so each event is returned only once and the caller can
        // keep the list; when nothing was touched the list is empty.
        List<TouchEvent> touchEvents = touchEventsBuffer;
        touchEventsBuffer = new ArrayList<TouchEvent>();
        return touchEvents;
    }
}
