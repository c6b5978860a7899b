/*
 * Shows the video question screen and turns taps and timer events into VideoQuestionActions
 * callbacks without changing phases itself. The manager calls one show…State method per phase, and
 * each one sets the texts, the visibility of controls, and the main button's enabled state and
 * background. Entering the recording state starts a countdown. When it ends, the view tells the
 * callback that recording started and runs an elapsed-time chronometer capped at the model's
 * maximum, which requests the upload when the cap is reached. The camera surface is handed to the
 * callback as soon as the TextureView makes it available, and the title and control bars slide
 * together in a 300 ms animation.
 */
package com.zalviria.sdk.videoquestion

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.CountDownTimer
import android.view.TextureView
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalviria.sdk.R as ResourceIds
import com.zalviria.sdk.VideoQuestionActions
import com.zalviria.sdk.customviews.ChronometerView
import com.zalviria.sdk.totalHeight
import com.zalviria.sdk.millisToSeconds
import com.zalviria.sdk.presentation.Content

/**
 * The view is created in code with a model and a callback, so it has no constructor usable by XML
 * inflation.
 */
@SuppressLint("ViewConstructor")
class VideoQuestionView(context: Context, private val model: VideoQuestionModel, private val actionCallback: VideoQuestionActions) : LinearLayout(context), View.OnClickListener, Content {
    /**
     * Records which slide ran last, so that hideTitleBar and restoreTitleBar each run at most once
     * before the other.
     */
    private var titleBarHidden = false
    /**
     * Kept so stopTimers can cancel a countdown that is still running.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Requires an Activity context because it inflates through the activity's layout inflater;
     * with a null root, the layout's own root layout parameters are not applied and addView uses
     * defaults.
     */
    init {
        (context as Activity).layoutInflater.inflate(ResourceIds.layout.video_question_view, null).let { addView(it) }
        setupViews()
    }

    override fun getView(): View {
        return this
    }

    /**
     * Animates translationY of all given views together from one value to the other over 300 ms.
     */
    private fun animateTranslation(from:Float, to:Float, vararg views:View){
        with(ValueAnimator.ofFloat(from, to)) {
            addUpdateListener(TranslationUpdateListener(views))
            duration = 300
            start()
        }
    }

