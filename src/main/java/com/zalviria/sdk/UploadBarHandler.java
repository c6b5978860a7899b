/*
 * Drives the upload bar step of a study. On attach it waits for the activity, starts
 * UploadBarManager and presents its template view full screen. onAction maps each upload-bar
 * action to one of four outcomes: a queue flush, a quit dialog, a study finish or a template
 * reset. The injected fields are set by UploadBarHandlerMembersInjector before use, and each
 * access re-checks its field and throws UninitializedPropertyAccessException if injection never
 * happened. PresentationFinished makes the upload bar the queue's listener before the first flush,
 * so later queue events go to the bar.
 */
package com.zalviria.sdk;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import android.content.Context;

import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;
import com.zalviria.sdk.template.TemplateView;

public final class UploadBarHandler
extends BaseActionHandler
{
  public Context applicationContext;
  
  public SyncHttpOperationQueue syncHttpOperationQueue;
  
  public SurveyManager queueManager;
  
  public UploadBarManager uploadBarManager;
  
  public AlertDialogHelper uploadSessionManager;
  
  public Provider<ActionOperation> flowOperation;
  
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
      
      // Start must come before getTemplateView here. If the view is still null afterwards, the
      // call throws NullPointerException rather than presenting empty content.
      private void invoke(ZalviriaActivity activity)
      {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        getUploadBarManager().start(activity);
        PresentationManager presentationManager = getPresentationManager().withFullscreenBounds();
        TemplateView localTemplateView = getUploadBarManager().getTemplateView();
        if (localTemplateView == null) {
          Intrinsics.throwNpe();
        }
        presentationManager.setContent(localTemplateView).withShowContentContainer().withPresent().present();
        getLogger().logVerbose(getLogTag(), "L01E007", "Showing upload bar");
      }
    });
  }
  
  @Override
  public void detachActivity()
  {
    getPresentationManager().withRemoveContent();
  }
  
  @Override
  public void onAction(Action2 action)
  {
    Intrinsics.checkParameterIsNotNull(action, "action");
    ActionIdentifier localActionType = action.getIdentifier();
    // Each listed case returns on its own. Any action not listed falls through to the state
    // machine's unimplemented-action handler.
    switch (localActionType)
    {
    case UploadBarQuit: 
      showQuitConfirmation((QuitAction)action);
      return;
    case UploadComplete: 
      finishStudy();
      return;
    case RetryAsyncQueue: 
    {
      getLogger().logVerbose(getLogTag(), "L01E011", "Retry clicked");
      SurveyManager uploads = this.queueManager;
      if (uploads == null) {
        Intrinsics.throwUninitializedPropertyAccessException("queueManager");
      }
      uploads.forceFlush();
      return;
    }
    case PresentationFinished: 
    {
      SurveyManager uploads = this.queueManager;
      if (uploads == null) {
        Intrinsics.throwUninitializedPropertyAccessException("queueManager");
      }
      UploadBarManager uploadBar = this.uploadBarManager;
      if (uploadBar == null) {
        Intrinsics.throwUninitializedPropertyAccessException("uploadBarManager");
      }
      // The listener is set before the flush is forced, so the bar is registered for this flush
      // onward. The field is re-read and re-checked because the local variable is reused.
      uploads.setListener(uploadBar);
      uploads = this.queueManager;
      if (uploads == null) {
        Intrinsics.throwUninitializedPropertyAccessException("queueManager");
      }
      uploads.forceFlush();
      return;
    }
    case UploadBarConfirmQuit: 
    {
      SurveyManager uploads = this.queueManager;
      if (uploads == null) {
        Intrinsics.throwUninitializedPropertyAccessException("queueManager");
      }
      // Logged at error level with the number of packets still queued, for example "Abort clicked
      // with 3 pending packets". The study is then finished only if the state machine has a
      // coordinator.
      getLogger().logError(getLogTag(), "L01E012", "Abort clicked with " + uploads.size() + " pending packets");
      StateMachine machine = getStateMachine();
      BaseStudy study = machine.getCoordinator();
      if (study != null) {
        study.finishStudy(true);
      }
      return;
    }
    case RotateDevice: 
    {
      UploadBarManager uploadBar = this.uploadBarManager;
      if (uploadBar == null) {
        Intrinsics.throwUninitializedPropertyAccessException("uploadBarManager");
      }
      uploadBar.clearTemplate();
      return;
    }
    default: 
      getStateMachine().handleUnimplementedAction(action);
    }
  }
  
  /**
   * Used by the activity callback and the quit dialog callback. It throws
   * UninitializedPropertyAccessException instead of returning null.
   */
  public final UploadBarManager getUploadBarManager()
  {
    UploadBarManager localUploadBarManager = this.uploadBarManager;
    if (localUploadBarManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("uploadBarManager");
    }
    return localUploadBarManager;
  }
  
  /**
   * Hands the quit action to the state machine's dialog helper, together with a callback that
   * calls abort() on the upload bar manager. When that callback runs is decided by StateMachine.
   */
  private void showQuitConfirmation(final QuitAction quitAction)
  {
    StateMachine machine = getStateMachine();
    StateMachine.showActionDialog$default(machine, quitAction, new Function0()
    {
      public final Object invoke()
      {
        UploadBarHandler.this.getUploadBarManager().abort();
        return Unit.INSTANCE;
      }
    }, null, 4, null);
  }
  
  /**
   * Locks input and removes the bar before sending the finish request. It then enqueues an
   * ActionOperation of type FINISH_STUDY with the state machine as its listener, so the outcome is
   * reported to the state machine rather than to this handler.
   */
  private void finishStudy()
  {
    getPresentationManager().lockInput().withRemoveContent().present();
    Provider<ActionOperation> localProvider = this.flowOperation;
    if (localProvider == null) {
      Intrinsics.throwUninitializedPropertyAccessException("flowOperation");
    }
    // The operation is taken from the provider at call time, not fixed at injection time.
    ActionOperation localObject = localProvider.get();
    localObject.setActionType(ActionType.FINISH_STUDY);
    localObject.setListener(getStateMachine());
    SyncHttpOperationQueue localOperationQueue = this.syncHttpOperationQueue;
    if (localOperationQueue == null) {
      Intrinsics.throwUninitializedPropertyAccessException("syncHttpOperationQueue");
    }
    localOperationQueue.enqueue(localObject);
  }
}
