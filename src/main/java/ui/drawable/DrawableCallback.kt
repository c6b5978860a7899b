/*
 * Routes an Android Drawable's callbacks to a DrawableState. Each invalidation bumps a frame
 * counter and republishes the drawable's intrinsic size. Scheduling requests go to a lazily
 * created main-thread Handler.
 */
package ui.drawable

import geometry.Size
import geometry.packSize
import android.graphics.drawable.Drawable

class DrawableCallback(
    private val state: DrawableState
) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        // Bumping the counter gives observers a changed value even when the size stays the same.
        state.frame.value++
        val drawable = state.drawable
        state.size.value = Size(
            with(drawable) {
                // Android reports -1 for a missing intrinsic dimension, so a drawable of 100 by -1
                // falls back to the unspecified size for both dimensions.
                when (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
                    true -> packSize(intrinsicWidth, intrinsicHeight)
                    // packed NaN width and height: unspecified size
                    false -> 9205357640488583168L
                }
            }
        )
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // Drawable passes an uptime-based time, which matches what postAtTime expects.
        MainHandlerHolder.mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        MainHandlerHolder.mainHandler.value.removeCallbacks(what)
    }
}
