/*
 * Composable column that centres its children and merges their semantics into one node, so
 * accessibility reads the card and the value together.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import coil3.compose.k_2
class LabeledTextColumn(
    val title: String,
    val expanded: Boolean,
    val value: String?,
    val name: String,
    val textStyle: TextStyle,
    val unit: String,
    val prefix: String,
    val suffix: String,
    val tint: Color?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        Column(
            modifier = k_2.c(Modifier).semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Three cases: a non-empty title with expanded true and a value shows the card and
            // then the value; the same with value null shows nothing; otherwise a non-null value
            // shows alone, e.g. title "" with value "5" gives only ShipperTextField.
            if (title.length > 0 && expanded) {
                if (value != null) {
                    ContactAddressCard(name, title, textStyle, unit)
                    ShipperTextField(value, prefix, suffix, tint)
                }
            } else if (value != null) {
                ShipperTextField(value, prefix, suffix, tint)
            }
        }
    }
}
