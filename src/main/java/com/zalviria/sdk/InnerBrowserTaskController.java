/*
 * Runs a task inside the in-app browser. Once the activity is ready, it attaches the browser
 * manager, loads the study URL and presents the browser view. Timeout, validation and
 * intercept-question actions are stored on the state machine until a WebViewNext sets
 * navigationStarted. That WebViewNext then replays a stored action or, if none is pending, moves
 * to the floating bar handler for continuous tasks and to the presentation controller otherwise.
 * WebViewQuit asks for confirmation before finishing the study, and other actions go to
 * TaskStateController.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.browser.InnerBrowserView;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

public final class InnerBrowserTaskController extends TaskStateController {

    public InnerBrowserManager innerBrowserManager;

    /**
     * Returns the injected browser manager and has no other effect. onActivityReady calls it for
     * each browser step.
     */
    public final InnerBrowserManager initRecording() {
        return innerBrowserManager;
    }

    @Override
    public void handleAction(Action2 action) {
        switch (action.getIdentifier()) {

            case TaskNotifyInterceptQuestion:
            case TaskTimeout:
            case TaskValidate:

                // hold task events back until the browser navigation has started
                if (!navigationStarted) {
                    getStateMachine().storeAction(action);

                    return;
                }
                super.handleAction(action);
                return;

            case WebViewNext:
                // Set first, so any of the three task actions arriving from here on is handled
                // rather than stored.
                navigationStarted = true;

                // move on only when no stored action was replayed
                if (!getStateMachine().processNextStoredAction()) {
                    // Reached only when processNextStoredAction returns false. For example, a
                    // continuous task then goes to FloatingBarTaskHandler and a non-continuous one
                    // to PresentationController. When it returns true, no state change happens
                    // here.
                    if (getTaskInfoManager().getTaskInfoModel().isContinuousTask()) {
                        getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(FloatingBarTaskHandler.class));
                    } else {
                        getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(PresentationController.class));
                    }
                }

                return;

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
                        BaseStudy coordinator = InnerBrowserTaskController.this.getStateMachine().getCoordinator();
                        if (coordinator != null) {
                            coordinator.finishStudy(true);
                        }
                    }
                }

                // Same confirm-then-finish flow as the other browser controllers; mask 4 again
                // defaults the third argument.
                StateMachine.showActionDialog$default(getStateMachine(), (QuitAction) action, new QuitCallback(), null, 4, null);
                return;

            default:
                super.handleAction(action);
                return;
        }
    }

    /**
     * Starts false and is set only by WebViewNext; nothing in this class clears it.
     */
    private boolean navigationStarted;

    @Override
    public void attachActivity() {
        // attach and load the browser once the activity is available, then show it
        final class ActivityCallback extends Lambda implements Function1 {
            ActivityCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onActivityReady((ZalviriaActivity) o);
                return Unit.INSTANCE;
            }

            public final void onActivityReady(ZalviriaActivity activity) {
                InnerBrowserTaskController.this.initRecording().attachActivity(activity);
                // The URL is read from the study manager on each activity-ready callback, so every
                // attach loads it again.
                InnerBrowserTaskController.this.initRecording().loadUrl(
                        InnerBrowserTaskController.this.getStudyManager().getUrl());
                PresentationManager presentationManager = InnerBrowserTaskController.this.getPresentationManager().unlockInput();
                InnerBrowserView view = InnerBrowserTaskController.this.initRecording().getBrowserView();
                presentationManager.setContent(view).withShowContentContainer().withPresent().present();
            }
        }
        getPresentationManager()
                .whenActivityReady(new ActivityCallback());
    }

    @Override
    public void detachActivity() {
        // Removes the content before stopping the browser, the reverse of the order used by
        // InnerBrowserController and QuestionnaireController.
        getPresentationManager()
                .withRemoveContent();
        innerBrowserManager.stop();
    }
}
