package com.zalviria.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

/**
 * Shows the welcome page of a TBM study in the inner browser; next moves on to the GDPR page,
 * quit asks before ending the study.
 */
public final class WelcomeHandler extends BaseActionHandler {
    public InnerBrowserManager innerBrowserManager;

    public TaskData studyManager;

    @Override
    public void handleAction(final Action2 action) {
        switch (action.getIdentifier()) {
            case WebViewNext:
                innerBrowserManager.loadPage(PageContentType.GDPR, studyManager.getGdprHtml(), null);
                getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(CheckListActionHandler.class));
                return;
            case WebViewQuit:
                getStateMachine().showActionDialog((QuitAction) action, () -> {
                    BaseStudy coordinator = getStateMachine().getCoordinator();
                    if (coordinator != null) {
                        coordinator.finishStudy(true);
                    }
                    return Unit.INSTANCE;
                }, null);
                return;
            default:
                getStateMachine().handleUnimplementedAction(action);
        }
    }

    @Override
    public void attachActivity() {
        getPresentationManager().whenActivityReady((Function1<ZalviriaActivity, Unit>) activity -> {
            innerBrowserManager.attachActivity(activity);
            getPresentationManager().unlockInput()
                    .setContent(innerBrowserManager.getBrowserView())
                    .withShowContentContainer().withPresent().present();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void detachActivity() {
        getPresentationManager().withRemoveContent();
        innerBrowserManager.release();
    }
}
