/*
 * Applies semantics to a receiver for one of four callers chosen by variant. Variants 0 to 2
 * behave identically: captured is a String, passed with the receiver to o1.E_2.i. Any other
 * variant reads captured as a Feature06 and passes the joinWithUnderscore result of its title,
 * with a null title treated as an empty string.
 */
package app.ui

import app.support.AutomationStrings
import com.galberio.mobile.android.startup.datamodel.Feature06

public class SemanticsSetter(
    @JvmField public val captured: Any?,
    @JvmField public val variant: Int,
) : Function1<Any?, Unit> {

    override fun invoke(receiver: Any?) {
        when (variant) {
            0 -> {
                val text = captured as String
                o1.E_2.i(text, receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
            }
            1 -> {
                val text2 = captured as String
                o1.E_2.i(text2, receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
            }
            2 -> {
                val text3 = captured as String
                o1.E_2.i(text3, receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
            }
            else -> {
                val feature = captured as Feature06
                val scope = receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                o1.E_2.i(AutomationStrings.joinWithUnderscore(feature.title.orEmpty()), scope)
            }
        }
    }
}
