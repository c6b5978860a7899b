/*
 * Wraps a drawable so that it can also be registered as a Fresco controller listener. All of the
 * listener's image callbacks do nothing and are final. The only hook a subclass gets is
 * notifyLevelChanged, which is fed by the drawable's own level changes rather than by the
 * controller.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import com.facebook.drawee.controller.ControllerListener as e_2
import com.facebook.drawee.drawable.ForwardingDrawable as h_2

/**
 * A forwarding Drawable that hands every level change to [notifyLevelChanged]
 * before passing it on to the wrapped drawable.
 */
open class ForwardingDrawableListener<INFO>(drawable: Drawable) : h_2(drawable), e_2<INFO> {
    final override fun onSubmit(id: String, callerContext: Any?) = Unit

    final override fun onFinalImageSet(id: String, imageInfo: INFO?, animatable: Animatable?) = Unit

    final override fun onIntermediateImageSet(id: String, imageInfo: INFO?) = Unit

    final override fun onIntermediateImageFailed(id: String, throwable: Throwable) = Unit

    /**
     * The level is reported before super runs, so an override sees the new level even when the
     * wrapped drawable later returns false for it.
     */
    final override fun onLevelChange(level: Int): Boolean {
        notifyLevelChanged(level)
        return super.onLevelChange(level)
    }

    final override fun onFailure(id: String, throwable: Throwable) = Unit

    final override fun onRelease(id: String) = Unit

    /**
     * Does nothing by default; subclasses override it to react to the drawable's level.
     */
    open fun notifyLevelChanged(level: Int) = Unit

    /**
     * A drawable that draws nothing and ignores alpha and color filter, for use where a Drawable
     * is required but nothing should be painted; it still reports OPAQUE.
     */
    class EmptyDrawable : Drawable() {
        override fun draw(canvas: Canvas) = Unit
        override fun setAlpha(alpha: Int) = Unit
        override fun setColorFilter(colorFilter: ColorFilter?) = Unit
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.OPAQUE
    }
}
