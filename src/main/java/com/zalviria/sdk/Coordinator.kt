/*
 * Connects the public SDK facade to the study flow. It builds the shared component at construction
 * and validates a study tag or invitation URL through validManager. On a passed validation it
 * picks a study coordinator from coordinatorFactory and wires callbacks, the current activity and
 * lifecycle registration into it. Only one study runs at a time: tags given meanwhile are queued,
 * and the next one is tried after a validation failure, while completion clears the queue and most
 * state. The companion holds the shared component, exposes it as viewHandler and mirrors it into
 * ActivityCoordinator.activityHost.
 */
package com.zalviria.sdk

import android.app.Activity
import android.app.Application
import android.os.AsyncTask
import android.util.Pair
import android.view.MotionEvent
import com.zalviria.sdk.coordinator.ActivityCoordinator
import com.zalviria.sdk.facade.ZalviriaSDK
import com.zalviria.sdk.facade.ZalviriaSDKCallback
import com.zalviria.sdk.intercept.InterceptManager
import com.zalviria.sdk.intercept.custom.IShowCustomInterceptCallback
import com.zalviria.sdk.log.LOG_LEVEL
import com.zalviria.sdk.log.LogListener
import com.zalviria.sdk.log.Logger
import com.zalviria.sdk.presentation.PresentationManager
import org.json.JSONObject

/**
 * Main class, manage all components
 *
 *
 * Coordinator is the high level component which communicates with all other InternalSDK
 * components during a task.
 */