    /**
     * Wires click handling and static texts once; the record-again click is taken by its
     * container, not by the button inside it.
     */
    private fun setupViews(){
        findViewById<Button>(ResourceIds.id.button_question_record_next_action)!!.setOnClickListener(this)
        findViewById<Button>(ResourceIds.id.button_question_skip)!!.setOnClickListener(this)
        findViewById<LinearLayout>(ResourceIds.id.container_question_record_again)!!.setOnClickListener(this)
        findViewById<Button>(ResourceIds.id.button_question_skip)!!.text = model.skipText
        findViewById<Button>(ResourceIds.id.button_question_record_again)!!.text = model.resetRecordText
        findViewById<TextView>(ResourceIds.id.question_top_bar_title)!!.text = model.titleText
        findViewById<FrameLayout>(ResourceIds.id.question_top_bar_left_frame)!!.setBackgroundColor(model.frameColor)
        findViewById<TextView>(ResourceIds.id.text_record_hint_bubble)!!.text = model.infoText
        findViewById<ChronometerView>(ResourceIds.id.chronometer_elapsed_time)!!.setFormat("%s s")
        // The listener forwards the surface whenever it becomes available, even if startCamera
        // tried to use it earlier.
        findViewById<TextureView>(ResourceIds.id.camera_texture_view)!!.surfaceTextureListener =  object:TextureView.SurfaceTextureListener{
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                // Re-lays out the preview wrapper when the surface size changes, so the wrapper
                // follows the new size.
                findViewById<View>(ResourceIds.id.camera_preview_wrapper)!!.requestLayout()
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }

            // Returning true lets the TextureView release the surface texture itself after this
            // call.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                actionCallback.onCameraSurface(surface)
            }
        }
    }

    /**
     * Slides the title container and the record controls from one title-container height above
     * down to their laid-out position; the flag blocks a second run until restoreTitleBar clears
     * it.
     */
    private fun hideTitleBar(){
        if (!titleBarHidden){
            // For a container with a total height of 120, both views start at -120 and end at 0.
            val translation = -findViewById<LinearLayout>(ResourceIds.id.question_top_bar_title_container)!!.totalHeight().toFloat()
            animateTranslation(translation, 0f, findViewById<LinearLayout>(ResourceIds.id.question_top_bar_title_container)!!, findViewById<RelativeLayout>(ResourceIds.id.question_bar_record_control_container)!!)
            titleBarHidden = true
        }
    }

    /**
     * Only runs if hideTitleBar ran last; it slides both views from their position upward by the
     * container's height.
     */
    private fun restoreTitleBar(){
        if (titleBarHidden){
            titleBarHidden = false
            val translation = -findViewById<LinearLayout>(ResourceIds.id.question_top_bar_title_container)!!.totalHeight().toFloat()
            animateTranslation(0f, translation, findViewById<LinearLayout>(ResourceIds.id.question_top_bar_title_container)!!, findViewById<RelativeLayout>(ResourceIds.id.question_bar_record_control_container)!!)
        }
    }

    private fun startCountDown(){
        // Loaded once and restarted on every tick, so the countdown digit pulses each second.
        val anim = AnimationUtils.loadAnimation(context, ResourceIds.anim.scale_down)
        // Ticks every 1000 ms over the model's countdown length; cancel in stopTimers prevents
        // onFinish, so pausing during the countdown never starts recording.
        countDownTimer = object : CountDownTimer(model.countDownMilliseconds, 1000) {
            override fun onFinish() {
                restoreTitleBar()
                actionCallback.onRecordingStarted()
                findViewById<View>(ResourceIds.id.camera_preview_wrapper)!!.requestLayout()
                // When the maximum recording time is reached, the block requests the upload, which
                // ends recording without a tap.
                findViewById<ChronometerView>(ResourceIds.id.chronometer_elapsed_time)!!.startWithLimit(model.maxRecordingTimeMilliseconds){
                    actionCallback.onUploadRequested()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Clearing the previous animation lets the pulse restart from its beginning on
                // each tick.
                findViewById<TextView>(ResourceIds.id.chronometer_count_down)!!.clearAnimation()
                findViewById<TextView>(ResourceIds.id.chronometer_count_down)!!.text = (millisUntilFinished.millisToSeconds() + 1).toString()
                findViewById<TextView>(ResourceIds.id.chronometer_count_down)!!.startAnimation(anim)
            }
        }.start()
    }

    /**
     * Also called by the manager when pausing; it cancels a running countdown and stops the
     * elapsed-time chronometer.
     */
    fun stopTimers(){
        findViewById<ChronometerView>(ResourceIds.id.chronometer_elapsed_time)!!.stop()
        countDownTimer?.cancel()
    }

    /**
     * Null until the TextureView's surface is available.
     */
    fun getCameraSurfaceTexture():SurfaceTexture?{
        return findViewById<TextureView>(ResourceIds.id.camera_texture_view)!!.surfaceTexture
    }

    /**
     * Ready screen: the start text and hint are shown, the timers and record-again controls are
     * hidden, and the main button is enabled with the record background.
     */
    fun showReadyState(){
        hideTitleBar()
        findViewById<ChronometerView>(ResourceIds.id.chronometer_elapsed_time)!!.visibility = View.GONE
        findViewById<TextView>(ResourceIds.id.chronometer_count_down)!!.visibility = View.GONE
        findViewById<TextView>(ResourceIds.id.text_record_button)!!.text = model.startRecordText
        findViewById<FrameLayout>(ResourceIds.id.container_record_hint_bubble)!!.visibility = View.VISIBLE
        findViewById<ImageView>(ResourceIds.id.button_question_record_again_icon)!!.visibility = View.GONE
        findViewById<Button>(ResourceIds.id.button_question_record_again)!!.visibility = View.GONE
        findViewById<Button>(ResourceIds.id.button_question_record_next_action)!!.isEnabled = true
        findViewById<Button>(ResourceIds.id.button_question_record_next_action)!!.setBackgroundResource(ResourceIds.drawable.rec_btn)
        // Skip is offered only for questions that are not mandatory.
        findViewById<Button>(ResourceIds.id.button_question_skip)!!.visibility = if (!model.isMandatory) View.VISIBLE else View.GONE
    }

    /**
     * Starts the countdown at once; the main button stays disabled and skip stays hidden until
     * showStopState re-enables the button after the countdown.
     */
    fun showRecordingState(){
        startCountDown()
        findViewById<ChronometerView>(ResourceIds.id.chronometer_elapsed_time)!!.visibility = View.GONE
        findViewById<TextView>(ResourceIds.id.chronometer_count_down)!!.visibility = View.VISIBLE
        findViewById<FrameLayout>(ResourceIds.id.container_record_hint_bubble)!!.visibility = View.GONE
        findViewById<TextView>(ResourceIds.id.text_record_button)!!.text = model.stopRecordText
        findViewById<ImageView>(ResourceIds.id.button_question_record_again_icon)!!.visibility = View.GONE
        findViewById<Button>(ResourceIds.id.button_question_record_again)!!.visibility = View.GONE
        findViewById<Button>(ResourceIds.id.button_question_record_next_action)!!.isEnabled = false
        findViewById<Button>(ResourceIds.id.button_question_record_next_action)!!.setBackgroundResource(ResourceIds.drawable.stop_btn_disable)
        findViewById<Button>(ResourceIds.id.button_question_skip)!!.visibility = View.GONE
    }

    /**
     * Recording screen: shows the elapsed-time chronometer and re-enables the main button as a
     * stop button, while the texts set by showRecordingState stay.
     */
    fun showStopState(){
        findViewById<ChronometerView>(ResourceIds.id.chronometer_elapsed_time)!!.visibility = View.VISIBLE
        findViewById<TextView>(ResourceIds.id.chronometer_count_down)!!.visibility = View.GONE
        findViewById<FrameLayout>(ResourceIds.id.container_record_hint_bubble)!!.visibility = View.GONE
        findViewById<Button>(ResourceIds.id.button_question_record_next_action)!!.isEnabled = true
        findViewById<Button>(ResourceIds.id.button_question_record_next_action)!!.setBackgroundResource(ResourceIds.drawable.stop_btn)
    }

    /**
     * Review screen: stops the chronometer, shows record-again and turns the main button into
     * submit; skip reappears for questions that are not mandatory.
     */
    fun showSubmitState(){
        hideTitleBar()
        findViewById<ChronometerView>(ResourceIds.id.chronometer_elapsed_time)!!.stop()
        findViewById<ChronometerView>(ResourceIds.id.chronometer_elapsed_time)!!.visibility = View.GONE
        findViewById<TextView>(ResourceIds.id.chronometer_count_down)!!.visibility = View.GONE
        findViewById<FrameLayout>(ResourceIds.id.container_record_hint_bubble)!!.visibility = View.GONE
        findViewById<TextView>(ResourceIds.id.text_record_button)!!.text = model.submitRecordText
        findViewById<ImageView>(ResourceIds.id.button_question_record_again_icon)!!.visibility = View.VISIBLE
        findViewById<Button>(ResourceIds.id.button_question_record_again)!!.visibility = View.VISIBLE
        findViewById<Button>(ResourceIds.id.button_question_skip)!!.visibility = if (!model.isMandatory) View.VISIBLE else View.GONE
        findViewById<Button>(ResourceIds.id.button_question_record_next_action)!!.isEnabled = true
        findViewById<Button>(ResourceIds.id.button_question_record_next_action)!!.setBackgroundResource(ResourceIds.drawable.submit_btn)
    }

    /**
     * Only the three views registered in setupViews reach here; each one forwards to the callback,
     * and any other id is ignored.
     */
    override fun onClick(v: View) {
        when(v.id){
            ResourceIds.id.container_question_record_again -> actionCallback.onPrepareRecording()
            ResourceIds.id.button_question_record_next_action -> actionCallback.onNextAction()
            ResourceIds.id.button_question_skip -> actionCallback.onSkip()
        }
    }

}
