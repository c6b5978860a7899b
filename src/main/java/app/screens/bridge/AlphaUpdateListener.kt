/*
 * Applies each Float a ValueAnimator emits to the target screen view's alpha and ignores values of
 * any other type.
 */
package app.screens.bridge

import android.animation.ValueAnimator
import screens.ScreenView

class AlphaUpdateListener(val target: ScreenView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        (anim.animatedValue as? Float)?.let { value -> target.view.alpha = value }
    }
}
