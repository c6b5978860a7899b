/*
 * Controls an in-app browser screen built on BaseActionHandler. When the activity is ready, it
 * attaches the injected browser manager and presents the browser view with input unlocked;
 * detachActivity stops the browser and removes the content. handleAction forwards WebViewNext to
 * the state machine with the JSON params last stored by setPendingParams. It asks for confirmation
 * on WebViewQuit before finishing the study, and reports every other action as unimplemented. If
 * setPendingParams was never called, WebViewNext passes null.
 */
package com.zalviria.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.browser.InnerBrowserView;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

import org.json.JSONObject;

public final class InnerBrowserController extends BaseActionHandler {

    public InnerBrowserManager innerBrowserManager;

    @Override
    public void handleAction(Action2 action) {
        switch (action.getIdentifier()) {

            case WebViewNext:

                // Uses whatever pendingParams holds at this moment; the field stays null until
                // setPendingParams is called.
                getStateMachine().handleServerState(pendingParams);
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
                        // Unit.INSTANCE is returned only to satisfy the callback's return type.
                        return Unit.INSTANCE;
                    }

                    public final void onQuit() {
                        BaseStudy coordinator = InnerBrowserController.this.getStateMachine().getCoordinator();
                        if (coordinator != null) {
                            coordinator.finishStudy(true);
                        }
                    }
                }
                // This uses Kotlin's default-argument helper. Mask 4 marks the third argument,
                // passed as null, so that it takes its declared default value.
                StateMachine.showActionDialog$default(getStateMachine(), (QuitAction) action, new QuitCallback(), null, 4, null);
                return;

            default:
                getStateMachine().handleUnimplementedAction(action);
                return;
        }
    }

    /**
     * Written only through setPendingParams and read only by the WebViewNext branch.
     */
    private JSONObject pendingParams;

    public final void setPendingParams(JSONObject params) {
        pendingParams = params;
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

            public final void onActivityReady(ZalviriaActivity activity) {
                // The manager is attached to the activity before its browser view is fetched and
                // set as the presented content.
                InnerBrowserController.this.getInnerBrowserManager().attachActivity(activity);
                PresentationManager presentationManager = InnerBrowserController.this.getPresentationManager().unlockInput();
                InnerBrowserView view = InnerBrowserController.this.getInnerBrowserManager().getBrowserView();
                presentationManager.setContent(view).withShowContentContainer().withPresent().present();
            }
        }
        getPresentationManager()
                .whenActivityReady(new ActivityCallback());
    }

    @Override
    public void detachActivity() {
        // Stops the browser before removing the content, the reverse of
        // InnerBrowserTaskController's order.
        innerBrowserManager.stop();
        getPresentationManager()
                .withRemoveContent();
    }

    public final InnerBrowserManager getInnerBrowserManager() {
        return innerBrowserManager;
    }
}
