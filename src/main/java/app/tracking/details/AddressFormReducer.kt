package app.tracking.details

import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

/**
 * Multi-purpose lambda: cases 0 and 1 apply [payload] as semantics text to the
 * receiver; any other case resets the address form for the country carried by an
 * AddressCountryChanged event.
 */
class AddressFormReducer(private val payload: Any, private val caseIndex: Int) :
    Function1<Any, Any> {

    override fun invoke(state: Any): Any {
        when (caseIndex) {
            0 -> {
                // Cases 0 and 1 behave identically. Both require a String payload and a semantics
                // receiver.
                val description = payload as kotlin.String
                val semanticsProperties = state as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                o1.E_2.i(description, semanticsProperties)
                return kotlin.Unit
            }
            1 -> {
                val description = payload as kotlin.String
                val semanticsProperties = state as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                o1.E_2.i(description, semanticsProperties)
                return kotlin.Unit
            }
            else -> {
                val action = payload as CreateClaimEvent
                val form = state as AddressFormState
                // Any event other than AddressCountryChanged throws ClassCastException here. Only
                // the new country code is taken from it.
                val newCountryCode = (action as CreateClaimEvent.AddressCountryChanged).countryCode
                // Keeps the first three fields and the trailing flags; clears the rest.
                return form.copy(
                    form.component1(),
                    form.component2(),
                    form.component3(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    newCountryCode,
                    "",
                    "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
        }
    }
}
