package delivery.actions

import android.content.Context
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import com.galberio.mobile.android.core.model.AddressDetails
import app.healthcare.profile.EnrollmentAddressLoader
import app.healthcare.profile.HealthcareInfoViewModel
import kotlin.jvm.internal.Ref
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Type 0 loads an address for the view model in [target]; any other type
 * applies the string in [target] as a semantics label.
 */
class DeliveryActionHandler(val target: Any, val type: Int) : (Any?) -> Any {

	/**
	 * Casts are unchecked; a target or arg of the wrong type for the chosen branch throws
	 * ClassCastException at call time.
	 */
	override fun invoke(arg: Any?): Any {
		return when (type) {
			0 -> {
				val vm = target as HealthcareInfoViewModel
				val context = arg as Context
				// The holder starts empty and is handed to the loader, which runs after invoke has
				// already returned Unit.
				val addr = Ref.ObjectRef<AddressDetails>()
				CoroutineLauncher.launch(vm.viewModelScope, null, null,
					EnrollmentAddressLoader(vm, addr, context), 3)
				kotlin.Unit
			}
			else -> {
				SemanticsHelper.i(target as String, arg as SemanticsPropertyReceiver)
				kotlin.Unit
			}
		}
	}
}
