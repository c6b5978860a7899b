/*
 * Chooses the trailing indicator for a query field: a spinner while loading, a check icon when
 * showEmpty is set, and otherwise a clear icon only when the query has text. Loading wins over
 * showEmpty, and an empty query with neither flag set draws nothing.
 */
package createclaim.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

@Composable
fun LoadingStateContent(
    loading: Boolean,
    showEmpty: Boolean,
    query: String,
    onTextChange: (String) -> Unit
) {
    if (loading) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
    } else if (showEmpty) {
        Icon(
            imageVector = Icons.Filled.Check, contentDescription = stringResource(2131821612), tint = AppColors.StatusIcon
        )
    } else {
        val length = query.length
        // With an empty query no icon is shown, since there is nothing to clear.
        if (length > 0) {
            val painter = painterResource(2131231351)
            val label = stringResource(2131821831)
            val tint = if (DarkThemeChecker.isDarkTheme()) {
                AppColors.LightContent
            } else {
                AppColors.DarkIcon
            }
            val modifier = Modifier.size(20.dp)
            // Clicking the icon clears the query
            val onClick = remember(onTextChange) { { onTextChange("") } }
            Icon(
                painter = painter,
                contentDescription = label,
                modifier = modifier.clickable(onClick = onClick),
                tint = tint
            )
        }
    }
}
