/*
 * Writes a selected flag and a message into the view model's applied options, as the lithium
 * battery handling choice and the error message. All other fields are kept through copy.
 */
package handlers

import app.brilevik.ShipOptionsViewModel

/**
 * Updates [ShipOptionsViewModel.appliedOptions] when called.
 */
class AppliedOptionsUpdater(private val vm: ShipOptionsViewModel) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val selected = p1 as Boolean
        val message = p2 as String

        vm.setAppliedOptions(
            vm.appliedOptions.value.copy(
                isTSALithiumBatteryHandlingOptionSelected = selected,
                errorMessage = message
            )
        )

        return Unit
    }

}
