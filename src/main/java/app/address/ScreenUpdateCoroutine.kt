/*
 * Suspend step that first sets the selected country code to label when text is empty, then fetches
 * template data with the context on every run.
 */
package app.address

import android.content.Context
import app.address2.AddressState

class ScreenUpdateCoroutine(
    private val text: String,
    private val host: AddressState,
    private val label: String,
    private val context: Context,
) {
    suspend fun run() {
        if (text.length == 0) {
            host.updateSelectedCountryCode(label)
        }
        host.fetchTemplateData(context)
    }
}
