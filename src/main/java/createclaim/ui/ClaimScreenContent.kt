/*
 * Composes the top bar of the create-claim screen from showConfirmation and the claim state. When
 * showConfirmation is set, it draws a confirmation bar whose actions come from AppToolbarContent,
 * adds a full-width divider and returns. Otherwise it resolves a title from the flow step, any
 * title override and the tracking number, then shows ClaimTopAppBar with a back callback built
 * from onEvent.
 */
package createclaim.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import app.navigation.screens.ScreenAction as ClaimEventAction
import app.ui.TopBarType as ContentType
import app.ui.AppTopBar
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R as Res

import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState
import com.galberio.mobile.android.claims.createclaim.model.TitleOverride

class ClaimScreenContent(
    val showConfirmation: Boolean,
    val state: CreateClaimState,
    val onEvent: (CreateClaimEvent) -> Unit,
    val isEnabled: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (showConfirmation) {
            // The submitted-claim string goes only to the toolbar actions; the bar's own title and
            // content description both use the what-happens-next string.
            val title = stringResource(Res.string.claims_your_claim_has_been_submitted)
            Column {
                AppTopBar(
                    title = stringResource(Res.string.claims_confirmation_what_happens_next),
                    type = ContentType.CONFIRMATION,
                    cntDescTitle = stringResource(Res.string.claims_confirmation_what_happens_next),
                    actions = {
                        AppToolbarContent(
                            onEvent = onEvent,
                            enabled = isEnabled,
                            title = title
                        )(this)
                    }
                )
                // Thickness comes from a dimension resource, and the color switches with the
                // current theme on each composition.
                HorizontalDivider(
                    modifier = Modifier.lanvoTroWhitelist().fillMaxWidth(1f),
                    thickness = dimensionResource(Res.dimen.toolbar_end_padding),
                    color = if (DarkThemeChecker.isDarkTheme()) {
                        AppColors.dividerDark
                    } else {
                        AppColors.dividerLight
                    }
                )
            }
            return
        }

        // This is the fallback label for the current step, and OtherAddress shares the contact
        // address label with ContactAddress. Adding a ClaimStep value makes this when fail to
        // compile until the value gets a branch.
        val breadcrumbText = stringResource(
            when (state.flowStep) {
                ClaimStep.Intro -> Res.string.claims_issue
                ClaimStep.IssueDetails -> Res.string.claims_details
                ClaimStep.DamageDetails -> Res.string.claims_damage_details
                ClaimStep.AdditionalDetails -> Res.string.claims_additional_details
                ClaimStep.PackageContents -> Res.string.claims_your_package_contents
                ClaimStep.AutoApproval -> Res.string.claims_instant_payment
                ClaimStep.ContactInfo -> Res.string.claims_contact_info
                ClaimStep.Notifications -> Res.string.claims_notifications_title
                ClaimStep.ContactAddress -> Res.string.claims_contact_address
                ClaimStep.PhotoSubmissionTerms -> Res.string.claims_photo_consent_agree
                ClaimStep.Review -> Res.string.claims_review
                ClaimStep.Confirmation -> Res.string.claims_confirmation
                ClaimStep.OtherAddress -> Res.string.claims_contact_address
            }
        )

        // A resource id goes through stringResource and a literal is used as is. No override gives
        // null, so the later fallbacks apply.
        val mappingFinalTitle = when (val override = state.screenTitleOverride) {
            is TitleOverride.Res -> stringResource(override.id)
            is TitleOverride.Literal -> override.text
            null -> null
        }

        val finalTitle: String = when {
            state.flowStep == ClaimStep.IssueDetails -> {
                // Order is prefilled number, then typed number if not empty, then override, then
                // step label. Example: prefilled null, typed "" and no override give the Details
                // label. A prefilled "" still wins, because only the typed number is checked for
                // emptiness.
                state.intro.prefilledTrackingNumber
                    ?: state.intro.trackingNumber.takeIf { it.isNotEmpty() }
                    ?: mappingFinalTitle
                    ?: breadcrumbText
            }
            state.flowStep == ClaimStep.Review -> {
                // Review returns early with a fixed review title and ignores any override; its
                // back callback is the same ClaimEventAction(onEvent, 5) as below, remembered per
                // onEvent.
                return ClaimTopAppBar(
                    title = stringResource(Res.string.claims_review),
                    onBack = remember(onEvent) { ClaimEventAction(onEvent, 5) } as () -> Unit
                )
            }
            else -> {
                mappingFinalTitle ?: breadcrumbText
            }
        }

        // Keyed on onEvent, so the callback is rebuilt only when a different onEvent is passed in.
        val onNavigateCallback = remember(onEvent) { ClaimEventAction(onEvent, 5) } as () -> Unit
        ClaimTopAppBar(
            title = finalTitle,
            onBack = onNavigateCallback
        )
    }
}
