/*
 * Callback that chooses between two routes. If isMeTab was true at construction, it sends the user
 * home with the fromMeTab tag. Otherwise it hands navigator, context and source to the
 * create-profile helper. It returns Unit, as a Kotlin Function0 called from Java does.
 */
package app.actions2;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FromMeTabAction implements Function0 {
    public final boolean isMeTab;
    public final NavHostController navigator;
    public final Object context;
    public final String source;

    public FromMeTabAction(boolean isMeTab, NavHostController navigator, Object context, String source) {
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
            NavigationHelpersKt.navigateToHome(navigator, "fromMeTab");
        } else {
            NavigationHelpersKt.navigateToCreateProfile(navigator, this.context, this.source);
        }
        return Unit.INSTANCE;
    }
}
