/*
 * No-argument action whose two untyped slots are read according to mode. Mode 0 stops and blanks
 * the web view held in a state object, then pops the nav controller. Mode 1 asks the saved-card
 * list view model to set its delete dialog for a holder, and any other mode runs one callback and
 * then hands an empty string to a second.
 */
package app.navigation.screens;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
public final class WebViewResetAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object receiver;
    public final Object argument;
    public WebViewResetAction(int mode, Object receiver, Object argument) {
        this.mode = mode;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    MutableState webViewState = (MutableState) this.receiver;
                    NavController navController = (NavHostController) this.argument;
                    // The state may hold null; in that case the page steps are skipped but the pop
                    // still runs.
                    android.webkit.WebView webView = (android.webkit.WebView) webViewState.getValue();
                    // stop and blank the page before handing over to the nav controller
                    if (webView != null) {
                        webView.stopLoading();
                        webView.loadUrl("about:blank");
                    }
                    navController.popBackStack();
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                app.payment.cards2.SavedCardListViewModel.setDeleteDialog((app.payment.cards2.SavedCardListViewModel) this.receiver, (ims.ProfileMakeDefaultHolder) this.argument);
                return kotlin.Unit.INSTANCE;
            default:
                {
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.receiver;
                    kotlin.jvm.functions.Function1 onText = (kotlin.jvm.functions.Function1) this.argument;
                    // The action is invoked before the text callback receives its value.
                    action.invoke();
                    onText.invoke("");
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
