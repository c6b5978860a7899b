package com.zalviria.sdk

import javax.inject.Provider
import com.zalviria.sdk.facetime.FaceTimeManager
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONObject

/**
 * State controller for executing a task.
 * This controller takes care of the task logic (click stream events, intercept, timer, recording, face time).
 *
 */
internal open class TaskStateController: BaseActionHandler() {

    lateinit var clickStreamEventManager: AppStateProvider

    lateinit var resourceManager: ResourceManager

    lateinit var recordManager: VideoRecordManager

    lateinit var eventManager: Analytics

    lateinit var taskInfoManager: TaskInfoManager

    lateinit var taskElapsedTimeManager: TaskElapsedTimeManager

    lateinit var automaticTouchInterceptManager: NavigationManager

    lateinit var faceTimeManager: FaceTimeManager

    lateinit var syncHttpOperationQueue: SyncHttpOperationQueue

    lateinit var navigationTaskChronometer: TaskChronometer

    lateinit var studyManager: TaskData

    lateinit var blockUrlCheckManager: BlockUrlCheckManager

    lateinit var urlInterceptManager: UrlInterceptManager

    lateinit var flowOperation: Provider<ActionOperation>

    lateinit var permissionsUtils: PermissionsUtils

    /**
     * Adds the intercept payload to the operation.
     *
     */
    private fun sendInterceptNotification(operation: ActionOperation, interceptEvent: UrlInterceptEvent?) {
        val json = JSONObject()
        // With a null event an empty object is still sent under "intercept", so the key is always
        // present.
        if (interceptEvent != null) {
            json.put("id", interceptEvent.condition.id)
            json.put("url", interceptEvent.condition.url)
        }
        operation.putParam("intercept", json)
    }

    /**
     * Notifies an intercept to the server.
     *
     */
    private fun notifyIntercept(act: TaskAction) {
        val operation = flowOperation.get()
        operation.setActionType(ActionType.NOTIFY_INTERCEPT)

        // Common payload for both
        sendInterceptNotification(operation, act.taskPayload)

        when (act.identifier) {
            ActionIdentifier.TaskNotifyInterceptQuestion -> {
                operation.putParam("type", "InterceptUrl")

                // Saves the current state
                operation.setListener(stateMachine)
            }
            ActionIdentifier.TaskNotifyURLCondition -> {
                operation.putParam("type", "ValidateUrlCondition")
            }
            else  -> {
            }
        }

        // The operation is queued rather than sent directly, so it is ordered with the other
        // server notifications.
        syncHttpOperationQueue.enqueue(operation)
    }

    /**
     * Finishes the task after stopping all the processes previously initiated.
     * In case of timeout or interception the corresponding reason is reported to the server.
     *
     */
    private fun endTask(action: Action2) {
        logger.logInfo(logTag, "L02E013", "End task")
        // Registers the time in seconds
        val taskTimeMs = taskElapsedTimeManager.elapsedTime
        // Integer division truncates toward zero, so 1999 ms reports 1 second and anything under
        // 1000 ms reports 0.
        val taskTime = (taskTimeMs / 1000L)

        // The END event is tracked before flush so that it is included in the batch sent to the
        // server.
        clickStreamEventManager.trackEvent(stateMachine.coordinator?.pageUrl, "END")
        clickStreamEventManager.flush()
        taskElapsedTimeManager.stop()
        navigationTaskChronometer.cancel()
        automaticTouchInterceptManager.stop()
        recordManager.finish()
        faceTimeManager.stopRecording()
        logger.logSkippedSummary()

        if (studyManager.taskType == TaskType.TBM) {
            urlInterceptManager.stop()
            clickStreamEventManager.trackEvent(stateMachine.coordinator?.orientationInfo?.url, "END")
        }

        // The reset runs later, when content changes, and is posted to the UI thread because view
        // hierarchy changes must happen there; if no activity is attached the reset is skipped.
        presentationManager.contentListener = {
            val activity = presentationManager.activity
            activity?.runOnUiThread {
                activity.resetViews()
            }
        }

        val operation = flowOperation.get()
        operation.setActionType(ActionType.FINISH_TASK)
        // Execution parameters for the finishing notification
        operation.putParam("numClicks", taskInfoManager.questionCount)
        operation.putParam("numVisited", taskInfoManager.timeLimit)

        operation.putParam("taskTime", taskTime)

        // Saves the current state
        operation.setListener(stateMachine)

        // Finishes with a result to the server related to an intercept of some kind
        val interceptEvent = taskInfoManager.taskBarState
        // A stored task bar intercept takes precedence over the ending action, so Success, Abandon
        // and Timeout reasons are not reported and no button event is tracked in that case.
        if (interceptEvent != null) {
            operation.putParam("reason", "Validate")
            sendInterceptNotification(operation, interceptEvent)
        } else {
            // Ending reason
            when (action.identifier) {
                ActionIdentifier.TaskSuccess, ActionIdentifier.TaskAlertConfirmSuccess -> {
                    logger.logVerbose(logTag, "L02E010", "Success button pressed")
                    clickStreamEventManager.trackEvent(stateMachine.coordinator?.pageUrl, "BUTTON:1")
                    operation.putParam("reason", "Success")
                }
                ActionIdentifier.TaskAbandon, ActionIdentifier.TaskAlertConfirmAbandon-> {
                    logger.logVerbose(logTag, "L02E011", "Abandon button pressed")
                    clickStreamEventManager.trackEvent(stateMachine.coordinator?.pageUrl, "BUTTON:2")
                    operation.putParam("reason", "Abandon")
                }
                ActionIdentifier.TaskTimeout -> {
                    clickStreamEventManager.trackEvent(stateMachine.coordinator?.pageUrl, "TIMEOUT")
                    operation.putParam("reason", "Timeout")
                }
                ActionIdentifier.TaskValidate -> {
                    operation.putParam("reason", "Validate")
                    // This cast assumes that any ValidateTask action reaching here is a
                    // TaskAction; any other type throws ClassCastException.
                    sendInterceptNotification(operation, (action as TaskAction).taskPayload)
                }
                else  -> {
                }
            }
        }
        syncHttpOperationQueue.enqueue(operation)
    }

