/*
 * Composable body for one dropdown entry: it builds test tags from the item text and its position,
 * then draws a row whose icon and selected flag come from the item's mapped description.
 */
package app.dropdown

import androidx.compose.runtime.Composer
import app.support.AutomationStrings
import resources.StringResources
import unnamed.InfoRow
import unnamed.StringIntConcat

class DropdownItemContent(
    val item: String,
    val index: Int,
    val descriptionForValue: HashMap<String, String>,
    val value: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tag = AutomationStrings.joinWithUnderscore(item)
            // The position is one-based, so the first item (index 0) is tagged with 1.
            val positionTag = AutomationStrings.appendSuffix(
                StringIntConcat.concatWithInt(index + 1, "_"),
                StringResources.getString(composer, 2131826271)
            )
            // Items of the form "label|extra" only show the label
            if (item.contains("|")) {
                composer.startReplaceGroup(819369651)
                // For "Home|x" only "Home" is shown, but the description lookup below still uses
                // the full "Home|x" key.
                val prefix = item.split("|")[0]
                // An item missing from the map looks up as null, which toString turns into "null",
                // so that row is marked selected only if value is that same text.
                InfoRow(
                    LoginViewModel.mapIcon(descriptionForValue[item].toString()), 0, composer,
                    prefix, tag, positionTag, value == descriptionForValue[item].toString()
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(819921761)
                InfoRow(
                    LoginViewModel.mapIcon(descriptionForValue[item].toString()), 0, composer,
                    item, tag, positionTag, value == descriptionForValue[item].toString()
                )
                composer.endReplaceGroup()
            }
        }
    }
}
