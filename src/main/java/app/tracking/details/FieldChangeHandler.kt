/*
 * Runs one single-argument callback chosen by variant, taking its input from the captured value
 * and the argument: semantics, text entry, placement, contact-state update or date display. Each
 * branch casts both values to the types it expects, so a mismatched pair throws
 * ClassCastException. Branches 0 to 2 return Unit, branch 3 returns a new ContactInfoState, and
 * the last branch returns a String.
 */
package app.tracking.details

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.datepicker.DateSelectionModel
import support.DateUtils.convertDate as convertDateFormat
import app.textinput.TextInputState
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

/**
 * Handles several single-argument callbacks, chosen by [variant]:
 * semantics description, text input, placement, shipper phone change and date display.
 */
class FieldChangeHandler(
    private val captured: Any?,
    private val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        return when (variant) {
            0 -> {
                val description = captured as String
                val receiver = argument as SemanticsPropertyReceiver
                receiver.contentDescription = description
                Unit
            }
            1 -> {
                val inputState = captured as TextInputState
                val text = argument as String
                // Writes into the text state held by the captured TextInputState, so anything
                // reading that state sees the new text.
                inputState.text.value = text
                Unit
            }
            2 -> {
                // placeRelative at 0,0 puts the captured placeable at the layout's start corner,
                // mirrored in right-to-left layouts.
                with(argument as Placeable.PlacementScope) {
                    (captured as Placeable).placeRelative(0, 0)
                }
                Unit
            }
            3 -> {
                val event = captured as CreateClaimEvent
                val state = argument as ContactInfoState
                val contactInfo = state.contactInfo
                // This cast fails unless the captured event is a ShipperPhoneChanged; the result
                // is a new state built with copy.
                val changed = event as CreateClaimEvent.ShipperPhoneChanged
                // A non-blank phone clears the previous error
                state.copy(
                    contactInfo = contactInfo.copy(shipperPhoneNumber = changed.value),
                    shipperPhoneError = if (!changed.value.isBlank()) null else state.shipperPhoneError
                )
            }
            else -> {
                val model = captured as DateSelectionModel
                var date = argument as String
                // An empty input skips the conversion, and an empty conversion result also falls
                // back to the placeholder below.
                if (date.length != 0) {
                    date = convertDateFormat("yyyyMMdd", 3, "MM/dd/yyyy", date, locales = listOf("en_US"))
                }
                if (date.length == 0) model.placeholder.value else date
            }
        }
    }
}
