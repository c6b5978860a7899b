/*
 * A navigation-options block that pops the back stack up to a new HomeDestination.HomeScreen, with
 * FlagSetterLambda(1) configuring that pop, and then returns Unit.
 */
package app.signup3;

import androidx.navigation.NavOptionsBuilder;
import app.login.ui3.FlagSetterLambda;

import com.galberio.mobile.android.navigation.destination.HomeDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenHomeScreenAction implements Function1 {
	public final Object invoke(Object obj) {
		NavOptionsBuilder navigationBuilder = (NavOptionsBuilder)obj;
		HomeDestination.HomeScreen homeScreen = new HomeDestination.HomeScreen();
		navigationBuilder.popUpTo(homeScreen, new FlagSetterLambda(1));
		return Unit.INSTANCE;
	}
}
