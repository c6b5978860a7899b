package com.zalviria.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zalviria.sdk.log.Logger;

/**
 * Turns the touches on the host app's screens into state machine actions: every touch as a
 * ScreenTouched action for the recording, and each recognised gesture (tap, long tap, swipe) as
 * an EventReceived action carrying its interaction event.
 */
public class ActivityLauncher {
    Analytics analytics;
    ActionFactory actionFactory;
    StateMachine stateMachine;
    Logger logger;

    private final GestureDetector gestureDetector;

    public ActivityLauncher(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                report(GestureType.TAP, event);
                return false;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                report(GestureType.TAP_LONG, event);
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                GestureType type;
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    type = velocityX > 0 ? GestureType.SWIPE_RIGHT : GestureType.SWIPE_LEFT;
                } else {
                    type = velocityY > 0 ? GestureType.SWIPE_DOWN : GestureType.SWIPE_UP;
                }
                report(type, end != null ? end : start);
                return false;
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public void onTouchEvent(MotionEvent event) {
        ScreenTouchedAction touched = (ScreenTouchedAction) actionFactory.createAction(ActionIdentifier.ScreenTouched);
        touched.setTouchEvent(event);
        stateMachine.handleAction(touched);
        gestureDetector.onTouchEvent(event);
    }

    private void report(GestureType type, MotionEvent event) {
        InteractionEvent interaction = analytics.createEvent(type);
        if (event != null) {
            interaction.setTouchX((int) event.getRawX());
            interaction.setTouchY((int) event.getRawY());
        }
        EventReceivedAction action = (EventReceivedAction) actionFactory.createAction(ActionIdentifier.EventReceived);
        action.setPayload(interaction);
        stateMachine.handleAction(action);
    }
}
