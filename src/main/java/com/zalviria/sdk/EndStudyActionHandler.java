package com.zalviria.sdk;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

/**
 * Handles the end-of-study page: next restarts the task, end-study finishes and opens a URL.
 */
public final class EndStudyActionHandler extends BaseActionHandler {
    public InnerBrowserManager innerBrowserManager;

    public SyncHttpOperationQueue syncHttpOperationQueue;

    public Provider<ActionOperation> flowOperationProvider;

    public ApplicationUtils applicationUtils;

    public final InnerBrowserManager getInnerBrowserManager() {
        return innerBrowserManager;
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
                restartTask();
                return;
            }
            case WebViewEndStudy: {
                // WebViewEndStudy must carry an UrlChangedAction holding the URL.
                endStudy((UrlChangedAction)action);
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
     * Finishes the study and hands the action's url to the application utils.
     *
     * @param action action carrying the url to open.
     */
    private void endStudy(final UrlChangedAction action) {
        // The study is finished before the browser is released and the URL opened; with no
        // coordinator, only the release and the open happen.
        BaseStudy coordinator = getStateMachine().getCoordinator();

        if (coordinator != null) {
            coordinator.finishStudy(false);
        }

        getInnerBrowserManager().release();

        applicationUtils.openUrl(action.getUrl());
    }

    /**
     * Performs restart of task
     */
    private void restartTask() {
        final ActionOperation operation;
        final SyncHttpOperationQueue targetSyncHttpOperationQueue;

        // Input stays locked until the restart operation moves the state machine on; content is
        // left in place.
        getPresentationManager().lockInput();

        operation = flowOperationProvider.get();

        // No parameters are sent; the operation only needs its type and the state machine.
        operation.setActionType(ActionType.RESTART_TASK);
        operation.setListener(getStateMachine());

        targetSyncHttpOperationQueue = syncHttpOperationQueue;
        targetSyncHttpOperationQueue.enqueue(operation);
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

            // Input is locked while presenting, so this page shows without accepting input until a
            // later step unlocks it.
            getPresentationManager().lockInput().withPresent().present();
        }
    }
}
