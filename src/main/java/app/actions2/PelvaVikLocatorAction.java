/*
 * Callback that opens the store locator through navigateToStoreLocator, passing the captured
 * navigator and context with a fixed origin tag. UniversalLocatorAction does the same with a
 * different tag.
 */
package app.actions2;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PelvaVikLocatorAction implements Function0 {
    public final NavHostController navigator;
    public final Object context;

    public PelvaVikLocatorAction(NavHostController navigator, Object context) {
        this.navigator = navigator;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavigationHelpersKt.navigateToStoreLocator(this.navigator, this.context, "FROM_UPS_STORE_LOCATOR");
        return Unit.INSTANCE;
    }
}
