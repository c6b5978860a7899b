/*
 * Drives the screen shown while collected results are uploaded. start builds a TemplateView in the
 * given activity, and the screen then moves through UPLOADING, ERROR, SUCCESS, ABORT and
 * LOST_DATA, each state setting its own texts, buttons and content view. setState records the
 * state at once and applies the views on the UI thread. Progress, visibility and click callbacks
 * read that state to decide what happens next, and clicks and the delayed upload-complete signal
 * become StateMachine actions. start must run first, since the theme and template only exist after
 * it, and stop clears every per-run field.
 */
package com.zalviria.sdk

import dagger.Lazy
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zalviria.sdk.log.Logger
import com.zalviria.sdk.presentation.PresentationManager
import com.zalviria.sdk.template.ActionListener
import com.zalviria.sdk.template.ColorTheme
import com.zalviria.sdk.template.TemplateView
import com.zalviria.sdk.uploadbar.view.ResultsLostView
import com.zalviria.sdk.uploadbar.view.UploadBarListener
import com.zalviria.sdk.uploadbar.view.UploadingView

class UploadBarManager : ViewStateListener, ActionListener, UploadBarListener {

    lateinit var queueManager: SurveyManager

    lateinit var appContext: Context

    lateinit var deviceUtils: DeviceUtils

    lateinit var mapper: UploadBarTextFiller

    lateinit var stateMachine: StateMachine

    internal lateinit var actionFactory: ActionFactory

    lateinit var log: Logger

    lateinit var resourceManager: ResourceManager

    lateinit var presentationManager: Lazy<PresentationManager>

    /**
     * Highest progress shown in this run. It is reset to 0 by start and stop but not on retry, so
     * a retried upload resumes from it.
     */
    private var progress = 0f

    /**
     * At most one of uploadingView and resultsLostView is non-null at a time, because each create
     * method clears the other before building its own.
     */
    private var activity: Activity? = null
    private var uploadingView: UploadingView? = null
    private var resultsLostView: ResultsLostView? = null

    private lateinit var templateStyleModel: ColorTheme

    /**
     * Null before start and after stop, which makes both click handlers and onVisibilityChanged do
     * nothing.
     */
    private var state: UploadState? = null
    private var uploadingStyle = UploadBarModel()

    private var templateView: TemplateView? = null

    internal enum class UploadState {
        UPLOADING,
        ERROR,
        SUCCESS,
        ABORT,
        LOST_DATA
    }

    fun getTemplateView(): TemplateView? {
        return templateView
    }

    fun start(activity: Activity) {
        this.activity = activity
        val presentationViewModel = resourceManager.getResources()
        templateStyleModel = ColorTheme(presentationViewModel)
        progress = 0f

        mapper.fillModel(uploadingStyle)
        // The started marker is written before the queue switches to bulk mode. stop and abort
        // overwrite the same key with 0.
        broadcastProgressBarStarted()

        queueManager.switchToBulk()

        templateView = TemplateView(activity, templateStyleModel, deviceUtils)
        templateView!!.setActionsCallback(this)
        // Animation is off for the first state, so the screen opens already showing the uploading
        // content.
        setState(UploadState.UPLOADING, false)
    }

    fun stop() {
        queueManager.stopTimer()
        progress = 0f
        activity = null
        uploadingView = null
        resultsLostView = null
        state = null
        templateView = null
        uploadingStyle = UploadBarModel()
        broadcastProgressBarReset()
    }

    fun abort() {
        broadcastProgressBarReset()
        setState(UploadState.ABORT, true)
    }

    private fun closePresentation() {
        presentationManager.get().withDismiss().present()
    }

    private fun setState(newState: UploadState, animate: Boolean) {

        // The field changes before the UI work is posted, so a callback arriving in between
        // already sees the new state. applyState takes newState from its argument, not from the
        // field.
        state = newState

        // Without an activity, before start or after stop, nothing is drawn, but the state is
        // still recorded and SUCCESS still schedules completion.
        activity?.runOnUiThread {
            applyState(newState, animate)
        }

        when (newState) {
            UploadState.SUCCESS -> {
                // After SUCCESS the screen stays for 2000 ms before UploadComplete reaches the
                // state machine.
                scheduleUploadComplete()
            }
            else -> Unit
        }
    }

