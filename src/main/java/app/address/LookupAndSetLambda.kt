/*
 * Handles a picked key from a selection dialog by turning it into its display value through the
 * map.
 */
package app.address

import android.content.Context
import androidx.compose.runtime.MutableState
import app.address2.AddressState
import java.util.HashMap

internal class LookupAndSetLambda(
    private val addressMap: HashMap<String,String>,
    private val dialogState: MutableState<Boolean>,
    private val screenState: AddressState,
    private val context: Context
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val s = p1 as String
        val displayValue = addressMap[s]
        // A key missing from the map changes no address state, but the dialog still closes below.
        if (displayValue != null) {
            screenState.onStateSelected.invoke(displayValue)
            // The country code is updated only after the selected state has been applied.
            screenState.updateSelectedCountryCode(context)
        }
        dialogState.value = false
        return Unit
    }
}
