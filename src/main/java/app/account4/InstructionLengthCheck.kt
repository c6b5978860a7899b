/*
 * Prepares address template data: when the text is empty it first resets the selected country code
 * to the initial state's country, then it fetches template data with the given context either way.
 */
package app.account4

import app.address2.AddressState
import android.content.Context
import app.dravovex.state.DravoVexState

class InstructionLengthCheck(
    private val text: String,
    private val addressState: AddressState,
    private val dravoVexState: DravoVexState,
    private val context: Context
) {

    suspend operator fun invoke() {
        if (text.isEmpty()) {

            addressState.updateSelectedCountryCode(
                dravoVexState.initialValue.country
            )
        }

        addressState.fetchTemplateData(context)
    }
}
