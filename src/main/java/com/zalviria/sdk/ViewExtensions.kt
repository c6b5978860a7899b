package com.zalviria.sdk

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup

// Kotlin extension forms of the SDK's Java helpers (ViewKt, RectFKt, DimensionsKt2, TimeKt), for
// its Kotlin callers.

val View.floatWidth: Float get() = ViewKt.getWidth(this)

val View.floatHeight: Float get() = ViewKt.getHeight(this)

val View.floatMeasuredWidth: Float get() = ViewKt.getMeasuredWidth(this)

val View.floatMeasuredHeight: Float get() = ViewKt.getMeasuredHeight(this)

fun RectF.setBounds(l: Float, t: Float, r: Float, b: Float): RectF = RectFKt.setBounds(this, l, t, r, b)

fun Int.dpToPx(): Int = DimensionsKt2.dpToPx(this)

fun Long.millisToSeconds(): Long = TimeKt.millisToSeconds(this)

/** The view's height with its top and bottom margins. */
fun View.totalHeight(): Int {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    return height + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
}
