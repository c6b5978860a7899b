/*
 * Implements Function1 for navigation options and pops the back stack up to the startup screen.
 * The pop is made inclusive through MarkReadAction, so the startup screen is removed as well.
 */
package app.ui.lambdas;

import com.galberio.mobile.android.navigation.destination.StartUpDestination;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartupNavigator implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NavOptionsBuilder builder = (NavOptionsBuilder) obj;
        StartUpDestination.StartupScreen screen = StartUpDestination.StartupScreen.INSTANCE;
        builder.popUpTo(screen, new MarkReadAction());
        return Unit.INSTANCE;
    }
}
