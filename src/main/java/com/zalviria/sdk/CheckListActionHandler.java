package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

/**
 * Handles the checklist page shown in the inner browser; next moves on to ChecklistLauncher.
 */
public final class CheckListActionHandler extends BaseActionHandler {
    public CheckListManager checkListManager;

    public InnerBrowserManager innerBrowserManager;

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
                // The state changes first, then the checklist manager receives the current
                // activity, so it starts in the new state.
                getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(ChecklistLauncher.class));
                checkListManager.attachActivity(getPresentationManager().getActivity());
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
    }

    /**
     * Method callback when the state machine detaches an activity.
     */
    @Override
    public void detachActivity() {
        // This only sets the remove-content flag on the presentation manager; no present() call
        // follows here.
        getPresentationManager().withRemoveContent();

        getInnerBrowserManager().release();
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
            // Unlike the questionnaire handlers, no content is loaded; whatever the browser
            // already holds is shown.
            getInnerBrowserManager().attachActivity(activity);

            getPresentationManager().unlockInput()
                    .setContent(getInnerBrowserManager().getBrowserView())
                    .withShowContentContainer().withPresent().present();
        }
    }
}
