/*
 * Hosts the create-claim screen: it owns an inner navigation controller and a scroll state, keeps
 * that controller in step with the state's flow step, and forwards one-off effects to the snack
 * bar and parent navigation. Rendering goes to CreateClaimContent inside AppTheme, with dispatch
 * as its event sink. ClaimTopAppBar draws the header, and stepRouteName builds the route string
 * for each ClaimStep.
 */
@file:JvmName("CreateClaimScreenKt")

package createclaim.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import theme.isDarkTheme
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState
import app.support.joinWithUnderscore as formatDisplayText
import components.ScreenHeader
import app.ui.theme2.AppColors
import app.ui.theme2.AppTheme
import app.claims.repository.ClaimEligibilityService
import kotlinx.coroutines.flow.Flow

@Composable
fun CreateClaimScreen(
    parentNavController: NavHostController,
    state: CreateClaimState,
    dispatch: (CreateClaimEvent) -> Unit,
    effects: Flow<*>,
    showSnackBar: Function3<*, *, *, *>,
    claimService: ClaimEligibilityService
) {
    // The inner controller is remembered across recompositions so the step back stack survives. It
    // is separate from parentNavController, which the effects use.
    val navController = rememberNavController()
    val scrollState = rememberScrollState()

    // Keep the inner navigation in step with the current flow step
    LaunchedEffect(key1 = state.flowStep) {
        onFlowStepChanged(state, navController)
    }

    // Keyed on the flow object, so collection restarts only when a different effects flow is
    // passed in, not on every state change.
    LaunchedEffect(key1 = effects) {
        collectCreateClaimEffects(effects, showSnackBar, parentNavController)
    }

    AppTheme(false) {
        CreateClaimContent(
            claimState = state,
            onEvent = dispatch,
            photoState = navController,
            documentState = parentNavController,
            uiController = claimService,
            scrollState = scrollState,
            onFieldAction = showSnackBar as (String, androidx.compose.material3.SnackbarDuration, String) -> Unit
        )()
    }
}

@Composable
fun ClaimTopAppBar(title: String, onBack: () -> Unit) {
    Column {
        val backIcon = painterResource(2131231332)
        // The title and the header label both go through formatDisplayText, while the raw title is
        // kept as the icon description.
        val displayTitle = formatDisplayText(title)
        ScreenHeader(
            headerLabel = formatDisplayText(stringResource(2131821146)),
            title = displayTitle,
            navigationIcon = backIcon,
            navigationIconDescription = title,
            onNavigationClick = onBack,
            navigationClickLabel = stringResource(2131821145),
            navigationRoleDescription = stringResource(2131821038)
        )
        // The divider is drawn only in dark theme, full width below the header.
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.lanvoTroWhitelist().fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.dividerColor
            )
        }
    }
}

/**
 * A step named ReviewDetails gives "create-claim-reviewdetails", so two step names that differ
 * only in case would share a route.
 */
fun stepRouteName(step: ClaimStep): String {
    return "create-claim-${step.name.lowercase()}"
}
