/*
 * Renders drawable resources into map marker BitmapDescriptors, either unchanged or with centred
 * text drawn over them. Both methods size the bitmap to the drawable's intrinsic dimensions and
 * return null when the resource yields no drawable.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object MarkerBitmapFactory {
    fun createBitmapFromDrawable(
        context: Context,
        drawableResId: Int
    ): BitmapDescriptor? {
        // The drawable needs positive intrinsic width and height, because createBitmap rejects
        // zero or negative sizes.
        val drawable = context.getDrawable(drawableResId) ?: return null
        drawable.setBounds(
            0,
            0,
            drawable.getIntrinsicWidth(),
            drawable.getIntrinsicHeight()
        )
        val bitmap = Bitmap.createBitmap(
            drawable.getIntrinsicWidth(),
            drawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun createLabeledBitmap(
        context: Context,
        drawableResId: Int,
        text: String,
        textColor: Int
    ): BitmapDescriptor? {
        val drawable = context.getDrawable(drawableResId) ?: return null
        drawable.setBounds(
            0,
            0,
            drawable.getIntrinsicWidth(),
            drawable.getIntrinsicHeight()
        )
        val sourceBitmap = Bitmap.createBitmap(
            drawable.getIntrinsicWidth(),
            drawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888
        )
        val bitmapConfig = sourceBitmap.config ?: Bitmap.Config.ARGB_8888
        val scale = context.getResources().getDisplayMetrics().density
        // The copy is made mutable so the Canvas below can draw into it.
        val bitmap = sourceBitmap.copy(bitmapConfig, true)
        val canvas = Canvas(bitmap)

        // Set up text paint
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.setColor(textColor)
        // 14 density-independent units are converted to pixels and truncated: density 2.0 gives 28
        // px, and density 2.625 gives 36.75, which becomes 36.
        val textSizePx = (14 * scale).toInt()
        textPaint.setTextSize(textSizePx.toFloat())
        textPaint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY)
        textPaint.setTextAlign(Paint.Align.CENTER)

        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        val x = (canvas.getWidth() / 2).toFloat()
        // Text bounds are measured from the baseline, so exactCenterY is negative and subtracting
        // half of it moves the baseline down. For a canvas height of 100 and bounds from -20 to 0,
        // y = 50 + 5 = 55.
        val y = (canvas.getHeight() / 2 - textBounds.exactCenterY() / 2)

        // The drawable is drawn first so the text lands on top of it.
        drawable.draw(canvas)
        canvas.drawText(text, x, y, textPaint)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
