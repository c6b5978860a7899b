package app.brineren

import app.caltarix.BrineRenApiState
import app.ui.ShipperDetailsSection
import app.ui.LoadingDialog
import app.ui.ThemedScaffoldHelper.showThemedScaffold
import app.support.joinWithUnderscore
import theme.isDarkTheme as isElectraGoDarkTheme
import app.nav.TraceSpan
import tracing.TraceContext
import app.tracing.TraceNames
import app.ui.theme2.AppColors
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import sysator.SysaTorViewModel
import kotlinx.coroutines.launch

object BrineRenScreen {

    /** Screen for displaying Driver Instructions data
     * @param brineRenAPiState Contains api call response states
     * @param context Context
     * @param showSnackBar Function that should have to be invoked with errorMessage and error type for showing error
     * @param navController Controller used for navigation
     * @param viewModel view model.
     * @param model Preferences data
     * @param entry Back stack entry of the host screen
     */
    @Composable
    fun BrineRenScreen(
        brineRenAPiState: BrineRenApiState,
        context: Context,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        navController: NavController,
        viewModel: SysaTorViewModel,
        model: PreferencesDataModel,
        entry: NavBackStackEntry
    ) {
        // The body goes first so the loading dialog and save handling sit above the enrollment
        // info and the instructions content.
        BrineRenBody(
            brineRenAPiState, context, showSnackBar, navController
        )
        EnrollmentInfo(model)
        SysaTorScreen(navController,
            viewModel,
            model,
            showSnackBar,
            entry)
    }

