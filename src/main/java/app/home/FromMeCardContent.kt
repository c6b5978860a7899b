/*
 * Lays out one shipment card row: an optional status banner followed by the bucket content. Nearly
 * every parameter goes straight through to FromMeBucketContent; this composable only decides
 * whether the banner appears. The two MutableState arguments are passed as the same objects, so
 * writes made further down reach the caller's state.
 */
package app.home

import androidx.navigation.NavHostController
import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.FromMeData
import kotlinx.coroutines.CoroutineScope

@Composable
fun FromMeCardContent(
    shouldShowStatusBanner: Boolean,
    fromMeData: FromMeData,
    expandedIds: MutableState<Boolean>,
    shipmentId: String,
    onOneZeroClick: (String) -> Unit,
    navigationController: NavHostController,
    onClickNonInductable: (Boolean) -> Unit,
    onClickCopy: (String) -> Unit,
    onClickShare: (String) -> Unit,
    userPreference: UserDataPreference,
    context: Context,
    coroutineScope: CoroutineScope,
    onFromMeBucketClicked: (String, SnackbarDuration, String) -> Unit,
    isNonInductable: Boolean,
    showDialog: MutableState<Boolean>,
    isPackageStatusNonInductable: Boolean
) {
    // Because this is a Row, the banner and the bucket content sit side by side, inside the
    // default padding.
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.fw_default_padding))
            .wrapContentHeight()
    ) {
        // Only show status banner if current status is not 007
        if (shouldShowStatusBanner && fromMeData.currentStatusCode != "007") {
            // With shouldShowStatusBanner true and status "007" there is no banner; with any other
            // code and the flag true, the banner shows.
            FromMeStatusBanner(fromMeData)
        }

        // shouldShowStatusBanner is forwarded unchanged, so the bucket still receives true when
        // the banner was hidden for status "007".
        FromMeBucketContent(
            data = fromMeData,
            expandedIds = expandedIds,
            shipmentId = shipmentId,
            onOneZeroClick = onOneZeroClick,
            navigationController = navigationController,
            shouldShowStatusBanner = shouldShowStatusBanner,
            onClickNonInductable = onClickNonInductable,
            onClickCopy = onClickCopy,
            onClickShare = onClickShare,
            userPreference = userPreference,
            context = context,
            coroutineScope = coroutineScope,
            onFromMeBucketClicked = onFromMeBucketClicked,
            isNonInductable = isNonInductable,
            showDialog = showDialog,
            isPackageStatusNonInductable = isPackageStatusNonInductable
        )
    }
}
