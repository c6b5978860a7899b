/*
 * Wraps DeclineDialog with fixed localized strings for a cancel confirmation. Also provides a
 * helper that blanks eleven contact address fields by sending one change event per field through
 * the given dispatcher.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import app.ui.AlertDialogExtraParams
import app.ui.DeclineDialog

// Confirm-cancel dialog and contact address reset helper for the create-claim flow.

@Composable
internal fun ConfirmCancelDialog(onCancel: () -> Unit, onContinue: () -> Unit) {
    // The positive button calls onContinue, while both the negative button and a dismiss request
    // call onCancel. The test tags reuse the visible strings, and windowText reuses the
    // description string.
    DeclineDialog(
        AlertDialogExtraParams(
            title = stringResource(id = 2131822781),
            desc = stringResource(id = 2131824400),
            positive = stringResource(id = 2131822157),
            negative = stringResource(id = 2131821261),
            windowText = stringResource(id = 2131824400),
            testTagTitle = stringResource(id = 2131822781),
            testTagPositive = stringResource(id = 2131822157),
            testTagNegative = stringResource(id = 2131821261),
        ),
        onConfirm = onContinue,
        onDecline = onCancel,
        onDismissRequest = onCancel,
    )
}

/**
 * Each field gets its own empty-string event in a fixed order, so the dispatcher sees eleven
 * separate updates rather than one reset.
 */
internal fun clearContactAddress(dispatch: (CreateClaimEvent) -> Unit) {
    dispatch(CreateClaimEvent.AddressFullNameChanged(""))
    dispatch(CreateClaimEvent.AddressContactNameChanged(""))
    dispatch(CreateClaimEvent.AddressLine1Changed(""))
    dispatch(CreateClaimEvent.AddressLine2Changed(""))
    dispatch(CreateClaimEvent.AddressLine3Changed(""))
    dispatch(CreateClaimEvent.AddressCityChanged(""))
    dispatch(CreateClaimEvent.AddressStateChanged(""))
    dispatch(CreateClaimEvent.AddressPostalCodeChanged(""))
    dispatch(CreateClaimEvent.AddressOtherInfoChanged(""))
    dispatch(CreateClaimEvent.AddressPhoneNumberChanged(""))
    dispatch(CreateClaimEvent.AddressPhoneExtChanged(""))
}
