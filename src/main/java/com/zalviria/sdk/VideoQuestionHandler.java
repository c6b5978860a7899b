/*
 * Runs the video-question step. Attaching waits for the activity, starts VideoQuestionManager and
 * presents its video view full screen; detaching pauses recording and removes that content.
 * onAction sends submit, skip, tech-error, quit and questionnaire actions to private helpers. It
 * sends lifecycle, rotation and back-button events to the manager's camera, recording and alert
 * calls. Several outcomes hand off to the inner browser or switch the state machine to
 * QuestionnaireController. Questionnaire submission goes out as a SUBMIT_QUESTIONNAIRE operation
 * on the synchronous queue, with the state machine as listener.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;
import com.zalviria.sdk.videoquestion.VideoQuestionManager;
import com.zalviria.sdk.videoquestion.VideoQuestionView;

public final class VideoQuestionHandler
extends BaseActionHandler
{
  public SyncHttpOperationQueue syncHttpOperationQueue;
  
  public InnerBrowserManager innerBrowserManager;
  
  public Provider<ActionOperation> flowOperation;
  
  public VideoQuestionManager videoQuestionManager;
  
  @Override
  public void attachActivity()
  {
    getPresentationManager().whenActivityReady(new Function1()
    {
      public Object invoke(Object param)
      {
        invoke((ZalviriaActivity)param);
        return Unit.INSTANCE;
      }
      
      // The manager is started before its video view is read. A null view after start throws
      // NullPointerException instead of presenting.
      private void invoke(ZalviriaActivity activity)
      {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        getVideoQuestionManager().start(activity);
        PresentationManager presentationManager = getPresentationManager().withFullscreenBounds();
        VideoQuestionView localVideoQuestionView = getVideoQuestionManager().getVideoView();
        if (localVideoQuestionView == null) {
          Intrinsics.throwNpe();
        }
        presentationManager.setContent(localVideoQuestionView).withShowContentContainer().withPresent().present();
        getLogger().logInfo(getLogTag(), "L22E003", "VideoQuestion presented");
      }
    });
  }
  
  @Override
  public void detachActivity()
  {
    // Every detach asks for the recording pause before removing content, the same call the
    // background event makes.
    getLogger().logInfo(getLogTag(), "L22E006", "VideoQuestion dismissed");
    VideoQuestionManager videoQuestion = this.videoQuestionManager;
    if (videoQuestion == null) {
      Intrinsics.throwUninitializedPropertyAccessException("videoQuestionManager");
    }
    videoQuestion.pauseRecording();
    getPresentationManager().withRemoveContent();
  }
  
  @Override
  public void onAction(Action2 action)
  {
    Intrinsics.checkParameterIsNotNull(action, "action");
    ActionIdentifier localActionType = action.getIdentifier();
    VideoQuestionManager videoQuestion;
    // This switch uses break rather than return, but each case still ends the method. Unknown
    // actions go to handleUnimplementedAction.
    switch (localActionType)
    {
    case VideoQuestionSubmit: 
      submitVideoQuestion();
      break;
    case VideoQuestionSkip: 
      skipVideoQuestion();
      break;
    case VideoQuestionTechError: 
      handleTechError((UrlChangedAction)action);
      break;
    case VideoQuestionQuit: 
      showQuitConfirmation((QuitAction)action);
      break;
    case WebViewNext: 
      submitQuestionnaire((WebViewNextAction)action);
      break;
    case AppDidEnterBackground: 
      // Going to background pauses recording. Coming back calls startCamera, while rotation calls
      // resumeCamera, so the two events reach different manager methods.
      videoQuestion = this.videoQuestionManager;
      if (videoQuestion == null) {
        Intrinsics.throwUninitializedPropertyAccessException("videoQuestionManager");
      }
      videoQuestion.pauseRecording();
      break;
    case AppWillEnterForeground: 
      videoQuestion = this.videoQuestionManager;
      if (videoQuestion == null) {
        Intrinsics.throwUninitializedPropertyAccessException("videoQuestionManager");
      }
      videoQuestion.startCamera();
      break;
    case RotateDevice: 
      videoQuestion = this.videoQuestionManager;
      if (videoQuestion == null) {
        Intrinsics.throwUninitializedPropertyAccessException("videoQuestionManager");
      }
      videoQuestion.resumeCamera();
      break;
    // Back does not quit directly; it only asks the manager to show its quit alert.
    case BackButtonPressed: 
      videoQuestion = this.videoQuestionManager;
      if (videoQuestion == null) {
        Intrinsics.throwUninitializedPropertyAccessException("videoQuestionManager");
      }
      videoQuestion.showQuitAlert();
      break;
    default: 
      getStateMachine().handleUnimplementedAction(action);
    }
  }
  
  public final VideoQuestionManager getVideoQuestionManager()
  {
    VideoQuestionManager localVideoQuestionManager = this.videoQuestionManager;
    if (localVideoQuestionManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("videoQuestionManager");
    }
    return localVideoQuestionManager;
  }
  
  /**
   * On this path the dialog callback finishes the whole study through the coordinator, if one
   * exists, rather than aborting uploads as UploadBarHandler does.
   */
  private void showQuitConfirmation(final QuitAction quitAction)
  {
    StateMachine machine = getStateMachine();
    StateMachine.showActionDialog$default(machine, quitAction, new Function0()
    {
      public final Object invoke()
      {
        BaseStudy coordinator = getStateMachine().getCoordinator();
        if (coordinator != null) {
          coordinator.finishStudy(true);
        }
        return Unit.INSTANCE;
      }
    }, null, 4, null);
  }
  
  /**
   * Loads the URL carried by the action into the inner browser first, then switches state to
   * QuestionnaireController. The new state therefore starts after that page load has been
   * requested.
   */
  private void handleTechError(UrlChangedAction urlChangedAction)
  {
    InnerBrowserManager localInnerBrowserManager = this.innerBrowserManager;
    if (localInnerBrowserManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("innerBrowserManager");
    }
    localInnerBrowserManager.loadUrl(urlChangedAction.getUrl());
    getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(QuestionnaireController.class));
  }
  
  /**
   * Locks input and clears the screen before enqueueing. It then builds an operation whose
   * "questionsHidden" param holds the action's primary items and whose "questions" param holds its
   * secondary items.
   */
  private void submitQuestionnaire(WebViewNextAction webViewNextAction)
  {
    getPresentationManager().lockInput().withRemoveContent().present();
    Provider<ActionOperation> localProvider = this.flowOperation;
    if (localProvider == null) {
      Intrinsics.throwUninitializedPropertyAccessException("flowOperation");
    }
    ActionOperation localObject = localProvider.get();
    localObject.setActionType(ActionType.SUBMIT_QUESTIONNAIRE);
    localObject.putParam("questionsHidden", webViewNextAction.getPrimaryItems());
    localObject.putParam("questions", webViewNextAction.getSecondaryItems());
    localObject.setListener(getStateMachine());
    SyncHttpOperationQueue localOperationQueue = this.syncHttpOperationQueue;
    if (localOperationQueue == null) {
      Intrinsics.throwUninitializedPropertyAccessException("syncHttpOperationQueue");
    }
    localOperationQueue.enqueue(localObject);
  }
  
  /**
   * Removes the video content, locks input and closes the inner browser. No operation is queued
   * and the state is not changed here.
   */
  private void submitVideoQuestion()
  {
    getPresentationManager().withRemoveContent().lockInput();
    InnerBrowserManager localInnerBrowserManager = this.innerBrowserManager;
    if (localInnerBrowserManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("innerBrowserManager");
    }
    localInnerBrowserManager.closeBrowser();
  }
  
  private void skipVideoQuestion()
  {
    getLogger().logInfo(getLogTag(), "L22E004", "Skipping video question due to user's request");
    VideoQuestionManager localObject = this.videoQuestionManager;
    if (localObject == null) {
      Intrinsics.throwUninitializedPropertyAccessException("videoQuestionManager");
    }
    // The branch depends on the question's position. For a question that is not the last, the
    // inner browser is shown again; after the last one, the state machine moves to
    // QuestionnaireController. For example, skipping question 2 of 3 shows the browser, and
    // skipping 3 of 3 changes state.
    if (!localObject.getModel().isLastQuestion())
    {
      InnerBrowserManager localInnerBrowserManager = this.innerBrowserManager;
      if (localInnerBrowserManager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("innerBrowserManager");
      }
      localInnerBrowserManager.showBrowser();
    }
    else
    {
      getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(QuestionnaireController.class));
    }
  }
}
