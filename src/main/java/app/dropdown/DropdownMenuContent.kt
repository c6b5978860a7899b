/*
 * Composable body of the dropdown menu that emits one entry per item in array order, each with a
 * remembered content lambda and a remembered click handler. The click handler is kept in the
 * composer's slot table and rebuilt only when its inputs change, so recompositions reuse the same
 * instance.
 */
package app.dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.w_2
import androidx.compose.runtime.Composer
import composelambdas.ComposableLambdas
import androidx.compose.runtime.MutableState
class DropdownMenuContent(
    val items: Array<String>,
    val onSelected: (String) -> Unit,
    val descriptionForValue: HashMap<String, String>,
    val value: String,
    val expanded: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var index = 0
            for (item in items) {
                val nextIndex = index + 1
                val text = ComposableLambdas.rememberLambda(
                    1448085502,
                    DropdownItemContent(item, index, descriptionForValue, value),
                    composer
                )
                // Each loop pass opens its own replace group, so every item gets a separate
                // remembered slot for its click handler.
                composer.startReplaceGroup(197361720)
                // changed compares by equality and changedInstance by identity; expanded is not
                // checked, so a new expanded state alone does not rebuild the handler.
                val invalid = composer.changed(onSelected) or composer.changedInstance(descriptionForValue) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ItemClickHandler(onSelected, descriptionForValue, item, expanded)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickAction = onClick as () -> Unit
                composer.endReplaceGroup()
                w_2.b(text, clickAction, null, null, false, null, null, composer, 6, 508)
                index = nextIndex
            }
        }
    }
}
