/*
 * Shows one fixed localized message in the small title style. It uses the highlight color when
 * isError is true and the normal text color otherwise.
 */
package createclaim.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors

@Composable
internal fun ErrorMessageContent(isError: Boolean) {
    Text(
        text = stringResource(id = 2131821616),
        style = MaterialTheme.typography.titleSmall.copy(
            color = if (isError) AppColors.highlight else AppColors.text,
        ),
    )
}
