/*
 * Composable row for one selectable account in a radio list. A RadioButton shows whether this
 * card's index equals the shared selected index, and a column beside it shows the account number
 * and name through showLabel. The radio button's semantics carry a label built from a string
 * resource, and a content description is added on top of them.
 */
package app.ui.lambdas2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import app.support.AutomationStrings
import unnamed.ContentDescriptionUtil

@Composable
fun ColumnScope.valroRenCard(
    index: Int,
    colors: RadioButtonColors,
    selectedAccountIndex: MutableState<Int>,
    model: ValroRenModel
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(2131165664)),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        val accountLabel = AutomationStrings.joinWithUnderscore(stringResource(2131824043))
        // Reading selectedAccountIndex.value subscribes this composable to it, so a change
        // recomposes the card, e.g. index 2 is selected while the value is 2.
        val isSelected = index == selectedAccountIndex.value
        val radioModifier = Modifier.padding(dimensionResource(2131165861))
        // remember keyed on accountLabel rebuilds the semantics lambda only when the label string
        // changes, and it is created with id 0.
        val labelSemantics = remember(accountLabel) { AccountLabelSemantics(accountLabel, 0) }
        // With onClick set to null, the RadioButton handles no clicks itself. Its modifier adds
        // semantics without merging descendants, and withDescription receives that modifier with a
        // resource id, the current composer and a resolved string.
        RadioButton(
            selected = isSelected,
            onClick = null,
            modifier = ContentDescriptionUtil.withDescription(
                2131826244,
                currentComposer,
                radioModifier.semantics(mergeDescendants = false, properties = labelSemantics),
                stringResource(2131824034)
            ),
            colors = colors
        )
        Column(
            horizontalAlignment = Alignment.Companion.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Number and name come straight from the model, with no formatting applied here.
            showLabel(model.accountNumber, model.accountName)
        }
    }
}
