package jaldelin.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.address.correction.JaldeLinGenericState
import app.address.model.Address
import app.support.Analytics
import app.ui.LoadingDialog
import com.galberio.mobile.android.R

/** The address correction's screen tags, sent with the state the original address is in. */
object AddessCorrectionUtils {
    fun jaldeLinPageViewTag(state: String) =
        Analytics.trackState("ChangeDelivery/Options/JaldeLin/VerifyScreen", mapOf("state" to state))

    fun backButtonTag(tagName: String, screenName: String) =
        Analytics.dispatchAnalyticsForEvent(tagName, mapOf("screenName" to screenName))
}

/** The click events that the address correction's screens tag by name. */
object TrackingConstants {
    enum class ClickEvent(val tagName: String) { BACK_BUTTON("Back Button") }
}

/** The address correction's screens as the tags name them. */
object AddressTrackingConsts {
    enum class JaldeLinTrackingData(val screenName: String) { SUGGESTION_FORM("SuggestionsScreen") }
}

/** While the correction is being verified: the loading dialog. */
val LoadingStateCoroutine: Unit
    @Composable get() = LoadingDialog(onDismissRequest = {})

/** The address as the package shows it: its lines, then city, state and postal code. */
internal fun Address.displayLines(): List<String> =
    listOf(addressLine1, addressLine2, addressLine3, "$city, $state $postalCode".trim(',', ' '))
        .filter { it.isNotBlank() }

/**
 * The verify screen's card: the address the package was sent to and the corrected one that will
 * be sent for verification.
 */
@Composable
internal fun AddressCard(
    jaldeLinGenericState: JaldeLinGenericState,
    controlsEnabled: Boolean,
    verifyBtnEnabled: Boolean
) {
    Column(Modifier.fillMaxWidth().padding(bottom = dimensionResource(R.dimen.app_edge_margin))) {
        Text(text = stringResource(R.string.originally_addressed_to), style = MaterialTheme.typography.titleSmall)
        jaldeLinGenericState.originalAddress.displayLines().forEach { Text(text = it) }
        Text(
            text = stringResource(R.string.correct_address),
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.half_margin))
        )
        jaldeLinGenericState.correctAddress.displayLines().forEach { Text(text = it) }
    }
}
