/*
 * Holds three composable lambdas used as screen content: two show LoadingDialog with an empty
 * callback, and EmptyStateContent draws an icon beside two stacked lines of text.
 * EmptyStateContent is a ColumnScope extension, so it can only be invoked inside a Column. Each
 * element in it gets an automation tag, and each text also gets a contentDescription built from
 * the same string resource it displays, passed through contentDescriptionOf.
 */
package address.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.support.automationTag
import app.support.joinWithUnderscore as contentDescriptionOf
import app.ui.LoadingDialog
import theme.isDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2

object AddressComposables {
    /**
     * Renders only a LoadingDialog, and its empty lambda means the callback does nothing.
     */
    val AddressCardContent: @Composable () -> Unit = {
        LoadingDialog({})
    }

    val EmptyStateContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = k_2.c(Modifier).padding(dimensionResource(2131165318)).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In dark theme the icon uses DarkThemeForeground, otherwise IconTint; its description
            // comes from a different string resource than its automation tag label.
            Icon(
                modifier = Modifier
                    .padding(start = dimensionResource(2131165394))
                    .automationTag(2131826252, stringResource(2131826991)),
                painter = painterResource(2131231416),
                tint = if (isDarkTheme()) AppColors.DarkThemeForeground else AppColors.IconTint,
                contentDescription = contentDescriptionOf(stringResource(2131826990))
            )
            Column(
                modifier = Modifier.padding(start = dimensionResource(2131165659)),
                verticalArrangement = Arrangement.Center
            ) {
                // Computed outside the semantics block because stringResource is a composable call
                // and the semantics lambda is not composable.
                val firstDescription = contentDescriptionOf(stringResource(2131823235))
                // The first line uses titleMedium at Medium weight, while the second keeps the
                // plain titleMedium weight; both resolve to DarkThemeForeground in dark theme and
                // TextPrimary otherwise.
                Text(
                    text = stringResource(2131823235),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
                    color = if (!isDarkTheme()) AppColors.TextPrimary else AppColors.DarkThemeForeground,
                    modifier = Modifier
                        .semantics { contentDescription = firstDescription }
                        .automationTag(2131826254, stringResource(2131823236))
                )
                // Padding on all four sides of an empty Spacer gives it twice the dimension in
                // height, so a 4dp dimension puts an 8dp gap between the two lines.
                Spacer(Modifier.padding(dimensionResource(2131165394)))
                val secondDescription = contentDescriptionOf(stringResource(2131823233))
                Text(
                    text = stringResource(2131823233),
                    style = MaterialTheme.typography.titleMedium,
                    color = if (!isDarkTheme()) AppColors.TextPrimary else AppColors.DarkThemeForeground,
                    modifier = Modifier
                        .semantics { contentDescription = secondDescription }
                        .automationTag(2131826254, stringResource(2131823234))
                )
            }
        }
    }

    val ErrorRetryContent: @Composable () -> Unit = {
        LoadingDialog({})
    }
}
