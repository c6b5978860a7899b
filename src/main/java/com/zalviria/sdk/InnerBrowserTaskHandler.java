/*
 * Drives the task state that either shows a task description in the inner browser or starts the
 * task at once, and maps browser actions onto the state machine. attachActivity hands a
 * PresentCallback to whenActivityReady. The callback dismisses any orientation screen, clears the
 * busy flag, initialises face time from TaskInfoManager data, then branches on
 * isShowTaskDescription. Starting a task locks input, clears the content and enqueues a START_TASK
 * ActionOperation on the SyncHttpOperationQueue, with the state machine as listener. WebViewNext
 * reaches that same start path, WebViewQuit shows a dialog whose callback finishes the current
 * study, and handleAction never calls super.
 */
package com.zalviria.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.browser.InnerBrowserView;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

public final class InnerBrowserTaskHandler extends BaseActionHandler {
    /**
     * Must be injected before the present callback or detachActivity runs; both throw otherwise.
     */
    public InnerBrowserManager innerBrowserManager;

    public TaskInfoManager taskInfoManager;

    public SyncHttpOperationQueue syncHttpOperationQueue;

    /**
     * A Provider instead of an instance, so each task start takes its ActionOperation from get()
     * instead of reusing one.
     */
    public Provider<ActionOperation> flowOperation;

    public FaceTimeManager faceTimeManager;

    /**
     * Static entry point that forwards to submitStartTask. The present callback uses it when no
     * description is shown.
     */
    public static final void startTask(InnerBrowserTaskHandler handler) {
        handler.submitStartTask();
    }

    private final void submitStartTask() {
        // The presentation is locked, emptied and presented before the request is queued.
        getPresentationManager().lockInput().withShowContentContainer().withRemoveContent().present();

        Provider<ActionOperation> flowOperation = this.flowOperation;
        if (flowOperation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowOperation");
        }
        // Each call takes its own operation from the provider, then types it START_TASK with the
        // state machine as listener.
        ActionOperation startOp = flowOperation.get();
        startOp.setActionType(ActionType.START_TASK);
        startOp.setListener(getStateMachine());

        SyncHttpOperationQueue syncHttpOperationQueue = this.syncHttpOperationQueue;
        if (syncHttpOperationQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syncHttpOperationQueue");
        }
        // Fails before enqueueing if the provider returned null.
        Intrinsics.checkExpressionValueIsNotNull(startOp, "operation");
        syncHttpOperationQueue.enqueue(startOp);
    }

    public final InnerBrowserManager getInnerBrowserManager() {
        InnerBrowserManager manager = this.innerBrowserManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("innerBrowserManager");
        }
        return manager;
    }

    /**
     * TaskValidate, TaskNotifyInterceptQuestion and TaskNotifyURLCondition are stored on the state
     * machine. WebViewNext starts the task, WebViewQuit asks for confirmation, and any other
     * identifier goes to handleUnimplementedAction.
     */
    @Override
    public void handleAction(Action2 action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        ActionIdentifier actionType = action.getIdentifier();
        switch (actionType) {
            case TaskValidate:
            case TaskNotifyInterceptQuestion:
                getStateMachine().storeAction(action);
                break;
            case TaskNotifyURLCondition:
                getStateMachine().storeAction(action);
                break;
            case WebViewNext:
                submitStartTask();
                break;
            case WebViewQuit:
                final class QuitCallback extends Lambda implements Function0 {
                    QuitCallback() {
                        super(0);
                    }

                    // Does nothing if the state machine has no coordinator; otherwise finishStudy
                    // receives true.
                    public final void finishCurrentStudy() {
                        BaseStudy currentStudy = getStateMachine().getCoordinator();
                        if (currentStudy != null) {
                            currentStudy.finishStudy(true);
                        }
                    }

                    @Override
                    public Object invoke() {
                        finishCurrentStudy();
                        return Unit.INSTANCE;
                    }
                }

                // The action is cast to QuitAction, so a WebViewQuit carried by another Action2
                // type throws ClassCastException. In the Kotlin $default call, mask 4 marks the
                // third declared parameter, passed as null, as taking its default value.
                StateMachine.showActionDialog$default(getStateMachine(), (QuitAction) action, new QuitCallback(), null, 4, null);
                break;
            default:
                getStateMachine().handleUnimplementedAction(action);
                break;
        }
    }

    final class PresentCallback extends Lambda implements Function1 {

        PresentCallback() {
            super(1);
        }

        public final void showPresentation(ZalviriaActivity it) {
            Intrinsics.checkParameterIsNotNull(it, "activity");

            // A missing coordinator or orientation screen is skipped, not treated as an error.
            BaseStudy studyState = getStateMachine().getCoordinator();

            if (studyState != null) {
                TaskScreen orientationInfo = studyState.getOrientationInfo();
                if (orientationInfo != null) {
                    orientationInfo.dismiss();
                }
            }

            // Busy is cleared before face time is initialised and before either branch runs.
            getStateMachine().setBusy(false);

            // Face time gets the activity, the task code, the session replay info, and the audio
            // and video flags from the task info model.
            getFaceTimeManager().init(it, getTaskInfoManager().taskData.getCode(), getTaskInfoManager().getTaskInfoModel().getSessionReplayInfo(), getTaskInfoManager().getTaskInfoModel().isFaceTimeAudio(), getTaskInfoManager().getTaskInfoModel().isFaceTimeVideo());

            // Either show the inner browser first or start the task right away
            if (getTaskInfoManager().getTaskInfoModel().isShowTaskDescription()) {
                // The activity is attached before getBrowserView; a null result from it throws
                // before presenting.
                getInnerBrowserManager().attachActivity(it);
                PresentationManager presentationManager = getPresentationManager().withFullscreenBounds();

                InnerBrowserManager innerBrowserManager = getInnerBrowserManager();

                InnerBrowserView innerBrowserView = innerBrowserManager.getBrowserView();
                if (innerBrowserView == null) {
                    Intrinsics.throwNpe();
                }
                presentationManager.setContent(innerBrowserView).withShowContentContainer().withPresent().present();
            } else {
                startTask(InnerBrowserTaskHandler.this);
            }
        }

        /**
         * Casts to ZalviriaActivity and always returns Unit.
         */
        @Override
        public Object invoke(Object p1) {
            showPresentation((ZalviriaActivity) p1);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void attachActivity() {
        getPresentationManager().whenActivityReady(new PresentCallback());
    }

    /**
     * The browser is released before the content is removed, and no present() follows here.
     */
    @Override
    public void detachActivity() {
        InnerBrowserManager innerBrowserManager = this.innerBrowserManager;
        if (innerBrowserManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("innerBrowserManager");
        }
        innerBrowserManager.release();
        getPresentationManager().withRemoveContent();
    }

    /**
     * Throws while the injector has not set taskInfoManager.
     */
    public final TaskInfoManager getTaskInfoManager() {
        TaskInfoManager manager = this.taskInfoManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taskInfoManager");
        }
        return manager;
    }

    public final FaceTimeManager getFaceTimeManager() {
        FaceTimeManager manager = this.faceTimeManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("faceTimeManager");
        }
        return manager;
    }
}