    /**
     * Starts the navigation chronometer with the stored navigation time, if any.
     *
     */
    private fun restoreNavigationTime() {
        val taskInfoModel = taskInfoManager.taskInfoModel
        // Zero or negative stored time means there is no previous navigation to resume, so the
        // chronometer is left untouched.
        if (taskInfoModel.timeoutMilliseconds > 0) {
            // Starts the timer with the previous time
            navigationTaskChronometer.start(taskInfoManager.taskInfoModel.timeoutMilliseconds)
        }
    }

    /**
     * Restores video recording in case of a video task.
     *
     */
    private fun restoreRecording() {
        if (taskInfoManager.isVideoQuestion) {
            blockUrlCheckManager.configure(taskInfoManager.taskInfoModel.sessionReplayInfo)
            // The block flag is cleared before resuming so that the restored recording is not
            // suppressed by a state left from a blocked URL.
            recordManager.setBlockRecord(false)
            recordManager.resume()
            recordManager.addEvent(stateMachine.coordinator)
            // Starts the recording
            recordManager.start(taskInfoManager.taskInfoModel.sessionReplayInfo)
        }
    }

    /**
     * Sets up automatic touch intercept if set.
     *
     */
    private fun setupTouchIntercept() {
        if (DimensionsKt2.isNonZero(resourceManager.resources.testEnabled)) {
            // In case of a timed study enables the automatic intercept
            if (resourceManager.resources.isTimedEnabled) {
                // TBM mode relies on URL intercepts instead of the automatic touch intercept.
                if (studyManager.taskType != TaskType.TBM) {
                    automaticTouchInterceptManager.activity = stateMachine.coordinator?.currentActivity
                    automaticTouchInterceptManager.start()
                }
            }
        }
    }

    /**
     * Initializes video recording in case of a TBM task.
     *
     */
    private fun initRecording() {

        if (studyManager.taskType == TaskType.TBM) {
            // Removes TaskBar from the recording
            if (taskInfoManager.taskInfoModel.isShowTaskDescription.not()) {
                stateMachine.coordinator?.orientationInfo?.reset()
            }
            if (resourceManager.resources.isRecordAllViews.not()) {
                val orientationInfo = stateMachine.coordinator?.orientationInfo
                // Adds the initial view to the recording
                recordManager.addView(orientationInfo?.view)
            }
        }
    }

    /**
     * Starts and tracks the task.
     *
     */
    private fun sendTaskStart() {
        val taskCode = taskInfoManager.taskInfoModel.taskCode
        clickStreamEventManager.startTask(taskCode, studyManager.taskId)
        clickStreamEventManager.trackEvent(stateMachine.coordinator?.pageUrl, "START")
    }

    private fun startFaceTime() {
        if (taskInfoManager.taskInfoModel.isFaceTimeEnabled) {
            // Face time starts only when the required camera and audio permissions are already
            // granted; otherwise the task runs without it.
            if (permissionsUtils.checkPermissions(taskInfoManager.taskInfoModel.isFaceTimeVideo, taskInfoManager.taskInfoModel.isFaceTimeAudio)) {
                faceTimeManager.startRecording()
            }
        }
    }

