/*
 * Holds two ready-made composable lambdas for claim screen buttons: a styled finish label and a
 * plain next label meant as an outlined button's row content. Each reads its string and dimensions
 * from resources at composition time, so either can be passed straight into a button slot.
 */
package createclaim.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.support.dpToSp as asSp
import theme.DarkThemeChecker
import app.ui.theme2.AppColors

object ClaimComposables {

    /**
     * Font size and line height both come from the same dimension, so one line of the label is
     * exactly one text size tall. The colour is picked from DarkThemeChecker each time this
     * composes.
     */
    val buttonTextComposable: @Composable () -> Unit = {
        val text = stringResource(R.string.finsih)
        Text(
            text = text,
            modifier = Modifier.padding(dimensionResource(id = R.dimen.large_padding)),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkThemeTextColor else AppColors.lightThemeTextColor,
                fontSize = dimensionResource(R.dimen.extra_very_large_text_size).asSp(),
                fontWeight = FontWeight.Medium,
                lineHeight = dimensionResource(R.dimen.extra_very_large_text_size).asSp(),
            ),
        )
    }

    val outlinedButtonComposable: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.next),
        )
    }
}
