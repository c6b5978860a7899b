package com.zalviria.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

/**
 * Handles the initial questionnaire: submits answers on next and asks for confirmation before
 * quitting.
 */
public final class InitialQuestionnaireActionHandler extends BaseActionHandler {
    public InnerBrowserManager innerBrowserManager;

    public Provider<ActionOperation> flowOperationProvider;

    public SyncHttpOperationQueue syncHttpOperationQueue;

    public TaskData studyManager;

    public final InnerBrowserManager getInnerBrowserManager() {
        return innerBrowserManager;
    }

    public final TaskData getStudyManager() {
        return studyManager;
    }

    /**
     * Handles a received {@link Action}.
     *
     * @param action action received
     */
    @Override
    public void handleAction(final Action2 action) {
        ActionIdentifier actionType = action.getIdentifier();

        switch (actionType) {
            case WebViewNext: {
                // WebViewNext must carry an WebViewNextAction, or the cast fails.
                submitQuestionnaire((WebViewNextAction)action);
                return;
            }
            case WebViewQuit: {
                // mask 4 leaves the third argument at its default value
                StateMachine.showActionDialog$default(getStateMachine(),
                        (QuitAction)action,
                        new FinishStudyCallback(),
                        null, 4, null);
                return;
            }
            default: {
                getStateMachine().handleUnimplementedAction(action);
                return;
            }
        }
    }

    /**
     * Method callback when the state machine attaches a new activity.
     */
    @Override
    public void attachActivity() {
        getPresentationManager().whenActivityReady((new ActivityReadyCallback()));

        getLogger().logInfo(getLogTag(), "L08E004", "Initial questionnaire presenting");
    }

    /**
     * Method callback when the state machine detaches an activity.
     */
    @Override
    public void detachActivity() {
        // Detaching only logs; the browser is released on submit instead.
        getLogger().logInfo(getLogTag(), "L08E005", "Initial questionnaire dismissing");
    }

    /**
     * Submits finished questionnaire answers.
     *
     * @param action instance of {@link WebViewNextAction}
     */
    private void submitQuestionnaire(WebViewNextAction action) {
        final ActionOperation operation;
        final SyncHttpOperationQueue targetSyncHttpOperationQueue;

        // The browser is released before the operation is queued, since detachActivity here does
        // not release it.
        getInnerBrowserManager().release();

        getPresentationManager().lockInput().withRemoveContent().present();

        // A new operation is taken per submit so that parameters are not shared.
        operation = flowOperationProvider.get();

        operation.setActionType(ActionType.SUBMIT_QUESTIONNAIRE);
        operation.putParam("questionsHidden", action.getPrimaryItems());
        operation.putParam("questions", action.getSecondaryItems());
        operation.setListener(getStateMachine());

        targetSyncHttpOperationQueue = syncHttpOperationQueue;
        targetSyncHttpOperationQueue.enqueue(operation);
    }

    /**
     * Callback class to finish study when the quit dialog is confirmed.
     */
    private final class FinishStudyCallback extends Lambda implements Function0 {

        FinishStudyCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            onQuitConfirmed();
            return Unit.INSTANCE;
        }

        /**
         * Finishes the study once the quit is confirmed.
         */
        public final void onQuitConfirmed() {
            // Confirming quit does nothing when no coordinator exists.
            BaseStudy coordinator = getStateMachine().getCoordinator();

            if (coordinator != null) {
                coordinator.finishStudy(true);
            }
        }
    }

    /**
     * Callback class to show inner browser
     */
    private final class ActivityReadyCallback extends Lambda implements Function1 {

        ActivityReadyCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            onActivityReady((ZalviriaActivity)o);
            return Unit.INSTANCE;
        }

        /**
         * Called when activity is ready and binded.
         *
         * @param activity active activity binded.
         */
        public final void onActivityReady(ZalviriaActivity activity) {
            getInnerBrowserManager().attachActivity(activity);

            // The questionnaire URL and parameters are read from the study manager each time the
            // activity becomes ready.
            getInnerBrowserManager().loadPage(PageContentType.QUESTIONNAIRE, getStudyManager().getStandardHtml(),
                    getStudyManager().getQuestionnaireParams());

            getPresentationManager().unlockInput()
                    .setContent(getInnerBrowserManager().getBrowserView())
                    .withShowContentContainer().withPresent().present();
        }
    }
}
