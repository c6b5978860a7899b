/*
 * Sets the activity's status bar colour to each animated Int value, doing nothing while the
 * activity has no window.
 */
package app.statusbar

import android.animation.ValueAnimator
import android.app.Activity

class StatusBarColorListener(val activity: Activity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val window = activity.getWindow()
        if (window != null) {
            window.setStatusBarColor(animator.getAnimatedValue() as Int)
        }
    }
}
