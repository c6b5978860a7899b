/*
 * Scales the child to fit inside the parent bounds without ever enlarging it, and pins it to the
 * parent's top-left corner instead of centering it.
 */
package drawable

import android.graphics.Matrix
import android.graphics.Rect
import com.facebook.drawee.drawable.ScalingUtils.AbstractScaleType as r_2
import kotlin.math.min

object StartInsideScaleType : r_2() {
    override fun getTransformImpl(outTransform: Matrix, parentRect: Rect, parentWidth: Int, parentHeight: Int, childWidth: Float, childHeight: Float, scaleX: Float, scaleY: Float) {
        // With scaleX 0.5 and scaleY 0.8 the scale is 0.5; with 2 and 3 it is capped at 1, so
        // small images keep their size.
        val scale: Float = min(scaleX, scaleY).coerceAtMost(1f)

        val left = parentRect.left.toFloat()
        val top = parentRect.top.toFloat()

        outTransform.setScale(scale, scale)
        // The offset is rounded to whole pixels and applied after scaling, so the parent origin is
        // not itself scaled.
        outTransform.postTranslate(Math.round(left).toFloat(), Math.round(top).toFloat())
    }

    override fun toString() = "start_inside"
}
