/*
 * Lays out the footer of the create-claim flow: a padded column whose upper area scrolls an
 * explanatory text, and whose bottom holds a full-width filled continue button framed by spacers.
 * Clicks reach the caller only through the onEvent callback, wrapped in BackClickHandler.
 */
package createclaim.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import buttons.ButtonStyle
import app.ui.theme2.AppColors
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import app.ui.TypedButton
import theme.DarkThemeChecker
import resources.DimensionResources as DimensionUtils

/**
 * Scrollable information text followed by a full-width continue button.
 */
@Composable
internal fun ClaimFooter(onEvent: (CreateClaimEvent) -> Unit) {
    // Read once per composition; it chooses between the dark and light text colors used below.
    val isDark = DarkThemeChecker.isDark()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.default_padding)),
    ) {
        // weight(1f) gives this column all the height left after the button and spacers, so a long
        // text scrolls inside it while the button stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(top = dimensionResource(R.dimen.default_padding)),
        ) {
            // Font size and line height come from dimension resources in dp and are converted to
            // sp through dpToSp.
            Text(
                text = stringResource(R.string.claims_create_claim_how_it_works),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (isDark) AppColors.DarkThemeText else AppColors.LightThemeText,
                    fontSize = DimensionUtils.dpToSp(dimensionResource(R.dimen.footer_text_size)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = DimensionUtils.dpToSp(dimensionResource(R.dimen.footer_line_height)),
                ),
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.default_padding)))
        // The handler is remembered with onEvent as its key, so a new BackClickHandler is built
        // only when the callback changes, not on every recomposition.
        TypedButton(
            stringResource(R.string.string_continue),
            Modifier.fillMaxWidth(),
            ButtonStyle.FILLED,
            remember(onEvent) { BackClickHandler(onEvent) as () -> Unit },
            painterResource(R.drawable.ic_arrow_right),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.default_padding)))
    }
}
