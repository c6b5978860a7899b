/*
 * Shows a questionnaire in the in-app browser and submits the answers. attachActivity attaches the
 * browser manager and presents its view once the activity is ready. WebViewNext locks input,
 * removes the content, and enqueues a SUBMIT_QUESTIONNAIRE operation on the HTTP queue with the
 * state machine as its listener. WebViewQuit confirms before finishing the study, other actions
 * are reported as unimplemented, and detachActivity stops the browser before removing content.
 */
package com.zalviria.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.browser.InnerBrowserView;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

public final class QuestionnaireController extends BaseActionHandler {

    public InnerBrowserManager innerBrowserManager;

    public final InnerBrowserManager getInnerBrowserManager() {
        return innerBrowserManager;
    }

    @Override
    public void handleAction(Action2 action) {
        switch (action.getIdentifier()) {

            case WebViewQuit:
                // callback handed to the quit dialog
                final class QuitCallback extends Lambda implements Function0 {
                    QuitCallback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onQuit();
                        return Unit.INSTANCE;
                    }

                    public final void onQuit() {
                        BaseStudy coordinator = QuestionnaireController.this.getStateMachine().getCoordinator();
                        if (coordinator != null) {
                            coordinator.finishStudy(true);
                        }
                    }
                }
                // The action is cast to QuitAction; a WebViewQuit of another type fails here
                // with a ClassCastException.
                StateMachine.showActionDialog$default(getStateMachine(), (QuitAction) action, new QuitCallback(), null, 4, null);

                return;

            case WebViewNext:
                // The action is cast to WebViewNextAction; a WebViewNext of another type fails here
                // with a ClassCastException.
                submitQuestionnaire((WebViewNextAction) action);

                return;

            default:
                getStateMachine().handleUnimplementedAction(action);
                return;
        }
    }

    @Override
    public void attachActivity() {
        // attach the browser once the activity is available, then show it
        final class ActivityCallback extends Lambda implements Function1 {
            ActivityCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onActivityReady((ZalviriaActivity) o);
                return Unit.INSTANCE;
            }

            /**
             * In this class, only this callback unlocks input and only submitQuestionnaire locks
             * it, so the two pair up across attach and submit.
             */
            public final void onActivityReady(ZalviriaActivity activity) {
                QuestionnaireController.this.getInnerBrowserManager().attachActivity(activity);
                PresentationManager presentationManager = QuestionnaireController.this.getPresentationManager().unlockInput();
                InnerBrowserView view = QuestionnaireController.this.getInnerBrowserManager().getBrowserView();
                presentationManager.setContent(view).withShowContentContainer().withPresent().present();
            }
        }
        getPresentationManager()
                .whenActivityReady(new ActivityCallback());
    }

    /**
     * Set by the members injector; in this class it is used only by submitQuestionnaire.
     */
    public SyncHttpOperationQueue syncHttpOperationQueue;

    /**
     * Kept as a supplier so each submission gets the operation value from flowOperation.get() at
     * submit time.
     */
    public Provider<ActionOperation> flowOperation;

    /**
     * For example, a WebViewNextAction becomes one operation whose questionsHidden param holds its
     * primary items and whose questions param holds its secondary items.
     */
    private final void submitQuestionnaire(WebViewNextAction actionSubmit) {
        PresentationManager presentationManager = getPresentationManager()
                .lockInput()
                .withRemoveContent();
        // Presents right away, so the lock and content removal take effect before the operation is
        // built and enqueued.
        presentationManager.present();

        ActionOperation operation = flowOperation.get();
        operation.setActionType(ActionType.SUBMIT_QUESTIONNAIRE);
        operation.putParam("questionsHidden", actionSubmit.getPrimaryItems());
        operation.putParam("questions", actionSubmit.getSecondaryItems());
        // The state machine is set as the listener before enqueueing, so the operation is fully
        // configured before the queue receives it.
        operation.setListener(getStateMachine());
        syncHttpOperationQueue.enqueue(operation);
    }

    @Override
    public void detachActivity() {
        // Stops the browser first, then removes the content.
        innerBrowserManager.stop();
        getPresentationManager()
                .withRemoveContent();
    }
}
