/*
 * A navigation-options block that pops the back stack up to a fresh HomeDestination.HomeScreen,
 * with TrueSetterLambda(1) configuring the pop, and then returns Unit.
 */
package app.signup3;

import androidx.navigation.NavOptionsBuilder;
import app.login.ui3.TrueSetterLambda;

import com.galberio.mobile.android.navigation.destination.HomeDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenHomeScreenDeepAction implements Function1 {
	public final Object invoke(Object obj) {
		NavOptionsBuilder navigationBuilder = (NavOptionsBuilder)obj;
		HomeDestination.HomeScreen homeScreen = new HomeDestination.HomeScreen();
		navigationBuilder.popUpTo(homeScreen, new TrueSetterLambda(1));
		return Unit.INSTANCE;
	}
}
