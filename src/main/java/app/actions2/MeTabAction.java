/*
 * Callback that sends the user home when isMeTab was true at construction, and otherwise goes to
 * the create-profile helper with the captured context and source. It differs from FromMeTabAction
 * only in the tag passed to navigateToHome.
 */
package app.actions2;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeTabAction implements Function0 {
    public final boolean isMeTab;
    public final NavHostController navigator;
    public final Object context;
    public final String source;

    public MeTabAction(boolean isMeTab, NavHostController navigator, Object context, String source) {
        this.isMeTab = isMeTab;
        this.navigator = navigator;
        this.context = context;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isMeTab = this.isMeTab;
        NavHostController navigator = this.navigator;
        if (isMeTab) {
            NavigationHelpersKt.navigateToHome(navigator, "");
        } else {
            NavigationHelpersKt.navigateToCreateProfile(navigator, this.context, this.source);
        }
        return Unit.INSTANCE;
    }
}
