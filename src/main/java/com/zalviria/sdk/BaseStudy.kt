/*
 * Runs one study session from start to end. startOrientationListener requests the resources file.
 * When it arrives, onResourcesDownloaded sets up presentation, checklist, URL generation and
 * cookies, then after the model's delay loads the study URL in the inner browser and calls the
 * subclass's runStudy. While the study runs, the class turns commands from the page into state
 * machine actions and watches activity lifecycle events to track the current activity and report
 * foreground changes. finishStudy tears everything down and tells the completion listener. The
 * lateinit collaborators must be assigned before any method that touches them runs, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.zalviria.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.zalviria.sdk.broadcasts.OrientationBroadcastReceiver
import com.zalviria.sdk.browser.InnerBrowserManager
import com.zalviria.sdk.browser.MessageListener
import com.zalviria.sdk.facade.ZalviriaSDKCallback
import com.zalviria.sdk.facetime.FaceTimeManager
import com.zalviria.sdk.intercept.InterceptManager
import com.zalviria.sdk.log.Logger
import com.zalviria.sdk.presentation.PresentationManager
import com.zalviria.sdk.task.tooltip.TooltipController
import com.zalviria.sdk.videoquestion.VideoQuestionManager
import org.json.JSONArray

internal abstract class BaseStudy : ResourceLoadListener, MessageListener,
    Application.ActivityLifecycleCallbacks, WebViewCommandListener {
    lateinit var context: Context
    lateinit var actionFactory: ActionFactory
    lateinit var stateMachine: StateMachine
    var callback: ZalviriaSDKCallback? = null
    lateinit var uploadBarManager: UploadBarManager
    lateinit var innerBridge: ActivityLauncher
    lateinit var innerBrowserManager: InnerBrowserManager
    lateinit var log: Logger
    lateinit var eventManager: Analytics
    lateinit var taskInfoManager: TaskInfoManager
    lateinit var recordManager: VideoRecordManager
    lateinit var resourceManager: ResourceManager
    lateinit var timelineCallback: TimelineCallback
    lateinit var syncHttpOperationQueue: SyncHttpOperationQueue
    lateinit var cookieFilter: CookieFilter
    lateinit var urlGenerator: UrlGenerator
    lateinit var presentationManager: PresentationManager
    lateinit var checklistManager: CheckListManager
    lateinit var validManager: ValidManager
    lateinit var studyManager: TaskData
    lateinit var studyUtils: CheckListConfig
    lateinit var faceTimeManager: FaceTimeManager
    lateinit var appClosedDetector: AppCloseDetector
    lateinit var clickStreamEventManager: AppStateProvider
    lateinit var automaticTouchInterceptManager: NavigationManager
    lateinit var taskElapsedTimeManager: TaskElapsedTimeManager
    lateinit var networkManager: DeviceUtils
    lateinit var interceptManager: InterceptManager
    lateinit var surveyManager: SurveyManager
    lateinit var tooltipManager: TooltipController
    lateinit var videoQuestionManager: VideoQuestionManager
    var completionListener: CompletionListener? = null
    var currentActivity: Activity? = null
    /**
     * Set from isChangingConfigurations on each onActivityStopped, so a stop and resume caused by
     * a configuration change is not reported to appClosedDetector as the app hiding and showing.
     */
    private var configurationChanging = false
    var orientationInfo: TaskScreen? = null
    /**
     * Non-null only between startOrientationListener and finishStudy; the null check there keeps
     * repeated calls from creating a second receiver.
     */
    private var orientationReceiver: OrientationBroadcastReceiver? = null

    /**
     * Only read here, as the argument to getCheckNames when the checklist is parsed.
     */
    var studyStarted = false

    abstract fun runStudy()

    /**
     * Built from the runtime subclass name, so each concrete study logs under its own tag with the
     * "UZ" prefix.
     */
    val logTag: String = "UZ" + this.javaClass.simpleName

    /**
     * Reached only from the delayed callback posted in onResourcesDownloaded; the study page is
     * loaded before the subclass takes over.
     */
    private fun startStudy() {
        log.logInfo(logTag, "L00E020", "Study started")
        innerBrowserManager.loadUrl(buildStudyUrl())
        runStudy()
    }

    open fun registerBrowserCallback() {
        innerBrowserManager.addMessageListener(this)
    }

    open fun buildStudyUrl(): String {
        // Fixed query parameters are appended to the base URL, and the result is stored back on
        // the model so later readers see the URL that was actually loaded.
        val studyUrl = validManager.getModel().getBaseUrl() + "?sdkv=19.4.1.2&sdkos=android"
        validManager.getModel().setStudyUrl(studyUrl)
        return studyUrl
    }

    /**
     * Unknown commands are ignored. A parse failure in the argument is caught and printed, and for
     * study_ended and nextState the action is still dispatched, just without the parsed data.
     */
    override fun onMessage(command: String, argument: String) {
        when (command) {
            "s/zalviria.aspx" -> {
                if (argument.isNotEmpty()) {
                    try {
                        // Group 1 of the pattern runs lazily up to the last digits before an
                        // optional "&" tail; for "uc=ab12&x=1" that group is "ab12".
                        val userCode = studyUtils.extractValue("uc=(.*?\\d+)(&.*)?$", argument)
                        studyManager.userCode = userCode
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            "updateRequired" -> {
                // An update request switches straight to the InnerBrowserPresenter state instead
                // of going through an action.
                stateMachine.changeStateByType(InnerBrowserPresenter::class)
            }
            "study_ended" -> {
                val action = actionFactory.createAction(ActionIdentifier.WebViewEndStudy)
                        as UrlChangedAction
                try {
                    // The payload follows a numeric key and "=", and the "url" field of that JSON
                    // becomes the action's url; if parsing throws, url is not set here.
                    val result = studyUtils.extractJson("\\d+=(.*)(&.*)?$", argument)
                    action.url = result?.optString("url")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                stateMachine.handleAction(action)
            }
            "quitTapped" -> {
                val action = actionFactory.createAction(ActionIdentifier.WebViewQuit)
                        as QuitAction
                // The confirmation dialog texts come from the downloaded resources, not from the
                // page message.
                action.title = resourceManager.resources.confirmText
                action.setMessage(resourceManager.resources.cancelMessage)
                action.confirmText = resourceManager.resources.cancelOk
                action.cancelText = resourceManager.resources.cancelCancel
                stateMachine.handleAction(action)
            }
            "nextState" -> {
                val action = actionFactory.createAction(ActionIdentifier.WebViewNext)
                        as WebViewNextAction
                if (argument.isNotEmpty()) {
                    try {
                        // Secondary items come from the page's array text and primary items from
                        // the stored question header; neither is set for an empty argument.
                        val question = studyUtils.extractArrayText("\\d+=(.*)(&.*)?$", argument)
                        action.secondaryItems = JSONArray(question)
                        action.primaryItems = studyManager.questionListHeader
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                stateMachine.handleAction(action)
            }
        }
    }

    /**
     * Called by resourceManager.download, or directly by startOrientationListener when the
     * resources URL cannot be built. Any exception cancels the study through finishStudy(true).
     */
    override fun onResourcesDownloaded(exception: Exception?) {
        if (exception != null) {
            log.logError(logTag, "L00E016", "Error downloading the resources file")
            finishStudy(true)
            return
        }
        log.logVerbose(logTag, "L00E015", "Resources.json downloaded successfully")
        presentationManager.mapPresentation()
        val checkConfig = resourceManager.resources.checkConfig
        checklistManager.parseChecklist(checkConfig, checklistManager.getCheckNames(studyStarted))
        callback?.onStudyStarted()
        urlGenerator.applyResources(resourceManager.resources)

        cookieFilter.saveDefaultCookie()
        // The default cookie is always saved here; the incomplete cookie is saved only when the
        // model asks for it at open time.
        val savesIncompleteAfterOpen = validManager.getModel().shouldSaveIncompleteCookie()
        if (savesIncompleteAfterOpen) {
            cookieFilter.saveIncompleteCookie()
        }

        //Add delay before calling start Study if needed
        val handler = Handler(context.mainLooper)
        // Posted on the main looper after the model's delay. TBM tasks start right away when the
        // callback fires; other task types wait until appClosedDetector runs the start while the
        // app is in the foreground.
        HandlerKt.postDelayed(handler, validManager.getModel().getDelayMillis()) {
            if (studyManager.getTaskType() == TaskType.TBM) {
                startStudy()
            } else {
                appClosedDetector.runWhenInForeground{ startStudy() }
            }
        }
    }

    /**
     * Starts the rotation receiver and also sends the resources request, which is the step that
     * eventually leads to startStudy. Each orientation change is logged with the current page URL
     * and title and then becomes a RotateDevice action.
     */
    fun startOrientationListener() {
        if (orientationReceiver == null) {
            orientationReceiver = OrientationBroadcastReceiver(context) { newOrientation ->
                clickStreamEventManager.logOrientation(newOrientation, getPageUrl(), getPageTitle())
                stateMachine.handleActionIdentifier(ActionIdentifier.RotateDevice)
            }.also { it.start() }
        }
        log.logVerbose(logTag, "L00E014", "Resources.json request")

        try {
            val resourcesUrl = urlGenerator.buildResourcesUrl(
                validManager.getModel().getResourcesPath(),
                validManager.getModel().getStudyId().toString()
            )
            resourceManager.download(resourcesUrl, this)
        } catch (e: java.lang.IllegalArgumentException) {
            // An IllegalArgumentException while building the URL goes down the same failure path
            // as a download error, so the study finishes as cancelled.
            this.onResourcesDownloaded(e)
        }
    }

    /** Asks the Coordinator that listens for completion to deactivate the app when the study ends. */
    fun setDeactivateAfterStudy(deactivate: Boolean) {
        (completionListener as? Coordinator)?.setDeactivateAfterStudy(deactivate)
    }

    /**
     * The receiver is dropped first so no rotation reaches the state machine during teardown. The
     * complete cookie is saved only for a study that was not cancelled. The state moves to
     * SimpleTaskHandler before the managers are stopped, and the completion listener is told last,
     * after logging stops.
     */
    open fun finishStudy(cancelled: Boolean) {
        orientationReceiver?.unregister()
        orientationReceiver = null
        callback?.onStudyFinalized(cancelled)

        if (!cancelled && validManager.getModel().shouldSaveCompleteCookie()) {
            cookieFilter.saveCompleteCookie()
        }

        stateMachine.changeStateByType(SimpleTaskHandler::class)
        recordManager.resume()
        innerBrowserManager.stop()
        // Uses currentActivity just before it is cleared below; it may already be null here.
        automaticTouchInterceptManager.detach(currentActivity)
        syncHttpOperationQueue.clear()
        taskInfoManager.clear()
        currentActivity = null

        log.logInfo(logTag, "L00E021", "Study finalized")
        log.logSkippedSummary()
        log.stop()
        stopManagers()
        completionListener?.onCompletion(cancelled)
    }

    /**
     * Stops or resets each per-study manager so a later study starts from reset state; subclasses
     * can override this to stop more.
     */
    open fun stopManagers() {
        uploadBarManager.stop()
        innerBrowserManager.release()
        appClosedDetector.reset()
        checklistManager.clearState()
        faceTimeManager.reset()
        interceptManager.reset()
        recordManager.stop()
        stateMachine.reset()
        studyManager.reset()
        taskElapsedTimeManager.reset()
        clickStreamEventManager.flush()
        eventManager.stop()
        videoQuestionManager.reset()
        TooltipController.dismissTooltip(tooltipManager)
        presentationManager.reset()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Nothing here
    }

    override fun onActivityStarted(activity: Activity) {
        // Nothing here
    }

    /**
     * With timed mode on, non-TBM tasks get touch interception on each resumed activity. The same
     * activity resuming is a return to the foreground, reported unless it follows a configuration
     * change. A different activity becomes current, pending tasks run, and ActivityChanged is sent
     * 100 ms later on the main looper.
     */
    override fun onActivityResumed(activity: Activity) {
        if (resourceManager.resources.isTimedEnabled) {
            if (studyManager.getTaskType() != TaskType.TBM) {
                automaticTouchInterceptManager.attach(activity)
            }
        }
        if (currentActivity == activity) {
            if (!configurationChanging) {
                appClosedDetector.onActivityShow(activity)
            }
            timelineCallback.onResumed(activity)
            recordManager.resume()
        } else {
            currentActivity = activity
            appClosedDetector.runPendingTasks()
            HandlerKt.postDelayed(Handler(activity.mainLooper), 100L) {
                stateMachine.handleActionIdentifier(ActionIdentifier.ActivityChanged)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity == activity) {
            timelineCallback.onPaused(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Recorded before the checks below so this stop and the next resume both see whether a
        // configuration change caused them.
        configurationChanging = activity.isChangingConfigurations
        if (resourceManager.resources.isTimedEnabled) {
            if (studyManager.getTaskType() != TaskType.TBM) {
                automaticTouchInterceptManager.detach(activity)
            }
        }
        if (currentActivity == activity && !configurationChanging) {
            appClosedDetector.onActivityHide(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Nothing here
    }

    /**
     * Only the current activity is removed from appClosedDetector; currentActivity itself is left
     * set.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) {
            appClosedDetector.removeActivity(activity)
        }
    }

    /**
     * Accepts every message as a known page.
     */
    override fun isKnownPage(message: String?): Boolean {
        return true
    }

    /**
     * URL and title come from eventManager and are also attached to orientation click-stream
     * events.
     */
    override fun getPageUrl(): String {
        return eventManager.getPageUrl()
    }

    override fun getPageTitle(): String {
        return eventManager.getPageTitle()
    }

}