class Coordinator(private val application: Application, logListener: LogListener?) : CompletionListener,
    ValidationListener {

    //region Attributes
    // set once a study start has begun, cleared on completion
    private var initialized = false
    /**
     * The last tag passed to startStudyByUrl or startStudyByTag, stored even when the tag was only
     * queued. startStoredStudy restarts with it.
     */
    private var tag: String? = null
    /**
     * A first-in, first-out list of (tag, dismissCover) pairs that waits while a study is
     * initialized. One entry is taken per validation failure, and the list is emptied on
     * completion.
     */
    private var startStudyTagQueue = ArrayList<Pair<String, Boolean>>()
    private var welcomeUrl: String? = null
    private var validModel: JSONObject? = null
    /**
     * The study chosen after a passed validation. It is null before that and after completion.
     */
    private var coordinator: BaseStudy? = null
    private var studyByUrl = false
    private var activity: Activity? = null
    private var startCallback: TaskScreen? = null
    private var callback: ZalviriaSDKCallback? = null
    /**
     * True after a failed validation and after completion. It is false only between a passed
     * validation and completion.
     */
    private var validationFailed = false
    /**
     * When true, completion shows an alert whose accept button exits the process.
     */
    private var deactivateAfterStudy = false
    //endregion

    //region Components
    lateinit var log: Logger
    lateinit var urlGenerator: UrlGenerator
    lateinit var validManager: ValidManager
    lateinit var gestureManager: ActivityLauncher
    lateinit var interceptManager: InterceptManager
    lateinit var coordinatorFactory: CoordinatorSelector
    lateinit var recordManager: VideoRecordManager
    lateinit var eventManager: Analytics
    lateinit var stateMachine: StateMachine
    lateinit var actionFactory: ActionFactory
    lateinit var presentationManager: PresentationManager
    lateinit var notificationIntentManager: NotificationIntentManager
    //endregion
    init {
        ApplicationUtils.setApplication(application)
        // Initialize dependencies
        sdkComponent = SdkComponent.builder()
            .contextHolder(ContextHolder(application))
            .logModule(LogModule(logListener))
            .configModule(RootModule(false, true))
            .build()
        sdkComponent?.handle(this)
        // log is read here, so it must already be assigned by the time the line above returns.
        log.logVerbose("UZCoordinator", "L00E005", "Zalviria SDK initialized")
    }


    fun notifyActivityCreated(activity: Activity) {
        this.activity = activity
    }


    fun onTouchEvent(event: MotionEvent) {
        gestureManager.onTouchEvent(event)
    }

    /**
     * Init methods
     */

    private fun startStudy(tag: String?, dismissCover: Boolean) {
        // A null or empty tag is rejected before initialized is set, so it causes no later tags to
        // be queued.
        if (tag == null || tag.equals("", ignoreCase = true)) {
            log.logDeveloper("UZCoordinator", "Can not initialize study with an empty tag")
            return
        }
        log.logInfo("UZCoordinator", "L00E006", "Start with tag: $tag")
        // Set before validation starts, so tags that arrive while validation runs are queued by
        // startStudyByTag.
        initialized = true
        urlGenerator.setStudyTag(tag)
        validManager.model.setTag(tag)
        // The result arrives through onValidationPassed or onValidationFailed on this object.
        validManager.validate(this, dismissCover)
    }

    private fun startNextQueuedStudy() {
        if (!startStudyTagQueue.isEmpty()) {
            val tagCouple = startStudyTagQueue[0]
            // The head is removed before it starts, which keeps the order first in, first out. If
            // that tag is empty, startStudy returns and the rest stay queued until the next
            // failure.
            startStudyTagQueue.removeAt(0)
            val tag = tagCouple.first
            val dismissCover = tagCouple.second
            startStudy(tag, dismissCover)
        }
    }

    /**
     * Closing alert
     */

    private class CloseAppCallback : AlertDialogHelper.AcceptListener() {
        override fun onAcceptAction() {
            // Accepting the alert ends the whole process with status 0.
            System.runFinalization()
            System.exit(0)
        }
    }

    private fun showCloseAppAlert() {
        // No alert appears unless the coordinator has a current activity, which is why
        // onCompletion calls this before clearing coordinator.
        val currentActivity = coordinator?.currentActivity
        if (currentActivity != null) {
            AlertDialogHelper.show(
                currentActivity,
                ZalviriaSDK.getCloseAppAlertMessageText(),
                ZalviriaSDK.getCloseAppButtonText(),
                CloseAppCallback()
            )
        }
    }

    /**
     * Configuration setter methods
     */

    fun setLogLevel(level: LOG_LEVEL) {
        log.setConsoleLevel(level)
    }

    fun sendEvent(tag1: String, tag2: String, tag3: String) {
        // The cast assumes the factory returns an EventReceivedAction for this identifier. Any
        // other type throws ClassCastException.
        val eventAction = actionFactory.createAction(ActionIdentifier.EventReceived) as EventReceivedAction
        eventAction.payload = eventManager.createEvent(tag1, tag2, tag3)
        stateMachine.handleAction(eventAction)
    }

    fun setCallback(callback: ZalviriaSDKCallback?) {
        this.callback = callback
        // Also pushed to a study that is already running, so a callback set late still reaches it.
        if (this.coordinator != null) this.coordinator!!.callback = callback
    }

    fun setCustomInterceptCallback(customInterceptCallback: IShowCustomInterceptCallback) {
        interceptManager.customCallback = customInterceptCallback
    }

    fun setRecordMode(shouldBlockRecord: Boolean) {
        recordManager.setBlockRecord(shouldBlockRecord)
    }

    fun setDeactivateAfterStudy(deactivate: Boolean) {
        log.logInfo(
            "UZCoordinator",
            "L00E003",
            "Deactivate app after study mode: $deactivate"
        )
        deactivateAfterStudy = deactivate
    }

    /**
     * Study coordinator methods
     */

    fun startStudyByUrl(
        tag: String,
        welcomeURL: String,
        validModel: JSONObject,
        studyIndex: Int,
        startCallback: TaskScreen?
    ) {
        log.logVerbose("UZCoordinator", "L00E009", "Study started by url. Tag: $tag")
        // Unlike startStudyByTag, this path does not check initialized, so it proceeds even while
        // another study has begun.
        initialized = true
        studyByUrl = true
        this.tag = tag
        welcomeUrl = welcomeURL
        this.validModel = validModel
        this.startCallback = startCallback
        urlGenerator.setIndex(studyIndex)
        StorageChecker.prepare(application)
        // Validate tag
        validManager.model.setTag(tag)
        // This validation also receives the model and the welcome URL, and its result comes back
        // through the same listener methods.
        validManager.validate(this, validModel, welcomeURL)
    }

    fun startStudyByTag(tag: String, dismissCover: Boolean) {
        this.tag = tag
        // While a study is initialized, the tag is queued instead of started. The tag field above
        // was updated either way.
        if (initialized) {
            log.logWarning(
                "UZCoordinator", "L00E011",
                "The SDK has already been initialized. Ignoring tag $tag"
            )
            startStudyTagQueue.add(Pair(tag, dismissCover))
        } else {
            startStudy(tag, dismissCover)
        }
    }

    fun handleNotification(style: Int) {
        notificationIntentManager.handle(style)
    }

    fun startStoredStudy() {
        val storedTag = this.tag
        // Reuses the last stored tag with dismissCover set to false. If no tag was ever given,
        // only a warning is logged.
        if (storedTag != null) startStudyByTag(storedTag, false) else log.logWarning(
            "UZCoordinator", "L00E008",
            "'show' has been called before 'init:'. Study couldn't be started"
        )
    }

    fun endStudy() {
        // Does nothing while no study has been chosen.
        coordinator?.finishStudy(false)
    }

    override fun onValidationFailed(message: String) {
        log.logWarning(
            "UZCoordinator", "L00E013",
            "Validation failed, reason: $message"
        )
        // A failure still lets the next queued tag try, and initialized is cleared here.
        validationFailed = true
        initialized = false
        // This choice only decides how the message is reported. It is not stored in coordinator.
        val coordinator = coordinatorFactory.select()
        if (coordinator is ResourceDownloadScreen) {
            // The resource screen receives the message as its start callback's title.
            // Questionnaire and finisher coordinators receive it through onDeviceNotValid. Any
            // other coordinator receives neither.
            startCallback?.title = message
        } else if (coordinator is QuestionnaireScreen || coordinator is ActivityFinisher) {
            callback?.onDeviceNotValid(message)
        }
        startNextQueuedStudy()
    }

    override fun onValidationPassed(modelValid: StudyProfile, invLink: Boolean) {
        log.logVerbose("UZCoordinator", "L00E012", "Validation tests passed!")
        validationFailed = false
        // An invitation link is accepted only for a profile flagged as a custom tag. Otherwise the
        // result goes to onValidationFailed, which also tries the next queued tag.
        if (invLink && !modelValid.isCustomTag) {
            onValidationFailed("TAG is valid, but is a Custom TAG. Please, use ZalviriaSDK.show() method.")
            return
        }
        coordinator = coordinatorFactory.select()
        // The resource screen gets the start callback, the other coordinators get the SDK callback
        if (coordinator is ResourceDownloadScreen) {
            (coordinator as ResourceDownloadScreen?)!!.orientationInfo = startCallback
        } else if (coordinator is QuestionnaireScreen || coordinator is ActivityFinisher) {
            coordinator!!.callback = callback
        }
        coordinator?.completionListener = this
        coordinator?.studyStarted = studyByUrl
        // Prefer the presentation manager's activity, else the last activity reported
        if (presentationManager!!.activity != null) {
            coordinator?.currentActivity = presentationManager!!.activity
        } else {
            coordinator?.currentActivity = activity
        }
        // Registered so the coordinator receives activity lifecycle events. onCompletion
        // unregisters it.
        application.registerActivityLifecycleCallbacks(coordinator)
        // startOrientationListener runs on an AsyncTask worker thread, so this method returns
        // before that call finishes.
        object : AsyncTask<Void?, Void?, Void?>() {
            override fun doInBackground(vararg voids: Void?): Void? {
                log.logDeveloper("UZCoordinator", "StartResources InvLinkMode")
                coordinator?.startOrientationListener()
                return null
            }

            override fun onCancelled() {
                log.logDeveloper("UZCoordinator", "Cancelled invitation link study")
                super.onCancelled()
            }
        }.execute()
    }

    override fun onCompletion(byUserCancelled: Boolean) {
        // Must run before coordinator is set to null, because the alert needs the coordinator's
        // current activity.
        if (deactivateAfterStudy) showCloseAppAlert()
        application.unregisterActivityLifecycleCallbacks(coordinator)
        // The shared component is kept for the resource screen and dropped for every other
        // coordinator. After that, Coordinator.viewHandler returns null until a new Coordinator is
        // built.
        if (coordinator !is ResourceDownloadScreen) sdkComponent = null
        coordinator = null
        initialized = false
        // Marks the run as over, so isValidationFailed reads true after any completion, whether
        // the study passed or not.
        validationFailed = true
        studyByUrl = false
        // Queued tags are dropped, not started, once a study completes.
        startStudyTagQueue.clear()
    }
    //endregion

    //region Getters and setters

    val isStudyByUrl: Boolean get() = studyByUrl

    val isValidationFailed: Boolean
        get() = validationFailed


    fun clearExpiration() {
        log.logWarning("UZCoordinator", "L00E004", "Expiration data cleared")
        CookieStorage.clear(application)
    }

    companion object {
        /**
         * Kept in the companion so that every Coordinator shares it. Each constructor replaces it.
         */
        private var sdkComponent: ViewHandler? = null
            set(value) {
                field = value
                // A component that is not an ActivityHost, or a null one, sets activityHost to
                // null.
                ActivityCoordinator.activityHost = value as? ActivityHost
            }

        /**
         * A read-only view of sdkComponent. Only the constructor and onCompletion assign it.
         */
        val viewHandler: ViewHandler?
            get() =
                sdkComponent
    }
    //endregion

}
