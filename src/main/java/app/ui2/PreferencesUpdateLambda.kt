/*
 * Mode 0 sets NavOptionsBuilder to pop up to CreateProfileScreen and fills the pop-up options
 * through PopUpSemanticsCallback(0). Any other mode only casts its argument to
 * PreferencesDataModel, throwing if the type differs, and returns Unit.
 */
package app.ui2

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

class PreferencesUpdateLambda(
	private val mode: Int,
) : Function1<Any, Any> {

	override fun invoke(argument: Any): Any = when (mode) {
		0 -> {
			val builder = argument as NavOptionsBuilder
			val popUpSemanticsCallback = PopUpSemanticsCallback(0)
			val createProfileScreen = LoginAndSignUpDestination.CreateProfileScreen()
			builder.popUpTo(
				createProfileScreen,
			) { popUpSemanticsCallback(this) }
			Unit
		}

		else -> {
			argument as PreferencesDataModel
			Unit
		}
	}
}
