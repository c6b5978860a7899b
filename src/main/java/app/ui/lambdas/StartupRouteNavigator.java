/*
 * Implements a typed Function1 that sets the navigation options to pop up to the startup screen.
 * It configures the pop through a PopUpToLambda2 built with 0, then returns Unit.
 */
package app.ui.lambdas;

import com.galberio.mobile.android.navigation.destination.StartUpDestination;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartupRouteNavigator implements Function1<NavOptionsBuilder, Unit> {
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(NavOptionsBuilder builder) {
        StartUpDestination.StartupScreen screen = StartUpDestination.StartupScreen.INSTANCE;
        builder.popUpTo(screen, new PopUpToLambda2(0));
        return Unit.INSTANCE;
    }
}
