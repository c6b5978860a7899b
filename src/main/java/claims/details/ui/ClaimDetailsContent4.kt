/*
 * Renders the body of one lazy-list item for a claim. It builds a vertical node holding the
 * summary, status, documents and info sections, followed by optional blocks chosen by the claim's
 * allowed actions and its detailed-view flag. Each click handler is created once, stored in the
 * composer's slot table and rebuilt only when one of the objects it captures changes identity.
 * Each optional block sits in its own replace group, so switching a flag on or off does not shift
 * the remembered slots of the blocks after it. The companion's navigateToAddDocuments is the
 * navigation step that RegistrationNumberLoader calls once it has read the registration number.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package claims.details.ui

import android.content.Context
import androidx.compose.animation.T_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.X0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext
import evtazo.ui.MultiActionCallback
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import com.galberio.mobile.android.navigation.destination.Destination
import composition.ApplierChecks
import composition.EffectScopes
import composition.ObservableValue
import kotlinx.coroutines.CoroutineScope
import createclaim.ui.LayoutHelpersKt
import androidx.navigation.NavController
import resources.DimensionResources
import actions3.ClaimsViewModel
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holds the claim, the view model, an optional navigator and the expanded-state holder. Each
 * remembered callback below captures some of these, and its remember keys list exactly the objects
 * it captures.
 */
