/*
 * Semantics block that passes the description and receiver to E_2.i. Both caseIndex branches make
 * the same call, so the index does not change the result.
 */
package app.tracking.details

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Applies [description] to the semantics receiver.
internal class SemanticsTextSetter2(private val description: String, private val caseIndex: Int) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsProperties: SemanticsPropertyReceiver) {
        val properties = semanticsProperties
        when(this.caseIndex) {
            0 -> {
                E_2.i(this.description, properties)
            }
            else -> {
                E_2.i(this.description, properties)
            }
        }
    }

}
