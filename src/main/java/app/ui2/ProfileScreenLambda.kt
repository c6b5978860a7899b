/*
 * Dispatches on mode. Mode 0 navigates a NavigationBuilder with PopUpEventCallback(0) and
 * CreateProfileScreen. Mode 1 makes a PopUpToBuilder inclusive. Mode 2 only checks that the
 * argument is a String. Any other mode ignores the argument, stores a new ScreenLogger in AppState
 * and returns a PhoneNumberScreen.ScreenDisposeResult.
 */
package app.ui2

import app.monitoring.ScreenLogger
import app.navigation2.NavigationBuilder
import androidx.navigation.PopUpToBuilder
import app.phone.PhoneNumberScreen
import app.analytics3.AppState
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

class ProfileScreenLambda(
	private val mode: Int,
) : (Any) -> Any {

	override fun invoke(argument: Any): Any = when (mode) {
		0 -> {
			val builder = argument as NavigationBuilder
			val popUpEventCallback = PopUpEventCallback(0)
			val createProfileScreen = LoginAndSignUpDestination.CreateProfileScreen()
			builder.navigate(
				popUpEventCallback,
				createProfileScreen,
			)
			Unit
		}

		1 -> {
			val popUpBuilder = argument as PopUpToBuilder
			// Inclusive means the pop-up target entry is removed as well.
			popUpBuilder.inclusive = true
			Unit
		}

		2 -> {
			argument as String
			Unit
		}

		else -> {
			val loggerMain = ScreenLogger.create("Profile Phone number Screen")
			AppState.phoneScreenLogger = loggerMain
			PhoneNumberScreen.ScreenDisposeResult()
		}
	}
}