class ClaimDetailsContent4(
    private val claimDetails: ClaimDetails,
    private val viewModel: ClaimsViewModel,
    private val navigator: NavController?,
    private val expandedState: ObservableValue<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Bits 0 and 4 of changed decide skipping, and only the value 16 (bit 4 set, bit 0 clear)
        // may skip. Example: changed 16 gives 16 and 17 = 16, so the body is skipped if the
        // composer is skipping. Changed 17 gives 17, so the body always runs.
        if ((changed and 17) != 16 || !composer.skipping) {
            val c0 = Modifier
            // The modifier is built from two dimension values. The first dimension id reappears as
            // the gap between most sections, and the second sets the gap before the cancel block.
            val modifier: Modifier = D0_2.g(c0, DimensionResources.dimension(composer, 2131165318), DimensionResources.dimension(composer, 2131166002))
            val measurePolicy: MeasurePolicy = x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val hash: Int = composer.compositeKeyHashCode.hashCode()
            val compositionLocal = composer.currentCompositionLocalMap
            val modifiers: Modifier = composer.materialize(modifier)
            val composeUiNode = h1.e_2.a_2.b_4
            // Node setup follows the same order as any hand-built layout: check the applier, open
            // a reusable node, create or reuse it, then set the policy, locals, key hash and
            // modifier.
            if (composer.applier == null) {
                ApplierChecks.reportInvalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(composeUiNode)
            } else {
                composer.useNode()
            }
            F0.P1_2.a(composer, measurePolicy, h1.e_2.a_2.f)
            F0.P1_2.a(composer, compositionLocal, h1.e_2.a_2.e_4)
            val setCompositeKeyHash = h1.e_2.a_2.g
            // The key hash goes through T_2.a only on insertion or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != hash) {
                T_2.a(hash, composer, hash, setCompositeKeyHash)
            }
            F0.P1_2.a(composer, modifiers, h1.e_2.a_2.d_4)
            // Sections are emitted in a fixed order: summary, status, documents, upload, info, the
            // detailed blocks, update, dispute and cancel.
            LayoutHelpersKt.addSpacer(2131165318, composer, c0, composer)
            ClaimDetailsSections.ClaimSummary(claimDetails, composer, 0)
            LayoutHelpersKt.addSpacer(2131165318, composer, c0, composer)
            ClaimDetailsSections.ClaimStatusSection(claimDetails, viewModel, composer, 0)
            X0_2.a(composer, V0_2.g(c0, DimensionResources.dimension(composer, 2131165318)))
            composer.startReplaceGroup(-1417360438)
            // The document-viewing callback captures only navigator and claimDetails, so a new
            // instance of either rebuilds it.
            val changedNavigator: Boolean = composer.changedInstance(navigator) or composer.changedInstance(claimDetails)
            var navigatorState: Any? = composer.rememberedValue()
            if (changedNavigator || navigatorState == Composer.Empty) {
                navigatorState = OpenViewDocumentsAction(navigator, claimDetails)
                composer.updateRememberedValue(navigatorState)
            }
            composer.endReplaceGroup()
            ClaimDetailsSections.ClaimDocumentsSection(claimDetails, navigatorState as () -> Unit, viewModel, composer, 0)
            // This replace group holds the upload block's remembered slots, so they exist only
            // while upload is allowed and never offset the groups that follow.
            composer.startReplaceGroup(-1417334296)
            if (claimDetails.claimActionsAllowed.isUploadAllowed) {
                LayoutHelpersKt.addSpacer(2131165318, composer, c0, composer)
                val platformContext: Context = composer.consume(LocalContext) as Context
                var scopeState: Any? = composer.rememberedValue()
                // Remembered with no key, so the coroutine scope is created the first time this
                // block composes and reused after that. It is rebuilt only if the block leaves
                // composition and enters again.
                if (scopeState == Composer.Empty) {
                    scopeState = EffectScopes.scopeFor(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeState)
                }
                val coroutineScope = scopeState as CoroutineScope
                composer.startReplaceGroup(-1417323589)
                // Rebuilds the upload action when any of its five captured objects changes
                // identity, including the Context read from LocalContext.
                val changedUploadDocumentsAction: Boolean = composer.changedInstance(viewModel) or composer.changedInstance(navigator) or composer.changedInstance(claimDetails) or composer.changedInstance(coroutineScope) or composer.changedInstance(platformContext)
                var uploadDocumentsAction: Any? = composer.rememberedValue()
                if (changedUploadDocumentsAction || uploadDocumentsAction == Composer.Empty) {
                    val action = UploadDocumentsAction(viewModel, coroutineScope, navigator, claimDetails, platformContext)
                    composer.updateRememberedValue(action)
                    uploadDocumentsAction = action
                }
                composer.endReplaceGroup()
                ClaimDetailsSections.UploadDocumentsButton(uploadDocumentsAction as () -> Unit, composer, 0)
            }
            composer.endReplaceGroup()
            ClaimDetailsSections.ClaimInfoSection(claimDetails, viewModel, composer, 0)
            composer.startReplaceGroup(-1417247583)
            // The detailed view adds the detailed info block and the activity block, each preceded
            // by a spacer.
            if (claimDetails.isDetailedView) {
                LayoutHelpersKt.addSpacer(2131165318, composer, c0, composer)
                ClaimDetailsSections.DetailedClaimInfo(claimDetails, composer, 0)
                LayoutHelpersKt.addSpacer(2131165318, composer, c0, composer)
                ClaimDetailsSections.DetailedClaimActivity(claimDetails, viewModel, composer, 0)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1417229326)
            if (claimDetails.claimActionsAllowed.isUpdateAllowed) {
                X0_2.a(composer, V0_2.g(c0, DimensionResources.dimension(composer, 2131165318)))
                composer.startReplaceGroup(-1417221998)
                // Keyed on viewModel and expandedState, so a new expandedState instance rebuilds
                // this callback.
                val changedMultiActionCallback: Boolean = composer.changedInstance(viewModel) or composer.changedInstance(expandedState)
                var multiActionCallback: Any? = composer.rememberedValue()
                if (changedMultiActionCallback || multiActionCallback == Composer.Empty) {
                    multiActionCallback = MultiActionCallback(expandedState, viewModel)
                    composer.updateRememberedValue(multiActionCallback)
                }
                composer.endReplaceGroup()
                ClaimDetailsSections.UpdateClaimButton(multiActionCallback as () -> Unit, composer, 0)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1417209509)
            // The dispute block mirrors the update block: a spacer, then a remembered callback,
            // then its button.
            if (claimDetails.claimActionsAllowed.isDisputeReopenAllowed) {
                X0_2.a(composer, V0_2.g(c0, DimensionResources.dimension(composer, 2131165318)))
                composer.startReplaceGroup(-1417201933)
                // Like the update callback, keyed on viewModel and the expandedState it also
                // captures.
                val changedDisputeClaimAction: Boolean = composer.changedInstance(viewModel) or composer.changedInstance(expandedState)
                var disputeClaimAction: Any? = composer.rememberedValue()
                if (changedDisputeClaimAction || disputeClaimAction == Composer.Empty) {
                    disputeClaimAction = DisputeClaimAction(expandedState, viewModel)
                    composer.updateRememberedValue(disputeClaimAction)
                }
                composer.endReplaceGroup()
                ClaimDetailsSections.DisputeClaimButton(disputeClaimAction as () -> Unit, composer, 0)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1417188964)
            if (claimDetails.claimActionsAllowed.isCancelAllowed) {
                // The cancel block uses the second dimension for its gap, unlike the other action
                // blocks.
                X0_2.a(composer, V0_2.g(c0, DimensionResources.dimension(composer, 2131166002)))
                composer.startReplaceGroup(-1417182907)
                // The EvtaZo action captures viewModel, navigator and claimDetails, so a new
                // instance of any of them rebuilds it.
                val changedEvtaZoAction: Boolean = composer.changedInstance(viewModel) or composer.changedInstance(navigator) or composer.changedInstance(claimDetails)
                var evtaZoAction: Any? = composer.rememberedValue()
                if (changedEvtaZoAction || evtaZoAction == Composer.Empty) {
                    evtaZoAction = EvtaZoAction(viewModel, navigator, claimDetails)
                    composer.updateRememberedValue(evtaZoAction)
                }
                composer.endReplaceGroup()
                ClaimDetailsSections.EvtaZoButton(evtaZoAction as () -> Unit, composer, 0)
            }
            composer.endReplaceGroup()
            // Adds a trailing gap, then endNode closes the node opened at the top, matching its
            // startReusableNode.
            X0_2.a(composer, V0_2.g(c0, DimensionResources.dimension(composer, 2131165318)))
            composer.endNode()
        } else {
            // Skipping leaves the previous output and every remembered callback untouched.
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Does nothing when navController is null. Otherwise it navigates to ObnoVioGraph with the
         * claim's id, number, tracking number, status and type, plus registrationId, which may be
         * null.
         */
        @JvmStatic
        fun navigateToAddDocuments(navController: NavController?, details: ClaimDetails, registrationId: String?) {
            if (navController != null) {
                navController.navigate(
                    Destination.ObnoVioGraph(
                        details.claimId,
                        details.claimNumber,
                        details.shipmentInfo.trackingNumber,
                        details.claimStatus,
                        registrationId,
                        details.claimType
                    )
                )
            }
        }
    }
}
