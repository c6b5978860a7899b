/*
 * Runs one video question from setup to upload. start fills the model from the task's video
 * question data, builds the view, and creates a camera recorder that writes to an mp4 in the app's
 * files directory named after the question id, then opens the camera. The view reports taps and
 * timer events back through the VideoQuestionActions callbacks, and each one moves currentState
 * through applyState, which updates both the view and the camera. On confirmation an upload packet
 * is queued and the state machine is notified, while camera failures become VideoQuestionTechError
 * actions. All lateinit fields must be set before start, and reset discards everything start
 * built.
 */
package com.zalviria.sdk.videoquestion

import android.app.Activity
import android.graphics.SurfaceTexture

import com.zalviria.sdk.ActionFactory
import com.zalviria.sdk.QuitAction
import com.zalviria.sdk.UrlChangedAction
import com.zalviria.sdk.ActionIdentifier
import dagger.Lazy
import javax.inject.Provider
import com.zalviria.sdk.ResourceManager
import com.zalviria.sdk.StateMachine
import com.zalviria.sdk.TaskData
import com.zalviria.sdk.SurveyManager
import com.zalviria.sdk.UrlGenerator
import com.zalviria.sdk.VideoQuestionActions
import com.zalviria.sdk.VideoQuestionUploadOperation
import com.zalviria.sdk.camera.CameraRecorder
import com.zalviria.sdk.facetime.FaceTimeManager
import com.zalviria.sdk.log.Logger

import java.io.File

class VideoQuestionManager : VideoQuestionActions {
    lateinit var videoQuestionModelMapper: VideoQuestionParser
    lateinit var resourceManager: ResourceManager
    lateinit var actionFactory: ActionFactory
    lateinit var providerVideoQuestionPacket: Provider<VideoQuestionUploadOperation>
    lateinit var queueManager: SurveyManager
    lateinit var faceTimeManager: FaceTimeManager
    lateinit var studyManager: TaskData
    lateinit var stateMachine: StateMachine
    lateinit var auxiliaryManager: UrlGenerator
    lateinit var log: Lazy<Logger>
    var model = VideoQuestionModel()
    var videoView: VideoQuestionView? = null
    private var currentState = VideoQuestionPhase.INITIAL_RECORDING
    private var cameraController: CameraRecorder? = null
    private var recordingFile: File? = null

    /**
     * Stores the phase, then updates the view and camera for it; the null-safe calls do nothing
     * once reset has cleared the view and recorder.
     */
    private fun applyState(newState: VideoQuestionPhase){
        currentState = newState
        when (newState){
            VideoQuestionPhase.INITIAL_RECORDING -> videoView?.showReadyState()
            VideoQuestionPhase.PREPARE_RECORDING -> videoView?.showRecordingState()
            VideoQuestionPhase.RECORDING -> videoView?.showStopState()
            VideoQuestionPhase.UPLOAD_RECORDING -> {
                // The recorder is reset and both timers stopped before the submit screen is shown,
                // so a countdown still in progress cannot later call onRecordingStarted.
                cameraController?.resetRecorder()
                videoView?.stopTimers()
                videoView?.showSubmitState()
            }

            VideoQuestionPhase.CONFIRMED_RECORDING -> {
                // The camera is released before the upload is queued; the packet takes the
                // question id, the recording file set in start and the model's upload URL.
                cameraController?.releaseCamera()
                val packet = providerVideoQuestionPacket.get()
                packet.setQuestionId(model.questionId)
                packet.setVideoFile(recordingFile)
                packet.setUploadUrl(model.uploadURL)
                queueManager.enqueue(packet)
                // The state machine hears VideoQuestionSubmit only after the packet is in the
                // queue.
                stateMachine.handleActionIdentifier(ActionIdentifier.VideoQuestionSubmit)
            }
        }
    }

    /**
     * The model is filled before the view is built because the view's constructor reads its texts
     * and colors. For question id 42 the recording goes to filesDir/42.mp4.
     */
    fun start(activity: Activity){
        videoQuestionModelMapper.fillFromJson(model, studyManager.videoQuestion)
        videoView = VideoQuestionView(activity, model, this)
        recordingFile = File(activity.filesDir, model.questionId.toString() + ".mp4")
        cameraController = CameraRecorder(activity)
        cameraController?.setErrorListener(object : CameraRecorder.ErrorListener{
            override fun onError(e: Exception) {
                log.get().logWarning("UZVideoQuestionManager", "L22E002", "Error capturing video: " + e.localizedMessage)
                // The cast expects the factory to return a UrlChangedAction for this identifier
                // and throws ClassCastException otherwise; the exception message travels in the
                // action's URL field.
                val action = actionFactory.createAction(ActionIdentifier.VideoQuestionTechError) as UrlChangedAction
                action.setUrl(e.localizedMessage)
                stateMachine.handleAction(action)
            }

        })
        cameraController?.setOutputFile(recordingFile)
        cameraController?.setQuality(faceTimeManager.toQuality(model.videoQuality))
        cameraController?.setFrontCamera(model.isFrontalCamera)
        startCamera()
    }

