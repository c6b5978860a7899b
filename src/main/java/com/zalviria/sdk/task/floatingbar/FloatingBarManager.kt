/*
 * Builds and wires the floating task bar. setup fills the shared FloatingBarModel from the mapper,
 * creates the bar and its accessory view around that model, and in one case registers the bar with
 * the recorder. Both views report user events through one listener. That listener either hands an
 * action identifier straight to the state machine or first raises a confirmation alert built from
 * the model's texts. buildPresentationConfig reads the accessory view's arrowSize, so it only has
 * an effect after setup, and release restarts the face-time preview and tears down both views.
 */
package com.zalviria.sdk.task.floatingbar

import android.app.Activity
import com.zalviria.sdk.ActionFactory
import com.zalviria.sdk.ActionIdentifier
import com.zalviria.sdk.DeviceUtils
import com.zalviria.sdk.QuitAction
import com.zalviria.sdk.ResourceManager
import com.zalviria.sdk.TaskData as SessionManager
import com.zalviria.sdk.StateMachine
import com.zalviria.sdk.TaskEventListener
import com.zalviria.sdk.VideoRecordManager
import com.zalviria.sdk.facetime.FaceTimeManager
import com.zalviria.sdk.facetime.FaceTimeView
import com.zalviria.sdk.log.Logger
import com.zalviria.sdk.presentation.PresentationBounds
import javax.inject.Inject

class FloatingBarManager {
  var floatingBarView: FloatingBarView? = null
    private set
  var accessoryView: FloatingBarAccessoryView? = null
    private set
  val model = FloatingBarModel()

  /**
   * Passed to both views, so a callback from either one triggers the same state machine step.
   * stateMachine is only read when a callback fires, so injection must have happened by then.
   */
  private val actionListener = object : TaskEventListener {
    override fun onFinish() {
      stateMachine.handleActionIdentifier(ActionIdentifier.TaskBarReadMore)
    }

    override fun onStart() {
      stateMachine.handleActionIdentifier(ActionIdentifier.TaskBarDismiss)
    }

    override fun onResume() {
      showAlert(model.dialogQuitButtonConfirmationMessage,
                ActionIdentifier.TaskAlertConfirmQuit)
    }

    override fun onStop() {
      if (model.hasConfirmationMessage()) {
        showAlert(model.dialogAbandonButtonConfirmationMessage,
                  ActionIdentifier.TaskAlertConfirmAbandon)
      } else {
        stateMachine.handleActionIdentifier(ActionIdentifier.TaskAbandon)
      }
    }

    override fun onPause() {
      if (model.hasConfirmationMessage()) {
        // One-button layouts show the single-button text and the others show the success text;
        // both confirm with TaskAlertConfirmSuccess.
        val message = if (model.hasOnlySingleButton()) {
          model.dialogSingleButtonConfirmationMessage
        } else {
          model.dialogSuccessButtonConfirmationMessage
        }
        showAlert(message, ActionIdentifier.TaskAlertConfirmSuccess)
      } else {
        stateMachine.handleActionIdentifier(ActionIdentifier.TaskSuccess)
      }
    }
  }

  /**
   * Every lateinit dependency below must be injected before setup or any listener callback runs,
   * otherwise access throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var logger: Logger
  @Inject
  lateinit var actionFactory: ActionFactory
  @Inject
  lateinit var faceTimeManager: FaceTimeManager
  @Inject
  lateinit var recordManager: VideoRecordManager
  @Inject
  lateinit var sessionManager: SessionManager
  @Inject
  lateinit var deviceUtils: DeviceUtils
  @Inject
  lateinit var floatingBarModelMapper: FloatingBarModelMapper
  @Inject
  lateinit var resourcesManager: ResourceManager
  @Inject
  lateinit var stateMachine: StateMachine

  fun setup(activity: Activity) {
    floatingBarModelMapper.populate(model)

    floatingBarView = FloatingBarView(activity, model, actionListener)
    accessoryView = FloatingBarAccessoryView(activity, model, actionListener)

    if (!resourcesManager.resources.isRecordingEnabled) {
      recordManager.setRecordingEnabled(true)
    } else if (resourcesManager.resources.isRecordingEnabled &&
               !resourcesManager.resources.isRecordAllViews) {
      // The bar itself is added to the recorder only when recording is on but not set to cover all
      // views.
      recordManager.addView(floatingBarView)
    }
  }

  fun setFaceTimeView(faceTimeView: FaceTimeView?) {
    if (faceTimeView != null) {
      floatingBarView?.attachFaceTimeView(faceTimeView)
    }
  }

  fun buildPresentationConfig(): PresentationBounds {
    // The accessory arrow size goes to the right padding when the arrow is shown, otherwise to the top padding.
    val hasArrow = deviceUtils.isTablet() && deviceUtils.isLandscape()
    val minLeftPadding = 20
    // Example: on a landscape tablet with arrowSize 12, right padding is 32 and top is 20; on
    // other devices top is 32 and right is 20. A null accessory view counts as 0.
    val minRightPadding = 20 + if (hasArrow) accessoryView?.arrowSize ?: 0 else 0
    val bottomPadding = 20
    val topPadding = 20 + if (hasArrow) 0 else accessoryView?.arrowSize ?: 0

    return PresentationBounds(5f, topPadding, bottomPadding, minLeftPadding, minRightPadding, null, 400, true)
  }

  fun release() {
    faceTimeManager.startPreview()
    accessoryView?.detach()
    floatingBarView?.dispose()
  }

  private fun showAlert(message: String, actionIdentifier: ActionIdentifier) {
    // The cast throws ClassCastException if the factory returns anything other than a QuitAction
    // for this identifier.
    val action = actionFactory.createAction(actionIdentifier) as QuitAction
    action.setMessage(message)
    action.setConfirmText(model.dialogButtonAcceptText)
    action.setCancelText(model.dialogButtonCancelText)
    stateMachine.handleAction(action)
  }
}
