/*
 * Drives one chat-head view's animations and records which ChatHeadState it is in, so callers can
 * read the state after each transition. hide, show and activate set the state first and then
 * animate alpha toward that state's value, while pulse only scales. A main-looper Handler runs a
 * delayed auto-hide task, which shrinks and fades the view only if the state is still ACTIVE when
 * it fires. onClicked and cancelAutoHide remove any pending task.
 */
package com.zalviria.sdk.chatheads;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zalviria.sdk.AnimatorListeners;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.zalviria.sdk.ViewKt;

public final class ChatHeadAnimator {
    private View _view;

    /**
     * The auto-hide task reads this when it fires, so a setState or onClicked call between
     * scheduling and firing decides whether the shrink happens.
     */
    private ChatHeadState _state = ChatHeadState.ACTIVE;

    /**
     * Duration in milliseconds for show and activate; hide, shrinkAndFade and pulse use a fixed
     * 100 ms.
     */
    private long _animTime = 400L;

    private Handler _handler;

    public ChatHeadAnimator(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        this._view = view;
        this._state = ChatHeadState.ACTIVE;
        this._animTime = 400L;
        // Bound to the main looper so the auto-hide task runs on the UI thread, where the view may
        // be touched.
        this._handler = new Handler(Looper.getMainLooper());

    }

    public final ChatHeadState getState() {
        return this._state;
    }

    private final void shrinkAndFade() {
        _state = ChatHeadState.INACTIVE;
        Point point = ViewKt.getLocationOnScreen(_view);
        float distance = (float)_view.getWidth() * 0.3F;
        // The view moves by half of 30% of its width, left when its screen x is below 200 and
        // right otherwise; a width of 100 gives a translation of -15 or +15.
        float translationValue = point.x < 200 ? -((float)_view.getWidth() * 0.3F / 2.0f) : distance / 2.0f;

        ViewPropertyAnimator viewPropertyAnimator =  _view.animate().alpha(_state.getAlpha()).scaleX(0.7F).scaleY(0.7F).translationX(translationValue);
        Intrinsics.checkNotNullExpressionValue(viewPropertyAnimator, "view.animate().alpha(sta\u2026lationX(translationValue)");
        viewPropertyAnimator.setDuration(100L);
    }

    public final void setAnimTime(long duration) {
        _animTime = duration;
    }

    public final void setState(ChatHeadState state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this._state = state;
    }

    public final void hide(final Function0<Unit> onFinish) {
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        this._state = ChatHeadState.HIDDEN;

        // The end action reads _state when the fade ends, so a state change during the 100 ms fade
        // decides the final visibility, and onFinish runs after it is set.
        _view.animate().alpha(_state.getAlpha()).setDuration(100L).withEndAction(new Runnable() {
            @Override
            public final void run() {
                _view.setVisibility(_state.getVisibility());
                onFinish.invoke();
            }
        });
    }

    public final void show() {
        this._state = ChatHeadState.ACTIVE;
        this._view.setVisibility(this._state.getVisibility());
        // Scale 1 and translation 0 undo what shrinkAndFade applied.
        this._view.animate().alpha(this._state.getAlpha()).setDuration(this._animTime).scaleX(1.0F).scaleY(1.0F).translationX(0.0F);
    }

    public final void activate() {
        _state = ChatHeadState.ACTIVE;
        _view.setVisibility(_state.getVisibility());
        _view.animate().alpha(_state.getAlpha()).setDuration(_animTime).scaleX(1.0F).scaleY(1.0F).translationX(0.0F);
    }

    public final void pulse() {
        // With a single value, ofFloat animates from the view's current scale, so the pulse goes
        // from wherever the view is to 0.9 and then back to 1.0.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(_view, View.SCALE_X, new float[]{0.9F}).setDuration(100L);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(_view, View.SCALE_Y, new float[]{0.9F}).setDuration(100L);

        AnimatorSet scaleDownSet = new AnimatorSet();
        scaleDownSet.playTogether(scaleX, scaleY);
        scaleDownSet.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDownSet.start();
        // The set's end callback arrives on a later frame, so adding the listener after start
        // still triggers the scale-up half.
        scaleDownSet.addListener(new AnimatorListeners.TweenListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(_view, View.SCALE_X, new float[]{1.0F}).setDuration(100L);
                ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(_view, View.SCALE_Y, new float[]{1.0F}).setDuration(100L);

                AnimatorSet scaleUpSet = new AnimatorSet();
                scaleUpSet.playTogether(scaleUpX, scaleUpY);
                scaleUpSet.setInterpolator(new AccelerateDecelerateInterpolator());
                scaleUpSet.start();
            }
        });
    }
    public final void scheduleAutoHide() {
        // Removing first means repeated calls restart the 3 second countdown instead of queuing
        // several hides.
        _handler.removeCallbacks(autoHideRunnable);
        _handler.postDelayed(autoHideRunnable, 3000L);
    }

    public final void cancelAutoHide() {
        _handler.removeCallbacks(autoHideRunnable);
    }

    /**
     * Kept as one field so the same instance is both posted and removed, since removeCallbacks
     * matches by instance.
     */
    private final Runnable autoHideRunnable = new Runnable() {
        @Override
        public final void run() {
            if (_state == ChatHeadState.ACTIVE) {
                onAutoHide(ChatHeadAnimator.this);
            }

        }
    };

    public final void onClicked() {
        // Leaving ACTIVE also stops an already running countdown from shrinking the view, because
        // the task checks for ACTIVE.
        _state = ChatHeadState.CLICKED;
        _handler.removeCallbacks(autoHideRunnable);
    }

    public final static void onAutoHide(ChatHeadAnimator animator) {
        animator.shrinkAndFade();

    }

}
