/*
 * Pops the back stack up to CreateProfileScreen and, through SetFlagTrueFourthAction, marks the
 * pop inclusive, so that screen is removed as well.
 */
package app.signup3;

import androidx.navigation.NavOptionsBuilder;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenProfileScreenTrackedAction implements Function1 {
	public final Object invoke(Object obj) {
		NavOptionsBuilder navigationBuilder = (NavOptionsBuilder)obj;
		LoginAndSignUpDestination.CreateProfileScreen createProfileScreen = new LoginAndSignUpDestination.CreateProfileScreen();
		navigationBuilder.popUpTo(createProfileScreen, new SetFlagTrueFourthAction());
		return Unit.INSTANCE;
	}
}
