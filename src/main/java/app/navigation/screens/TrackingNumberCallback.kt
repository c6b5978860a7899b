/*
 * Sends a tracking number to one of three places, chosen by the mode in a shared IntRef. Mode 13
 * stores it in the previous screen's saved state and pops back. Mode 9 returns it to the calling
 * activity as a result. Any other mode launches tracking-details navigation in the given scope.
 */
package app.navigation.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.trackhistory.NicknameViewModel

class TrackingNumberCallback(
    val mode: Ref.IntRef,
    val navController: NavController,
    val context: Context,
    val scope: CoroutineScope,
    val tracker: NicknameViewModel,
) : (String) -> Unit {
    override fun invoke(trackingNumber: String) {

        // The mode is read on each call, so a change to the IntRef after construction takes effect
        // on the next number.
        if (mode.element == 13) {
            val prevHandle = navController.previousBackStackEntry?.savedStateHandle
            val tracking = trackingNumber.trim()
            // A blank number or a missing previous entry skips the hand-off, but the screen still
            // pops back.
            if (tracking.isNotEmpty() && prevHandle != null) {
                prevHandle["scannedClaimTrackingNumber"] = tracking
                prevHandle.remove<String>("typeAheadFrom")
            }
            navController.popBackStack()
        } else if (mode.element == 9) {
            // Return the scanned value to the calling activity and finish.
            val resultIntent = Intent().apply {
                putExtra("trackingNumberScannerResult", trackingNumber)
            }
            (context as Activity).apply {
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        } else {
            scope.launch(block = buildTrackingDetailsNavigator(tracker, trackingNumber, navController))
        }


    }
}
