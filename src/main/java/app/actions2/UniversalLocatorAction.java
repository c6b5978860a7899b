/*
 * Callback that opens the store locator with the universal-locator origin tag. Kind 0 of
 * TextSelectionAction makes the same call, so both entry points report the same origin.
 */
package app.actions2;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UniversalLocatorAction implements Function0 {
    public final NavHostController navigator;
    public final Object context;

    public UniversalLocatorAction(NavHostController navigator, Object context) {
        this.navigator = navigator;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavigationHelpersKt.navigateToStoreLocator(this.navigator, this.context, "FROM_UNIVERSAL_LOCATOR");
        return Unit.INSTANCE;
    }
}