    private fun applyState(newState: UploadState, animate: Boolean) {
        when (newState) {
            UploadState.UPLOADING -> {
                templateView?.setShowButtonContainer(false, animate)
                templateView?.setNavigationTitle(uploadingStyle.getUploadingHeader())
                // setViewContent runs only when the view had to be built, which happens on a fresh
                // start or when coming from ABORT or LOST_DATA. Moving between UPLOADING, ERROR
                // and SUCCESS reuses the same UploadingView and only restyles it.
                if (createUploadingView()) {
                    templateView?.setViewContent(uploadingView, animate)
                }
                uploadingView?.apply {
                    setAutoUpdateTitle(true)
                    setBarColor(uploadingStyle.getUploadingColor(), animate)
                    // Uses the stored progress, so returning from ERROR at 0.6 shows 0.6 again
                    // rather than 0.
                    setProgressText(progress)
                    setSecondaryText(uploadingStyle.getUploadingSubtitle())
                }
            }
            UploadState.ERROR -> {
                // ERROR is the only state with two buttons; ABORT and LOST_DATA switch to
                // single-button mode.
                templateView?.setSingleButtonMode(false, false)
                templateView?.setActionButtonText(uploadingStyle.getErrorPrimaryButton())
                templateView?.setSecondaryButtonText(uploadingStyle.getErrorSecondaryButton())
                templateView?.setShowButtonContainer(true, true)
                templateView?.setNavigationTitle(uploadingStyle.getErrorHeader())
                if (createUploadingView()) {
                    templateView?.setViewContent(uploadingView, animate)
                }
                uploadingView?.apply {
                    setAutoUpdateTitle(false)
                    setBarColor(uploadingStyle.getErrorBarColor(), animate)
                    setPrimaryText(uploadingStyle.getErrorTitle())
                    setSecondaryText(uploadingStyle.getErrorSubtitle())
                }
            }
            UploadState.SUCCESS -> {
                templateView?.setShowButtonContainer(false, true)
                templateView?.setNavigationTitle(uploadingStyle.getSuccessHeader())
                if (createUploadingView()) {
                    templateView?.setViewContent(uploadingView, animate)
                }
                uploadingView?.apply {
                    setAutoUpdateTitle(false)
                    // The success bar color is animated whatever the animate argument says.
                    setBarColor(uploadingStyle.getSuccessBarColor(), true)
                    setPrimaryText(uploadingStyle.getSuccessTitle())
                    setSecondaryText("")
                    playEntranceAnimation()
                }
            }
            UploadState.ABORT -> {
                templateView?.setNavigationTitle(uploadingStyle.getAbortHeader())
                templateView?.setActionButtonText(uploadingStyle.getAbortPrimaryButton())
                templateView?.setSingleButtonMode(true, true)
                templateView?.setShowButtonContainer(true, true)
                if (createResultsLostView()) {
                    templateView?.setViewContent(resultsLostView, animate)
                }
                resultsLostView?.apply {
                    setText(uploadingStyle.getAbortTitle())
                }
            }
            UploadState.LOST_DATA -> {
                templateView?.setNavigationTitle(uploadingStyle.getLostDataHeader())
                templateView?.setActionButtonText(uploadingStyle.getLostDataButton())
                templateView?.setSingleButtonMode(true, true)
                templateView?.setShowButtonContainer(true, true)
                if (createResultsLostView()) {
                    templateView?.setViewContent(resultsLostView, animate)
                }
                resultsLostView?.apply {
                    setText(uploadingStyle.getLostDataTitle())
                }
            }
        }

        templateView?.invalidate()
    }

    private fun scheduleUploadComplete() {
        Handler(Looper.getMainLooper()).postDelayed({
            stateMachine.handleActionIdentifier(ActionIdentifier.UploadComplete)
        }, 2000L)
    }

