package com.zalviria.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

/**
 * Handles the final questionnaire: submits answers on next and asks for confirmation before
 * quitting.
 */
public final class FinalQuestionActionHandler extends BaseActionHandler {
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
                // WebViewNext is expected to be an WebViewNextAction; any other Action type fails the
                // cast.
                submitQuestionnaire((WebViewNextAction)action);
                return;
            }
            // WebViewQuit is expected to be an QuitAction; the study ends only if the dialog
            // is confirmed.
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
    }

    /**
     * Method callback when the state machine detaches an activity.
     */
    @Override
    public void detachActivity() {
        getLogger().logInfo(getLogTag(), "L08E007", "Dismiss final question");

        // Unlike the initial questionnaire, the browser is released here on detach rather than on
        // submit.
        getInnerBrowserManager().release();
    }

    /**
     * Submits finished questionnaire answers.
     *
     * @param action instance of {@link WebViewNextAction}
     */
    private void submitQuestionnaire(WebViewNextAction action) {
        final ActionOperation operation;
        final SyncHttpOperationQueue targetSyncHttpOperationQueue;

        // Input stays locked and the content removed until the queued operation moves the state
        // machine on.
        getPresentationManager().lockInput().withRemoveContent().present();

        // A new operation is taken from the provider on each submit, so repeated submits do not
        // share parameters.
        operation = flowOperationProvider.get();

        operation.setActionType(ActionType.SUBMIT_QUESTIONNAIRE);
        // Primary items are sent as the hidden questions and secondary items as the visible ones.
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
            // Confirming quit does nothing when no coordinator exists; otherwise finishStudy is
            // called with true.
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

            // Content loads after the activity is attached and before the view is presented, so
            // the questionnaire page shows as soon as the container does.
            getInnerBrowserManager().loadPage(PageContentType.QUESTIONNAIRE, getStudyManager().getStandardHtml(),
                    getStudyManager().getQuestionnaireParams());

            getPresentationManager().unlockInput()
                    .setContent(getInnerBrowserManager().getBrowserView())
                    .withShowContentContainer().withPresent().present();

            getLogger().logInfo(getLogTag(), "L08E006", "Load final question");
        }
    }
}
