/*
 * Navigation-options lambda. It casts its argument to NavOptionsBuilder and calls destination on
 * it with a SemanticsLambda built with 2 and a new HomeDestination.HomeScreen. Any argument that
 * is not a NavOptionsBuilder fails the cast.
 */
package app.signup3;

import app.home.SemanticsLambda;

import com.galberio.mobile.android.navigation.destination.HomeDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavOptionsBuilder;

public final class HomeScreenNavigator implements Function1 {
    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object builder) {
        NavOptionsBuilder navigationBuilder = (NavOptionsBuilder) builder;
        navigationBuilder.destination(new SemanticsLambda(2), new HomeDestination.HomeScreen());
        return Unit.INSTANCE;
    }
}
