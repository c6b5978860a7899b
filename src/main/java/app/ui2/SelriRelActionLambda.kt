/*
 * Zero-argument action whose untyped first, second and third fields are cast according to mode, so
 * the wrong types throw ClassCastException. Mode 0 passes the add-address state, event and address
 * state to HandleBackNavigation. Any other mode starts an AddSecondLocationTracker coroutine and
 * resets the location-details state to INITIAL. It then flags the secondary location as changed
 * and navigates to the list for the SECONDARY address type.
 */
package app.ui2

import addaddress.AddAddressUserEvent
import addaddress.AddAddressUserState
import app.address2.AddressState
import jalvirix.AddSecondLocationTracker
import app.jalvirix.navigateToAdlList
import selrirel.CompleteGetLocationDetailsState
import selrirel.form.SelriRelHomeState
import androidx.navigation.NavHostController
import app.screen.compose.DataState
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelriRelActionLambda(
	private val first: Any?,
	private val second: Any?,
	private val navController: NavHostController,
	private val third: Any?,
	private val mode: Int,
) : Function0<Any> {

	override fun invoke(): Any = when (mode) {
		0 -> {
			val state = first as AddAddressUserState
			val event = second as AddAddressUserEvent
			val addressState = third as AddressState

			HandleBackNavigation(addressState, navController, event, state)
			Unit
		}

		else -> {
			val homeState = first as SelriRelHomeState
			val coroutineScope = second as CoroutineScope
			val preferenceType = third as PreferenceType

			// launch does not wait, so the steps below run while the tracker coroutine is still
			// pending or running.
			coroutineScope.launch(
				block = AddSecondLocationTracker(homeState, null),
			)

			val flow = homeState.completeGetLocationDetailsState
			val flowValue: Any = flow.getValue()
			val editState = flowValue as CompleteGetLocationDetailsState
			// Reset before navigating, so the list screen starts from the INITIAL data state.
			editState.dataState = DataState.INITIAL
			homeState.selriRelHomeInitialValue.isSecondaryChanged = true

			navigateToAdlList(
				navController,
				homeState,
				preferenceType,
				AddressType.SECONDARY,
			)
			Unit
		}
	}
}
