package com.zalviria.sdk;

import android.animation.Animator;

/**
 * Animator listeners for the SDK's tweens.
 */
public final class AnimatorListeners {
    private AnimatorListeners() {
    }

    /**
     * A listener that ignores every callback; subclasses override the ones they need.
     */
    public abstract static class TweenListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