    /**
     * Called by the view once its TextureView surface is available, which covers the case where
     * startCamera ran earlier and could only pass a null texture.
     */
    override fun onCameraSurface(surfaceTexture: SurfaceTexture){
        cameraController?.startPreview(surfaceTexture)
    }

    /**
     * Stops the countdown, the elapsed-time display and the recording, but leaves the phase
     * unchanged.
     */
    fun pauseRecording(){
       videoView?.stopTimers()
        cameraController?.stopRecording()
    }

    fun resumeCamera(){
        cameraController?.restartPreview()
    }

    /**
     * The submit phase is kept, so reopening the camera after a pause leaves the review screen in
     * place; any other phase restarts at the ready screen.
     */
    fun startCamera(){
        if (currentState != VideoQuestionPhase.UPLOAD_RECORDING){
            applyState(VideoQuestionPhase.INITIAL_RECORDING)
        }
        // Opening the camera or starting the preview can throw, and the failure is reported as the
        // same tech-error action the recorder's error listener uses.
        try {
            cameraController?.openCamera()
            cameraController?.startPreview(videoView?.getCameraSurfaceTexture())
        }catch (e:Exception) {
            val action = actionFactory.createAction(ActionIdentifier.VideoQuestionTechError) as UrlChangedAction
            action.setUrl(e.localizedMessage)
            stateMachine.handleAction(action)
        }
    }


    /**
     * Builds the quit confirmation from resource texts and hands it to the state machine; the
     * phase is not changed here.
     */
    fun showQuitAlert(){
        val action = actionFactory.createAction(ActionIdentifier.VideoQuestionQuit) as QuitAction
        action.setTitle(resourceManager.resources.confirmText)
        action.setMessage(resourceManager.resources.cancelMessage)
        action.setConfirmText(resourceManager.resources.cancelOk)
        action.setCancelText(resourceManager.resources.cancelCancel)
        stateMachine.handleAction(action)
    }

    /**
     * Jumps straight to PREPARE_RECORDING from any phase; the view uses it for the record-again
     * control on the submit screen.
     */
    override fun onPrepareRecording(){
        applyState(VideoQuestionPhase.PREPARE_RECORDING)
    }

    /**
     * Maps the single main button to the next phase; for example, a tap during RECORDING moves to
     * UPLOAD_RECORDING. CONFIRMED_RECORDING has no successor, so further taps do nothing.
     */
    override fun onNextAction(){
        when (currentState){
            VideoQuestionPhase.INITIAL_RECORDING-> applyState(VideoQuestionPhase.PREPARE_RECORDING)
            VideoQuestionPhase.PREPARE_RECORDING-> applyState(VideoQuestionPhase.RECORDING)
            VideoQuestionPhase.RECORDING-> applyState(VideoQuestionPhase.UPLOAD_RECORDING)
            VideoQuestionPhase.UPLOAD_RECORDING-> applyState(VideoQuestionPhase.CONFIRMED_RECORDING)
            else -> {}
        }
    }

    /**
     * Only notifies the state machine; the phase is untouched and the camera is not released here.
     */
    override fun onSkip(){
        stateMachine.handleActionIdentifier(ActionIdentifier.VideoQuestionSkip)
    }

    /**
     * Releases the camera and drops the model, view and file, so start must run again before the
     * camera or view can be used.
     */
    fun reset(){
        currentState = VideoQuestionPhase.INITIAL_RECORDING
        recordingFile = null
        cameraController?.releaseCamera()
        cameraController = null
        model = VideoQuestionModel()
        videoView = null
    }

    /**
     * Called when the view's countdown ends; the phase switches to RECORDING, which shows the stop
     * button, before the recorder starts.
     */
    override fun onRecordingStarted(){
        applyState(VideoQuestionPhase.RECORDING)
        cameraController?.startRecording()
    }

    /**
     * Called when the view's recording time limit is reached, and moves to the submit screen
     * without a tap.
     */
    override fun onUploadRequested(){
        applyState(VideoQuestionPhase.UPLOAD_RECORDING)
    }
}
