/*
 * Moves every given view vertically to the animator's current value on each frame, so several
 * views slide together as one; the animator must produce Float values.
 */
package com.zalviria.sdk.videoquestion

import android.animation.ValueAnimator
import android.view.View

internal class TranslationUpdateListener(private val views:Array<out View>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val position = valueAnimator.animatedValue as Float
        views.forEach {
            it.translationY = position
        }
    }
}
