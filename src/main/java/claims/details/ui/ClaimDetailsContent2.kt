/*
 * Lays out the claim details content: invoking an instance with padding values draws a column on a
 * background chosen by the current theme. The column shows ClaimDetailsHeader first and then, if a
 * data state is available, passes it to DataStateHandler.handle. The handler receives a progress
 * indicator, ClaimDetailsScreen (given the view model, details state and navigator), null, and
 * ClaimDetailsActionContent (given the action callback), in that order. The callback receives an
 * activity name, a snackbar duration and a claim number that may be null.
 */
package claims.details.ui

import androidx.navigation.NavHostController
import actions3.ClaimsViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.screen.compose.DataStateHandler
import colors.DarkBackgroundColor
import colors.LightBackgroundColor
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import theme.isDarkTheme

class ClaimDetailsContent2(
    val viewModel: ClaimsViewModel?,
    val detailsState: MutableState<ClaimDetails?>,
    val navigator: NavHostController,
    val onActionClick: (activity: String, SnackbarDuration, claimNumber: String?) -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val rootModifier = Modifier
            .padding(paddingValues)
            .background(if (isDarkTheme()) DarkBackgroundColor else LightBackgroundColor)

        Column(modifier = rootModifier) {
            ClaimDetailsHeader()
            // This reads the flow's current value during composition. If the view model, the
            // value, its data or its dataState is null, the let block is skipped and only the
            // header is shown.
            val stateHolderData = viewModel?.claimsStateFlow?.value?.data?.dataState
            stateHolderData?.let { state ->
                DataStateHandler.handle(
                    state,
                    { CircularProgressIndicator() },
                    { ClaimDetailsScreen(viewModel, detailsState, navigator) },
                    null,
                    { ClaimDetailsActionContent(viewModel, onActionClick) },
                )
            }
        }
    }
}