    /**
     * Returns true only when a new view was built, which tells applyState to place it in the
     * template. Otherwise the existing view stays where it is.
     */
    private fun createUploadingView(): Boolean {
        if (uploadingView != null) {
            return false
        }
        resultsLostView = null
        uploadingView = UploadingView(
            activity!!,
            templateStyleModel,
            uploadingStyle
        )
        uploadingView?.setAnimationCallback(this)
        return true
    }

    private fun createResultsLostView(): Boolean {
        if (resultsLostView != null) {
            return false
        }
        uploadingView = null
        resultsLostView = ResultsLostView(activity!!, templateStyleModel)
        return true
    }

    /**
     * Clicks while UPLOADING, or before start (state is null), do nothing here.
     */
    override fun onPrimaryClick() {
        when (state) {
            UploadState.ERROR -> {
                // The screen returns to UPLOADING before the retry is sent, so progress updates
                // from the retried queue are accepted.
                setState(UploadState.UPLOADING, true)
                stateMachine.handleActionIdentifier(ActionIdentifier.RetryAsyncQueue)
            }
            UploadState.SUCCESS -> {
                closePresentation()
            }
            UploadState.ABORT, UploadState.LOST_DATA -> {
                stateMachine.handleActionIdentifier(ActionIdentifier.UploadBarConfirmQuit)
            }
            else -> {
            }
        }
    }

    override fun onSecondaryClick() {
        when (state) {
            UploadState.ERROR -> {
                // The quit confirmation carries the error alert texts from the filled model. The
                // factory result is cast to QuitAction, so UploadBarQuit must produce one.
                val action = actionFactory.createAction(
                    ActionIdentifier.UploadBarQuit
                ) as QuitAction

                action.setTitle(uploadingStyle.getErrorAlertTitle())
                action.setMessage(uploadingStyle.getErrorAlertMessage())
                action.setConfirmText(uploadingStyle.getErrorAlertPrimaryButton())
                action.setCancelText(uploadingStyle.getErrorAlertSecondaryButton())

                stateMachine.handleAction(action)
            }
            else -> {
            }
        }
    }

    override fun onUploadBarUpdate() {
        setState(UploadState.SUCCESS, true)
    }

    override fun onProgressChanged(newProgress: Float) {
        val state = state
        // Progress only moves forward and only while UPLOADING. With progress at 0.4, an update of
        // 0.3 is dropped and 0.7 is stored and animated. Any update during ERROR or SUCCESS is
        // ignored.
        if (newProgress > progress && state == UploadState.UPLOADING) {
            progress = newProgress
            uploadingView?.setProgress(newProgress, true)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Becoming visible while still UPLOADING is read as the upload ending with errors and
        // switches to ERROR. Becoming visible in any other state changes nothing.
        if (visible) {
            when (state) {
                UploadState.UPLOADING -> {
                    log.logWarning(TAG, "L01E010", "Upload finished with errors")
                    setState(UploadState.ERROR, true)
                }
                else -> {
                }
            }
        } else {
            // Hiding always clears the started marker. If the state was still UPLOADING, it is
            // logged as finished without errors and the state stays unchanged.
            broadcastProgressBarReset()
            when (state) {
                UploadState.UPLOADING -> {
                    log.logInfo(TAG, "L01E009", "Upload finished without errors")
                }
                else -> {
                }
            }
        }
    }

    fun clearTemplate() {
        templateView?.clearContent()
    }

    private fun broadcastProgressBarStarted() {
        // Writes the same key that broadcastProgressBarReset sets to 0.
        CookieStorage.writeExpiry(
            appContext,
            "UZProgressBarStartedUploading",
            500L
        )
    }

    private fun broadcastProgressBarReset() {
        CookieStorage.writeExpiry(
            appContext,
            "UZProgressBarStartedUploading",
            0L
        )
    }

    companion object {
        private const val TAG = "UZUploadBarManager"
    }
}
