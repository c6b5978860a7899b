/*
 * Shows upload progress as a centred ProgressBarView with a bold title above it and a subtitle
 * below, capped at 380 dp wide. setProgress moves the bar either at once or through an animator on
 * the bar's progress property, and keeps its own progress copy in step. It can also rewrite the
 * title as a percentage, and it notifies the UploadBarListener once the rounded percentage reaches
 * 100. The colour and text setters pass straight through to the child views.
 */
package com.zalviria.sdk.uploadbar.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalviria.sdk.AnimatorListeners
import com.zalviria.sdk.UploadBarModel
import com.zalviria.sdk.dpToPx
import com.zalviria.sdk.template.ColorTheme
import kotlin.math.min

@SuppressLint("ViewConstructor")
class UploadingView(
  context: Context,
  private val templateStyle: ColorTheme,
  private val model: UploadBarModel
) : RelativeLayout(context) {

  private var animationCallback: UploadBarListener? = null
  private var progressAnimator: ObjectAnimator? = null
  private var autoUpdateTitle = false
  private val isComplete: Boolean
    get() = Math.round(progress * 100) == 100
  private var progress = 0.0f
  private lateinit var progressBar: ProgressBarView
  private lateinit var subtitleText: TextView
  private lateinit var titleText: TextView

  init {
    configureLayout()
    // The bar is created first because the title and subtitle layout rules reference its id.
    createProgressBar()
    createTitleText()
    createSubtitleText()

    addView(progressBar)
    addView(titleText)
    addView(subtitleText)
  }

  fun playEntranceAnimation() {
    // Apply a bounce effect.
    ObjectAnimator.ofFloat(progressBar, "scale", 0.9f, 1.0f).apply {
      interpolator = BounceInterpolator()
      duration = 700
      start()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The width limit is the smaller of 380 dp and the width the parent offers, passed on as
    // AT_MOST so the children can be narrower.
    super.onMeasure(MeasureSpec.makeMeasureSpec(min(380.dpToPx(), MeasureSpec.getSize(widthMeasureSpec)),
                                                MeasureSpec.AT_MOST), heightMeasureSpec)
  }

  fun setAnimationCallback(callback: UploadBarListener) {
    animationCallback = callback
  }

  fun setAutoUpdateTitle(autoUpdate: Boolean) {
    autoUpdateTitle = autoUpdate
  }

  fun setBarColor(color: Int, useAnimation: Boolean) {
    progressBar.setBarColor(color, useAnimation)
  }

  fun setPrimaryText(text: String) {
    titleText.text = text
  }

  fun setProgress(value: Float, useAnimation: Boolean) {
    (context as Activity).runOnUiThread {
      if (useAnimation) {
        val startProgress = progress
        val endProgress = value

        // Cancelling a running animation makes the new one start from the last animated value
        // stored in progress.
        progressAnimator?.cancel()
        progressAnimator = ObjectAnimator
            .ofFloat(progressBar, "progress", startProgress, endProgress)
            .apply {
              interpolator = LinearInterpolator()
              // Takes 15 ms per whole percent of distance: 0.2 to 0.6 gives 40 * 15 = 600 ms, and
              // equal values give 0.
              duration = Math.round(Math.abs(endProgress - startProgress) * 100f) * 15L

              addUpdateListener {
                // Stores each frame's value so that isComplete, the title and the next animation's
                // start all follow the bar.
                progress = it.animatedValue as Float

                if (!isComplete && autoUpdateTitle) {
                  setProgressText(progress)
                }
              }

              addListener(object : AnimatorListeners.TweenListener() {
                override fun onAnimationCancel(animation: Animator) {
                  // A cancelled animation still reports completion if it had already reached 100%.
                  if (isComplete) {
                    animationCallback?.onUploadBarUpdate()
                  }
                }

                override fun onAnimationEnd(animation: Animator) {
                  if (isComplete) {
                    animationCallback?.onUploadBarUpdate()
                  }
                }
              })

              start()
            }
      } else {
        progress = value
        progressBar.setProgress(progress)

        // Without animation, a completed value notifies the listener instead of updating the
        // title.
        if (isComplete) {
          animationCallback?.onUploadBarUpdate()
        } else if (autoUpdateTitle) {
          setProgressText(progress)
        }
      }
    }
  }

  fun setProgressText(progress: Float) {
    // Example: progress 0.423 shows the model's uploadingTitle followed by 42%.
    titleText.text = "${model.uploadingTitle} ${Math.round(progress * 100)}%"
  }

  fun setSecondaryText(text: String) {
    subtitleText.text = text
  }

  private fun configureLayout() {
    id = 483921

    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
      addRule(CENTER_IN_PARENT)
    }
  }

  private fun createProgressBar() {
    val progressColor = model.uploadingColor
    val colorModel = model.borderColor

    progressBar = ProgressBarView(context, progressColor, colorModel).apply {
      id = 483920

      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 20.dpToPx()).apply {
        setMargins(8.dpToPx(), 0, 8.dpToPx(), 0)
        addRule(CENTER_IN_PARENT)
      }
    }
  }

  private fun createSubtitleText() {
    subtitleText = TextView(context).apply {
      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
        setMargins(8.dpToPx(), 32.dpToPx(), 8.dpToPx(), 0)
        addRule(BELOW, progressBar.id)
      }

      gravity = Gravity.CENTER_HORIZONTAL
      textSize = 18f
      setTextColor(templateStyle.textColor)
      id = 613
    }
  }

  private fun createTitleText() {
    titleText = TextView(context).apply {
      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
        setMargins(8.dpToPx(), 0, 8.dpToPx(), 32.dpToPx())
        addRule(ABOVE, progressBar.id)
      }

      gravity = Gravity.CENTER_HORIZONTAL
      typeface = Typeface.DEFAULT_BOLD
      textSize = 18f
      setTextColor(templateStyle.textColor)
      id = 612
    }
  }
}
