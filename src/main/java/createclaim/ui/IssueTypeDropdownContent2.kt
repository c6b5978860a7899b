/*
 * Fills a dropdown menu with one item per issue type. Each item shows its label, shows a check
 * mark when it is the selected type, and gets a click handler built by IssueTypeDispatcher from
 * the selection callback, the type and the shared expandedState. Themed dividers separate the
 * items.
 */
package createclaim.ui

import app.welvinix.IssueTypeDispatcher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import app.ui.theme2.AppColors
import theme.isDarkTheme

internal class IssueTypeDropdownContent2(
    private val issueTypes: List<Pair<IssueType, String>>,
    private val onIssueTypeSelected: (IssueType) -> Unit,
    private val selectedIssueType: IssueType?,
    private val expandedState: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // onClick is remembered per callback and type, so the handler is rebuilt only when either
        // of them changes.
        issueTypes.forEachIndexed { index, (type, label) ->
            DropdownMenuItem(
                text = IssueTypeLabel(label, selectedIssueType, type),
                onClick = remember(onIssueTypeSelected, type) { IssueTypeDispatcher(onIssueTypeSelected, type, expandedState, 1) },
                trailingIcon = SelectedIssueTypeIndicator(selectedIssueType, type)
            )
            // Dividers go only between items, so three types give two dividers and an empty list
            // draws nothing.
            if (index < issueTypes.lastIndex) {
                HorizontalDivider(
                    thickness = dimensionResource(2131166000),
                    color = if (isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight
                )
            }
        }
    }
}
