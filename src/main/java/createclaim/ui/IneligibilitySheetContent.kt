/*
 * Lays out the ineligibility bottom sheet from a ClaimIneligibilityInfo: a title with a close
 * button, a scrollable body, a filled primary button and, when configured, an outlined secondary
 * one. Both buttons first hide the sheet through the given scope and SheetState and act only once
 * that hide job has finished, whereas the close icon calls onCtaClick at once. Navigation is not
 * performed here; the chosen ClaimIneligibilityNavAction is handed to onNavAction.
 */
package createclaim.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityCta
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityNavAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.automationTag as automationIdOf
import app.support.dpToSp as withAlpha
import buttons.ButtonStyle as ButtonVariant
import app.ui.AppButton
import app.ui.theme2.AppColors

/** Bottom-sheet content for the claim-ineligibility flow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.IneligibilitySheetContent(
    info: ClaimIneligibilityInfo,
    isDarkTheme: Boolean,
    onCtaClick: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onNavAction: (ClaimIneligibilityNavAction) -> Unit
) {
    // Side and bottom padding share space_small while the top uses sheet_padding_top; spacedBy
    // puts the same space_small gap between the header, the body and the buttons.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.space_small),
                top = dimensionResource(R.dimen.sheet_padding_top),
                end = dimensionResource(R.dimen.space_small),
                bottom = dimensionResource(R.dimen.space_small)
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.space_small))
    ) {
        // Title and close icon are stacked in one Box and placed by alignment, the title at the
        // start and the icon at the top end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 24.dp)
        ) {
            Text(
                text = stringResource(info.titleRes),
                modifier = Modifier.align(Alignment.CenterStart),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme) AppColors.DarkThemeText else AppColors.LightThemeText,
                    fontSize = dimensionResource(R.dimen.title_font_size).withAlpha(),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dimensionResource(R.dimen.title_line_height).withAlpha()
                )
            )
            // Close only calls onCtaClick; it neither hides the sheet through sheetState nor
            // forwards any nav action.
            IconButton(
                onClick = onCtaClick,
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = if (isDarkTheme) AppColors.DarkThemeText else AppColors.LightThemeText
                )
            }
        }

        // verticalScroll makes just the body scrollable; the header and buttons are outside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = if (info.bodyArgs.isEmpty()) {
                    stringResource(info.bodyRes)
                } else {
                    stringResource(info.bodyRes, *info.bodyArgs.toTypedArray())
                },
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme) AppColors.DarkThemeText else AppColors.LightThemeBodyText,
                    fontSize = dimensionResource(R.dimen.body_font_size).withAlpha(),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dimensionResource(R.dimen.body_line_height).withAlpha()
                )
            )
        }

        // An explicit ctaTextRes always wins. Without one, GOT_IT shows the acknowledge string and
        // any other cta value falls back to OK.
        val primaryCtaText = when {
            info.ctaTextRes != null -> stringResource(info.ctaTextRes)
            info.cta == ClaimIneligibilityCta.GOT_IT ->
                stringResource(R.string.id_acknowledge)
            else ->
                stringResource(R.string.id_ui_label_ok)
        }
        // Browser actions get the globe icon; every other nav action, and a null one, gets the
        // chatbot icon.
        val primaryIcon = if (info.navAction is ClaimIneligibilityNavAction.Browser) {
            painterResource(R.drawable.ic_icon24_globe8x28)
        } else {
            painterResource(R.drawable.ic_icon24_chatbot8x28)
        }
        AppButton(
            primaryCtaText,
            Modifier
                .fillMaxWidth()
                .heightIn(min = dimensionResource(R.dimen.button_min_height)),
            ButtonVariant.FILLED,
            {
                // hide() suspends until the sheet's hide animation ends. invokeOnCompletion then
                // runs onCtaClick before the optional nav action, and it also runs if the hide job
                // is cancelled.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    onCtaClick()
                    info.navAction?.let(onNavAction)
                }
            },
            primaryIcon,
            automationId = automationIdOf(stringResource(R.string.cc_ineligibility_cta))
        )
        // The secondary button appears only when both its text and its action are set; one without
        // the other shows nothing.
        if (info.secondaryCtaTextRes != null && info.secondaryNavAction != null) {
            // Same icon rule as the primary button, applied to the secondary action.
            val secondaryIcon = if (info.secondaryNavAction is ClaimIneligibilityNavAction.Browser) {
                painterResource(R.drawable.ic_icon24_globe8x28)
            } else {
                painterResource(R.drawable.ic_icon24_chatbot8x28)
            }
            AppButton(
                stringResource(info.secondaryCtaTextRes),
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(R.dimen.button_min_height)),
                ButtonVariant.OUTLINED,
                {
                    // Unlike the primary button, completion here skips onCtaClick and only
                    // forwards the secondary action.
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        info.secondaryNavAction?.let(onNavAction)
                    }
                },
                secondaryIcon,
                automationId = automationIdOf(stringResource(R.string.cc_ineligibility_cta))
            )
        }
    }
}
