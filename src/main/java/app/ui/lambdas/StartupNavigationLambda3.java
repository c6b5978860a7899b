/*
 * Sets up a NavOptionsBuilder to pop the back stack up to the startup screen, passes a
 * StartupRouteLambda of kind 0 as the popUpTo options block, and returns Unit.
 */
package app.ui.lambdas;

import com.galberio.mobile.android.navigation.destination.StartUpDestination;
import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Navigation builder lambda for the startup screen.
 */
public final class StartupNavigationLambda3 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object builderArg) {
        ((NavOptionsBuilder) builderArg).popUpTo(StartUpDestination.StartupScreen.INSTANCE, new StartupRouteLambda(0));
        return Unit.INSTANCE;
    }
}
