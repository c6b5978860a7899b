/*
 * Wraps the label-created page as a LazyListScope lambda so it can be handed to a LazyColumn as
 * its content.
 */
package app.payment.charges

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarDuration
import app.labelpage.LabelCreatedPageState
import app.labelpage.LabelCreatedPageUserEvents

/**
 * Content of the label-created LazyColumn: a single item holding the whole page.
 */
class LazyColumnBuilder(
    val state: LabelCreatedPageState,
    val countryState: LabelCreatedPageUserEvents,
    val content: Function3<String, SnackbarDuration, String, Unit>,
    val isNotEligible: Boolean,
    val addressModel: androidx.navigation.NavController,
    val flag: androidx.compose.runtime.MutableState<Boolean>
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException if called with anything but a LazyListScope.
        val receiver = p1 as LazyListScope
        // Adds exactly one item, forwarding every constructor value unchanged to LabelItemContent.
        receiver.item {
            LabelItemContent(
                state,
                countryState,
                content,
                isNotEligible,
                addressModel,
                flag
            )
        }
        return Unit
    }
}
