package app.ui.input

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors
import theme.isDarkTheme

/** The message of an input's error ([errorId], a string resource), or nothing while it has none. */
@Composable
fun InputErrorMessage(errorId: Int?) {
    if (errorId == null) return
    Text(
        text = stringResource(errorId),
        color = if (isDarkTheme()) AppColors.ErrorDark else AppColors.ErrorLight,
        style = MaterialTheme.typography.bodySmall,
    )
}
