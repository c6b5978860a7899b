/*
 * A navigation-options block that pops the back stack up to
 * LoginAndSignUpDestination.CreateProfileScreen, with FocusStateAction configuring the pop; each
 * call builds a fresh route object.
 */
package app.signup3;

import androidx.navigation.NavOptionsBuilder;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenProfileScreenAction implements Function1 {
	public final Object invoke(Object obj) {
		NavOptionsBuilder navigationBuilder = (NavOptionsBuilder)obj;
		LoginAndSignUpDestination.CreateProfileScreen createProfileScreen = new LoginAndSignUpDestination.CreateProfileScreen();
		navigationBuilder.popUpTo(createProfileScreen, new FocusStateAction());
		return Unit.INSTANCE;
	}
}
