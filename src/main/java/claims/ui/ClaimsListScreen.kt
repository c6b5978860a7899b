package claims.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.claims4.CallbackHolder
import app.claims4.ClaimsListEvents
import app.claims4.SearchViewModel
import claims.details.ui.claimsScreen

/**
 * The signed-in user's claims: the list screen (claimsScreen) on the list's state, with the search
 * field's callback (typing sets the search text) and the claim taps reported
 * through [events].
 */
@Composable
fun ClaimsListScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    uiState: SearchViewModel,
    events: ClaimsListEvents
) {
    uiState.onClaimSelected = events.onClaimClick
    val searchEvents = remember(uiState) {
        CallbackHolder().apply { onValue = { uiState.searchText.value = it } }
    }
    claimsScreen(
        navController as NavHostController,
        { message, duration, action -> showSnackBar(message, duration, action.orEmpty()) },
        uiState,
        searchEvents
    )
}
