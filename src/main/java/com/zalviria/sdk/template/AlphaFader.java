/*
 * Fades one view's alpha to fully opaque or fully transparent. show and hide only record the
 * target, and nothing changes until apply. Depending on the animate flag given at construction,
 * apply either starts a 300 ms ViewPropertyAnimator fade or sets the alpha at once.
 */
package com.zalviria.sdk.template;

import android.animation.Animator;
import android.view.View;

import com.zalviria.sdk.AnimatorListeners;

public class AlphaFader {

    private final View view;
    private final boolean animate;
    private int duration = 300;
    /**
     * Starts false, so calling apply without a prior show fades the view out.
     */
    private boolean visible;

    public AlphaFader(View target, boolean animate) {
        this.view = target;
        this.animate = animate;
    }

    private void fadeIn() {
        if (this.animate)
            this.view.animate()
                    .setDuration(duration)
                    .alpha(1)
                    .setListener(new AnimatorListeners.TweenListener() {
                        // The end alpha is set on cancel as well as on end, so the view reaches
                        // its target even when a newer animation interrupts this one.
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            view.setAlpha(1);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setAlpha(1);
                        }
                    });
        else this.view.setAlpha(1);
    }

    private void fadeOut() {
        if (this.animate)
            this.view.animate()
                    .setDuration(duration)
                    .alpha(0)
                    .setListener(new AnimatorListeners.TweenListener() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            view.setAlpha(0);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setAlpha(0);
                        }
                    });
        else this.view.setAlpha(0);
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    /**
     * Only alpha is touched; the view's visibility and the space it takes in the layout stay as
     * they are.
     */
    public void apply() {
        if (visible) fadeIn();
        else fadeOut();
    }

}