    /**
     * Handles task interactions as well as the ones related to the task.
     *
     */
    override fun handleAction(action: Action2) {
        val currentActivity = stateMachine.coordinator
        when (action.identifier) {
            ActionIdentifier.TaskBarReadMore -> {
                setRecording(false)
                stateMachine.changeStateByType(InnerBrowserTaskController::class)
            }
            ActionIdentifier.TaskSuccess,
            ActionIdentifier.TaskAbandon -> {
                setRecording(false)
                endTask(action)
            }
            ActionIdentifier.TaskAlertConfirmSuccess, ActionIdentifier.TaskAlertConfirmAbandon -> {
                // Both confirm and cancel alerts end the task through the dialog callback rather
                // than immediately.
                stateMachine.showActionDialog(action as QuitAction, { endTask(action) })
            }
            ActionIdentifier.TaskAlertConfirmQuit -> {
                // The finishStudy call is skipped when there is no coordinator.
                stateMachine.showActionDialog(action as QuitAction, { currentActivity?.finishStudy(true) })
            }
            ActionIdentifier.TaskNotifyInterceptQuestion, ActionIdentifier.TaskNotifyURLCondition -> {
                notifyIntercept(action as TaskAction)

                // Resolves the intercept and continues with the queue
                stateMachine.processNextStoredAction()
            }
            ActionIdentifier.AppDidEnterBackground -> {
                faceTimeManager.stopRecording()
                navigationTaskChronometer.pause()
                taskElapsedTimeManager.onBackground()
                // Pause passes true and resume passes false to setRecordingEnabled; this pairing
                // must be kept if either branch changes.
                recordManager.setRecordingEnabled(true)
            }
            ActionIdentifier.AppWillEnterForeground -> {
                faceTimeManager.startPreview()
                navigationTaskChronometer.resume()
                taskElapsedTimeManager.onForeground()
                recordManager.setRecordingEnabled(false)

                val eventAction = actionFactory.createAction(ActionIdentifier.EventReceived) as EventReceivedAction
                val event = eventManager.createEvent(GestureType.RESUME_APP)
                eventAction.payload = event
                // The resume is re-dispatched as an EventReceived action so it goes through the
                // state machine like other gestures.
                stateMachine.handleAction(eventAction)
                // Face time is restarted after the resume event, and again only if permissions are
                // still granted.
                startFaceTime()
            }
            ActionIdentifier.RotateDevice -> {
                faceTimeManager.startPreview()
                val eventAction = actionFactory.createAction(ActionIdentifier.EventReceived) as EventReceivedAction
                val event = eventManager.createEvent(GestureType.ROTATION)
                eventAction.payload = event
                stateMachine.handleAction(eventAction)
            }
            ActionIdentifier.ClickJsEventReceived -> {
                // A smart cast lets the next lines read jsonData; a different action type throws
                // here.
                action as ClickJsEventAction
                if (studyManager.taskType == TaskType.TBM) {
                    clickStreamEventManager.addJsEvent(action.jsonData)
                }
            }
            ActionIdentifier.URLHasChanged -> {
                if (studyManager.taskType == TaskType.TBM) {
                    val openEventUrl = (action as UrlChangedAction).url
                    // A null URL is ignored; a malformed non-null URL is not tracked in the click
                    // stream.
                    if (openEventUrl != null) {
                        try {
                            clickStreamEventManager.trackUrl(URL(openEventUrl))
                        } catch (e: MalformedURLException) {
                        }
                        // Notifies the Record manager if needs to stop or start the recording
                        recordManager.setBlockRecord(blockUrlCheckManager.isUrlAllowed(openEventUrl).not())
                        // Track the new URL for possible intercept
                        urlInterceptManager.dispatchUrl(openEventUrl)
                    }
                }
            }
            ActionIdentifier.EventReceived -> {
                val event = (action as EventReceivedAction).payload
                if (event != null) {
                    // UNKNOWN gestures are left out of the recording but, in TB mode, are still
                    // added to the click stream.
                    if (event.gestureType != GestureType.UNKNOWN) {
                        recordManager.addEvent(event.gestureType)
                    }
                    if (studyManager.taskType == TaskType.TB) {
                        clickStreamEventManager.addEvent(event)
                    }
                }
            }
            ActionIdentifier.ScreenTouched -> {
                action as ScreenTouchedAction
                recordManager.onTouchEvent(action.touchEvent)
            }
            else  -> {
                // Any action not listed is forwarded to the state machine instead of being dropped
                // silently.
                stateMachine.handleUnimplementedAction(action)
            }
        }
    }

    /**
     * Passes the recording state to the record manager unless the recording flag of the resources model is set.
     *
     */
    protected fun setRecording(enabled: Boolean) {
        // When the resources flag is set, calls here never change the record manager.
        if (resourceManager.resources.isRecordingEnabled.not()) {
            recordManager.setRecordingEnabled(enabled)
        }
    }

    /**
     * Resets the task information.
     *
     */
    protected fun resetTaskInfo() {
        taskInfoManager.reset()
    }

    /**
     * Starts the task and initializes all the necessary processes.
     *
     */
    protected fun startTask() {
        logger.logInfo(logTag, "L02E002", "Task started: ${taskInfoManager.taskInfoModel.titleText}")
        logger.stop()
        taskInfoManager.setRunning(true)
        // The navigation time and recording are restored before the START event is tracked, so
        // resumed tasks keep their earlier state.
        restoreNavigationTime()
        restoreRecording()
        setupTouchIntercept()
        initRecording()
        sendTaskStart()
        startFaceTime()
        // Timer to preserve the time of the task
        taskElapsedTimeManager.start()
    }
}
