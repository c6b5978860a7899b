/*
 * Draws the trailing check mark of an issue-type menu item when that item is the selected type. It
 * is built per item from the current selection and the item's own type.
 */
package createclaim.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import app.ui.theme2.AppColors
import theme.isDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

internal class SelectedIssueTypeIndicator(
    private val selectedType: IssueType?,
    private val itemType: IssueType
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A null selection never equals an item type, so no icon is drawn and the trailing slot
        // stays empty.
        if (selectedType == itemType) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = stringResource(2131825647),
                modifier = Modifier.padding(dimensionResource(2131165318)),
                tint = if (isDarkTheme()) AppColors.checkTintDark else AppColors.checkTintLight
            )
        }
    }
}