    /**
     * @param viewModel view model.
     * @param shipType leave-at description of the enrollment.
     * @param onBackClick call back for onBackPress of the host screen.
     */
    @Composable
    fun TopBar(
        viewModel: SysaTorViewModel,
        shipType: String?,
        onBackClick: () -> Unit
    ) {
        Column(modifier = Modifier) {
            // The match is exact and case sensitive, so "none" or a null shipType gets the normal
            // title.
            val title =
                if (shipType != null && shipType.equals(
                        "None",
                        ignoreCase = false,
                    )
                ) {
                    stringResource(id = R.string.driver_instruction_none)
                } else {
                    stringResource(id = R.string.driver_instruction_title)
                }
            // This uses the same "None" test as the title, so the title and subtitle always switch
            // together.
            val subTitle =
                if (shipType != null && shipType.equals(
                        "None",
                        ignoreCase = false,
                    )
                ) {
                    stringResource(id = R.string.driver_instruction_none_desc)
                } else {
                    stringResource(id = R.string.preferences_title)
                }

            ShipperDetailsSection(
                automationId = stringResource(id = R.string.driver_instruction_account_title).joinWithUnderscore(),
                titleAutomationName = title.joinWithUnderscore(),
                title = title,
                icon = painterResource(id = R.drawable.ic_account),
                description = stringResource(id = R.string.driver_instruction_account_decsription),
                onBackClick = remember(onBackClick, viewModel) { { onBackClick() } },
                contentDescription = subTitle
            )
            // The divider is drawn only in the dark theme.
            if (isElectraGoDarkTheme()) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(1f),
                    thickness = dimensionResource(R.dimen.divider_thickness),
                    color = AppColors.borderWidth1
                )
            }
        }
    }

    /**
     * Host screen for displaying the preferences data
     * @param navController Controller used for navigation
     * @param viewModel Contains api call states
     * @param model Preferences data
     * @param showSnackBar Function that should have to be invoked with errorMessage and error type for showing error
     * @param entry Back stack entry of the host screen
     */
    @Composable
    fun BrineRenHost(
        navController: NavController,
        viewModel: SysaTorViewModel,
        model: PreferencesDataModel,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        entry: NavBackStackEntry
    ) {
        // Ends the screen trace when the screen leaves composition
        DisposableEffect(Unit) {
            // The trace starts when the screen enters composition. If no TraceContext instance
            // exists, the span is null and nothing is traced.
            val span: TraceSpan? =
                TraceContext.getInstance()?.startSpan(TraceNames.WS_DRIVER_INSTRUCTION_RETRIEVAL_VIEWMODEL)
            // The returned result stops this same span on dispose, so every started trace is
            // closed when the screen leaves.
            SessionClearCallback(span)
        }
        val scope = rememberCoroutineScope()
        // Back handling sets this flag instead of popping directly; the pop itself happens in the
        // content lambda below.
        val navigate = remember {
            mutableStateOf(false)
        }

        val shipType =
            model.getEnrollmentsInfoResponse?.leaveAtDescription
        // Reading the state value here makes the host recompose whenever the API state changes.
        val brineRenApiState = viewModel.brineRenApiState.value
        val context = LocalContext.current
        LaunchedEffect(Unit) {
            // The flag is only present after returning from a child screen. If it is present,
            // reload only when it is true, then remove it so a later launch does not read a stale
            // value. If it is absent, as on first entry, always load.
            if (entry.savedStateHandle.contains("isRefreshRequiredOnBackPressed")) {
                if (entry.savedStateHandle.get<Boolean?>("isRefreshRequiredOnBackPressed") == true) {
                    viewModel.getPreferenceData()

                }
                entry.savedStateHandle.remove<Boolean>("isRefreshRequiredOnBackPressed")
            } else {
                viewModel.getPreferenceData()
            }
        }
        // The lambda is remembered per scope and view model, so BackHandler does not get a new
        // callback on every recomposition.
        val toggleRefresh = remember(scope, viewModel) {
            { scope.launch { ToggleRefreshLambda(viewModel, navigate).invoke() }; Unit }
        }

        // System back is always intercepted, so unsaved edits can block leaving instead of being
        // dropped silently.
        BackHandler(true, toggleRefresh)
        showThemedScaffold(
            topBar = {
                Row(
                    modifier = coil3.compose.k_2.c(Modifier)
                ) {
                    // The top bar's back button goes through the same dirty check as system back.
                    val handleBackPress = remember(scope, viewModel) {
                        { ToggleAndLaunchHandler(navigate, scope, viewModel).invoke(); Unit }
                    }
                    TopBar(viewModel, shipType, handleBackPress)
                }
            }) { paddingValues ->
            if (navigate.value) {
                // Because the effect is keyed on Unit, the pop runs once when the flag turns true,
                // not on every recomposition while it stays true.
                LaunchedEffect(Unit) { navController.popBackStack() }
            }
            Column(modifier = coil3.compose.k_2.c(Modifier).padding(paddingValues).fillMaxSize()) {
                BrineRenScreen(
                    brineRenApiState,
                    context,
                    showSnackBar,
                    navController,
                    viewModel,
                    model,
                    entry
                )
            }
        }
    }

    /**
     * Body of  preferences Screen
     * @param brineRenAPiState Contains api call response states
     * @param context Context
     * @param showSnackBar Function that should have to be invoked with errorMessage and error type for showing error
     * @param navController Controller used for navigation
     */
    @Composable
    fun BrineRenBody(
        brineRenAPiState: BrineRenApiState,
        context: Context,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        navController: NavController
    ) {
        when {
            brineRenAPiState.loading -> {
                // While loading, only the dialog is shown and no success handling runs.
                LoadingDialog { "" }
            }

            else -> {
                val brineRenResponse = brineRenAPiState.brineRenResponse
                // A null response means no save has completed yet, so nothing is shown.
                if (brineRenResponse != null) {
                    // The string is resolved here because stringResource cannot be called inside
                    // the coroutine.
                    val onSuccessMessage = stringResource(id = R.string.driver_update_msg)
                    // Keyed on Unit, this runs once each time this branch enters composition. A
                    // different response arriving while the branch stays composed does not trigger
                    // it again.
                    LaunchedEffect(Unit) {
                        BrineRenSaveSuccess(
                            brineRenResponse,
                            showSnackBar,
                            onSuccessMessage,
                            navController as NavHostController
                        ).run()
                    }
                }
            }
        }
    }
}
