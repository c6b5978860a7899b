/*
 * Presents an inner browser view full-screen with input unlocked. attachActivity hands a
 * PresentCallback to whenActivityReady. When the callback gets the activity, it attaches the
 * activity to the InnerBrowserManager, configures the presentation and sets the manager's browser
 * view as content before presenting.
 */
package com.zalviria.sdk;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.browser.InnerBrowserView;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

public final class InnerBrowserPresenter extends BaseActionHandler {
    /**
     * Set by the injector; getInnerBrowserManager throws while it is null.
     */
    public InnerBrowserManager innerBrowserManager;

    public InnerBrowserPresenter() {
    }

    public final InnerBrowserManager getInnerBrowserManager() {
        InnerBrowserManager manager = this.innerBrowserManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("innerBrowserManager");
        }
        return manager;
    }

    final class PresentCallback extends Lambda implements Function1 {

        PresentCallback() {
            super(1);
        }

        public final void showPresentation(ZalviriaActivity it) {
            Intrinsics.checkParameterIsNotNull(it, "activity");
            getInnerBrowserManager().attachActivity(it);

            // Input unlock, the present flag, the shown container and full-screen bounds are set
            // before the content, and present() runs only after setContent.
            PresentationManager presentationManager = getPresentationManager().unlockInput().withPresent().withShowContentContainer().withFullscreenBounds();

            InnerBrowserManager innerBrowserManager = getInnerBrowserManager();

            InnerBrowserView innerBrowserView = innerBrowserManager.getBrowserView();
            // The browser view is read after attachActivity; a null here throws before present is
            // reached.
            if (innerBrowserView == null) {
                Intrinsics.throwNpe();
            }
            presentationManager.setContent(innerBrowserView).present();
        }

        /**
         * Casts the untyped argument to ZalviriaActivity and always returns Unit.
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
}
