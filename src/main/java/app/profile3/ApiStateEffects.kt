/*
 * Composables that watch API state holders and turn each one into UI feedback: a LoadingDialog
 * while loading, a snackbar on error, and on success either a follow-up call or a success
 * snackbar. Each handled branch ends by calling accountUserEvent.resetApiStates(). State is read
 * from Compose State values or a ResultState, and messages go out through the caller's
 * showSnackBar callback with a duration and a "failed" or "success" tag. PreferenceSnackbar
 * instead hands its state to DataStateHandler and, while loading, starts LoadValueLambda on the
 * view model's scope.
 */
@file:JvmName("ApiStateEffects")
package app.profile3

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.account.AccountUserEvent
import app.account.PreferenceDataState
import app.account.ResultState
import app.emailalerts.preferences.PreferencesState
import app.emailalerts.preferences.ReactivateMembershipState
import app.screen.compose.DataStateHandler
import app.support.ErrorMessageTables.getApiErrorMessage
import app.ui.LoadingDialog
import com.galberio.mobile.android.tracking.home.model.HomeState
import kotlinx.coroutines.launch
import onboarding3.LoadValueLambda
import onboarding3.OnboardingViewModel

/*
 * Composable helpers that observe API state and show appropriate
 * loading/success/error UI + snackbar.
 */

@Composable
fun HomeSnackbar(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeApiState: State<HomeState?>,
    accountUserEvent: AccountUserEvent,
) {
    // The context is read during composition because the effects below run outside composition and
    // need it for getString.
    val context = LocalContext.current
    val state = homeApiState.value
    state?.let {
        // Branches are tried in order, so a state with both loading and error set shows only the
        // dialog, and error wins over a present homeResponse.
        when {
            it.loading -> {
                LoadingDialog {}
            }

            it.error -> {
                // Keyed on Unit, this runs once when the error branch enters composition and does
                // not rerun on later recompositions while the branch stays active.
                LaunchedEffect(Unit) {
                    it.errorCode?.let { errorCode ->
                        val stringApi = getApiErrorMessage(context, errorCode)
                        // When the mapped message is empty, the generic something_went_wrong text
                        // is shown instead.
                        val message = stringApi.ifEmpty { context.getString(R.string.something_went_wrong) }
                        showSnackBar(message, SnackbarDuration.Short, "failed")
                    }
                    // This sits outside the errorCode let, so the reset still happens when
                    // errorCode is null, even though no snackbar is shown then.
                    accountUserEvent.resetApiStates()
                }
            }

            it.homeResponse != null -> {
                LaunchedEffect(Unit) {
                    // A successful home response triggers the preference call before the reset, so
                    // the preference state handled by PreferenceSnackbar follows from this one.
                    accountUserEvent.callPreferenceApi()
                    accountUserEvent.resetApiStates()
                }
            }

            else -> {}
        }
    }
}

@Composable
fun PreferenceSnackbar(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    preferenceApiState: ResultState<PreferenceDataState>,
    viewModel: OnboardingViewModel?,
) {
    val context = LocalContext.current
    DataStateHandler(
        dataState = preferenceApiState.data.dataState,
        onSuccess = { },
        onLoading = {
            LaunchedEffect(Unit) {
                // Launching on viewModelScope ties the work to the view model rather than to this
                // effect, so leaving composition does not cancel it. A null viewModel skips the
                // launch entirely.
                viewModel?.viewModelScope?.launch { LoadValueLambda(viewModel)() }
            }
        },
        onError = {
            ErrorSnackbarEffect(preferenceApiState, context, showSnackBar)
        }
    )
}

@Composable
fun CancelChoiceSnackbar(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    cancelMyChoiceApiState: State<PreferencesState?>,
    accountUserEvent: AccountUserEvent,
) {
    val context = LocalContext.current
    val state = cancelMyChoiceApiState.value
    state?.let {
        when {
            it.loading -> {
                LoadingDialog {}
            }

            it.error -> {
                LaunchedEffect(Unit) {
                    it.errorCode?.let { errorCode ->
                        val stringApi = getApiErrorMessage(context, errorCode)
                        val message = stringApi.ifEmpty { context.getString(R.string.something_went_wrong) }

                        showSnackBar(message, SnackbarDuration.Short, "failed")
                    }
                    accountUserEvent.resetApiStates()
                }
            }

            it.response != null -> {
                // stringResource is composable, so the text is resolved here in composition and
                // then captured by the effect, which cannot call it.
                val message = stringResource(R.string.your_settings_updated)
                LaunchedEffect(Unit) {
                    showSnackBar(message, SnackbarDuration.Short, "success")
                    accountUserEvent.resetApiStates()
                }
            }

            else -> {}
        }
    }
}

@Composable
fun ReactiveEnrollmentSnackbar(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    reactiveEnrollmentApiState: State<ReactivateMembershipState?>,
    accountUserEvent: AccountUserEvent,
) {
    val context = LocalContext.current
    val state = reactiveEnrollmentApiState.value
    state?.let {
        when {
            it.loading -> {
                LoadingDialog {}
            }

            it.error -> {
                LaunchedEffect(Unit) {
                    it.errorCode?.let { errorCode ->
                        val stringApi = getApiErrorMessage(context, errorCode)
                        val message = stringApi.ifEmpty { context.getString(R.string.something_went_wrong) }

                        showSnackBar(message, SnackbarDuration.Short, "success".let { "failed" })
                    }
                    accountUserEvent.resetApiStates()
                }
            }

            it.enrollmentResponse != null -> {
                // openAddEmail selects which success text is shown. Both strings are resolved
                // before the effect for the same reason as above.
                val message = if (it.openAddEmail) {
                    stringResource(R.string.enrolled_successfully)
                } else {
                    stringResource(2131824039)
                }
                LaunchedEffect(Unit) {
                    showSnackBar(message, SnackbarDuration.Short, "success")
                    accountUserEvent.resetApiStates()
                }
            }

            else -> {}
        }
    }
}
