package com.zalviria.sdk;

import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.browser.InnerBrowserView;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

/**
 * Presents the inner browser fullscreen with input unlocked.
 */
public final class InnerBrowserPresenter extends BaseActionHandler {
    public InnerBrowserManager innerBrowserManager;

    public InnerBrowserPresenter() {
    }

    public final InnerBrowserManager getInnerBrowserManager() {
        InnerBrowserManager manager = this.innerBrowserManager;
        if (manager == null) {
            NullChecks.throwUninitialized("innerBrowserManager");
        }
        return manager;
    }

    /**
     * Runs once the activity exists and sets up the browser on it.
     */
    final class PresentCallback extends LambdaBase implements OneArgFunction {

        PresentCallback() {
            super(1);
        }

        public final void showPresentation(ZalviriaActivity it) {
            NullChecks.checkParameterIsNotNull(it, "activity");
            getInnerBrowserManager().setup(it);

            // Input is unlocked here, undoing the lock applied when a task starts.
            PresentationManager presentationManager = getPresentationManager().unlockInput().withPresent().withShowContentContainer().withFullscreenBounds();

            InnerBrowserManager innerBrowserManager = getInnerBrowserManager();

            InnerBrowserView innerBrowserView = innerBrowserManager.getInnerBrowserView();
            // The view must exist after setup. Null throws instead of presenting nothing.
            if (innerBrowserView == null) {
                NullChecks.throwNpe();
            }
            presentationManager.setContent(innerBrowserView).present();
        }

        @Override
        public Object invoke(Object p1) {
            showPresentation((ZalviriaActivity) p1);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onPresent() {
        getPresentationManager().whenActivityReady(new PresentCallback());
    }
}
