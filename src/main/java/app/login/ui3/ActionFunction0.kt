/*
 * Runs one of two UI actions when invoked with no arguments, choosing by an integer code and
 * taking its inputs as untyped constructor values that are cast on each run. One path sends the
 * user to the system biometric enrollment screen and resets the login view model's biometric
 * flags. The other path turns a cancellation response into a failed tracking state on the home
 * view model, marks the cancel result as a failure, and records it on a tracing span.
 */
package app.login.ui3

import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.provider.Settings
import app.account.ResultState
import app.account3.HomeViewModel
import app.labelpage.VoidShipmentState
import app.nav.Logger2
import app.support.parseDigits
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.ship.state.CancelShipmentResponseData
import com.galberio.mobile.android.tracking.trackingdetails.model.CancelShipmentResultType
import com.galberio.mobile.android.util.Resource

class ActionFunction0(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Function0<Unit> {
    // kind 0 opens biometric enrollment; any other kind reports a failed
    // shipment cancellation.
    override fun invoke() {
        when (kind) {
            0 -> {
                // For kind 0, first must be a Context and second a LoginViewModel; any other types
                // fail the cast with a ClassCastException.
                val context = first as Context
                val vm = second as LoginViewModel
                // API 30+ offers enrollment for strong or weak biometrics;
                // older devices use the fingerprint enrollment screen.
                val enrollIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BiometricManager.Authenticators.BIOMETRIC_STRONG or
                                BiometricManager.Authenticators.BIOMETRIC_WEAK,
                    )
                } else {
                    Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                }
                // resolveActivity returns null when no installed activity handles the intent, and
                // starting such an intent would throw ActivityNotFoundException.
                if (enrollIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(enrollIntent)
                } else {
                    // No enrollment screen available: open the main settings screen.
                    context.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
                // Both flags are cleared whichever screen was launched.
                vm.biometricVisibleState.value = false
                vm.biometricAuthenticatedState.value = false
            }
            else -> {
                val viewModelLocal = first as HomeViewModel
                // The data is cast to CancelShipmentResponseData? at each read, so null data is
                // allowed but non-null data of another type throws.
                val responseVal = second as Resource<*>
                run {
                    val newEventsState = VoidShipmentState().apply {
                        // When the response carries no data, the state keeps its default
                        // message and dataState, as the logging below tolerates null.
                        message = (responseVal.data as CancelShipmentResponseData?)
                            ?.message ?: message
                        dataState = (responseVal.data as CancelShipmentResponseData?)
                            ?.dataState ?: dataState
                        // This error code comes from the Resource itself, not from the response
                        // data that the logging below reads.
                        errorCode = responseVal.errorCode
                    }
                    // The current tracking state must be a non-null ResultState before it is replaced.
                    viewModelLocal.trackingEventsStateCopy.value as ResultState<*>
                    viewModelLocal.trackingEventsState.value =
                        ResultState(newEventsState)
                    viewModelLocal.cancelResult =
                        CancelShipmentResultType.FAILURE

                    val span = Logger2.startSpan("Cancel this Shipment")
                    // The response's errorCode goes through parseDigits; when the data or its
                    // errorCode is null, -1 is recorded instead.
                    span.recordTracingAndLog(
                        (responseVal.data as
                                CancelShipmentResponseData?)
                            ?.errorCode
                            ?.parseDigits()
                            ?: -1,
                        "Cancel Shipment Request Error",
                    )
                    // A null or empty message becomes "FAILED", so the recorded Throwable always
                    // has a non-empty message; it is only recorded, never thrown.
                    span.recordError(
                        "Cancel Shipment Request Error",
                        Throwable(
                            ((responseVal.data as CancelShipmentResponseData?)
                                ?.message ?: "")
                                .ifEmpty { "failed".uppercase() },
                        ),
                    )
                    span.end()
                }
            }
        }
    }
}
