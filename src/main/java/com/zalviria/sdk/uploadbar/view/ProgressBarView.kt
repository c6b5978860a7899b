/*
 * Draws a horizontal rounded progress bar, scaled about its centre. It first strokes an outline
 * over the full size, then fills a rounded rect clipped to the progress fraction of the width.
 * Progress, scale and fill colour are set from outside, and each change invalidates the view. The
 * fill colour can also fade between values through an animator.
 */
package com.zalviria.sdk.uploadbar.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.zalviria.sdk.floatHeight
import com.zalviria.sdk.floatMeasuredHeight
import com.zalviria.sdk.floatMeasuredWidth
import com.zalviria.sdk.floatWidth
import com.zalviria.sdk.setBounds

@SuppressLint("ViewConstructor")
class ProgressBarView(
  context: Context,
  private var fillColor: Int,
  private val borderColor: Int
) : View(context) {

  private lateinit var borderPaint: Paint
  private var colorAnimator: ValueAnimator? = null
  private lateinit var fillPaint: Paint
  /**
   * Fraction of the width to fill, not clamped; at a width of 300 px, 0.4 clips the fill at 120
   * px.
   */
  private var progress = 0.0f
  /**
   * The default of 0.9 draws the bar at 90% size about its centre until setScale changes it.
   */
  private var scale = 0.9f
  private var bounds = RectF()

  init {
    initBorderPaint()
    initFillPaint()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.save()
    canvas.scale(scale, scale, floatWidth / 2.0f, floatHeight / 2.0f)
    canvas.drawRoundRect(bounds.setBounds(0f, 0.5f, floatMeasuredWidth, floatMeasuredHeight - 1f),
                         40f,
                         40f,
                         borderPaint)
    // Clipping before the fill keeps the fill's full-width rounded ends while showing only the
    // left, completed part.
    canvas.clipRect(bounds.setBounds(0f, 0f, measuredWidth * progress, floatMeasuredHeight))
    canvas.drawRoundRect(bounds.setBounds(0f, 0f, floatMeasuredWidth, floatMeasuredHeight - 1f),
                         40f,
                         40f,
                         fillPaint)
    canvas.restore()
  }

  /**
   * Takes the spec sizes whatever the mode, so the parent must supply both width and height.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                         MeasureSpec.getSize(heightMeasureSpec))
  }

  fun setBarColor(color: Int, useAnimation: Boolean) {
    // Cancelling first stops an earlier fade from overwriting the new colour. A new fade starts
    // from the current fillColor, which may be partway through a transition.
    colorAnimator?.cancel()

    if (useAnimation) {
      colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), fillColor, color).apply {
        duration = 300
        addUpdateListener { applyFillColor(it.animatedValue as Int) }
        start()
      }
    } else {
      applyFillColor(color)
    }
  }

  fun setProgress(value: Float) {
    progress = value
    invalidate()
  }

  fun setScale(scale: Float) {
    this.scale = scale
    invalidate()
  }

  private fun applyFillColor(color: Int) {
    fillColor = color
    initFillPaint()
    invalidate()
  }

  private fun initBorderPaint() {
    borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.STROKE
      strokeWidth = 2f
      color = borderColor
    }
  }

  private fun initFillPaint() {
    fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = fillColor
    }
  }
}
