/*
 * Sets semantics on the receiver it is given, chosen by switchingId: id 0 marks it as a heading
 * and sets the captured text as its description, ids 1 and 2 set the description only, and any
 * other id passes the argument as entered text to the captured field's onValueEntered.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.address.model2.RequesterInfoField
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading

class SemanticsDescriptionLambda(
    val captured: Any?,
    val switchingId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (switchingId) {
            0 -> {
                val text = captured as String
                val receiver = value as SemanticsPropertyReceiver
                receiver.heading()
                receiver.contentDescription = text
            }
            1 -> {
                val text = captured as String
                (value as SemanticsPropertyReceiver).contentDescription = text
            }
            2 -> {
                val text = captured as String
                (value as SemanticsPropertyReceiver).contentDescription = text
            }
            else -> {
                val requesterInfoField = captured as RequesterInfoField
                requesterInfoField.onValueEntered.invoke(value as String)
            }
        }
    }
}
