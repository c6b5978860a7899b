package alternatelocationhomeui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.AppToolbar
import com.galberio.mobile.android.R
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType
import jalvirix.CardStyles
import jalvirix.InitialPreferenceLoader
import jalvirix.PreferenceItem
import jalvirix.SelriRelCardContent
import selrirel.form.SelriRelHomeEvent
import selrirel.form.SelriRelHomeState
import selrirel.ui.DeliveryOptionsSection
import selrirel.ui.SelriRelScreen

/**
 * The alternate delivery location home: the preferred location and the secondary one (or, with
 * none, the delivery preference), then the button that goes on to the locations near the address
 * while no location is chosen and saves the chosen ones after. The details of a saved choice are
 * asked for once when the screen opens ([SelriRelScreen] shows them or reports their failure);
 * [DeliveryOptionsSection] reports the save's answer.
 */
@Composable
fun LocationContent(
    navController: NavController,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    state: SelriRelHomeState,
    events: SelriRelHomeEvent,
) {
    val context = LocalContext.current
    val navHostController = navController as NavHostController
    val scope = rememberCoroutineScope()
    val isDeliverAll = remember { mutableStateOf(state.preferenceType == PreferenceType.DELIVER_ALL) }
    LaunchedEffect(Unit) {
        InitialPreferenceLoader(context, state.selriRelHomeInitialValue, events, state).load()
    }
    Scaffold(
        topBar = {
            val back = stringResource(R.string.common_back_description)
            AppToolbar(
                navigationIcon = painterResource(2131231331),
                navigationIconContentDescription = back,
                title = stringResource(R.string.deliver_to_alt_location),
                titleContentDescription = stringResource(R.string.deliver_to_alt_location),
                navigationIconLabel = back,
                navigationIconHint = back,
                onNavigationIconClick = { navController.navigateUp() }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())
                .padding(dimensionResource(R.dimen.padding_m))
        ) {
            SelriRelScreen(navHostController, showSnackBar, state, events, state.completeGetLocationDetailsState)
            DeliveryOptionsSection(navHostController, showSnackBar, state.updateDeliveryOptionsState, state, events)
            OutlinedCard(modifier = Modifier.fillMaxWidth(), border = CardStyles.cardBorder(isSelected = false, isError = false)) {
                SelriRelCardContent(state, scope, navHostController).run { invoke() }
            }
            PreferenceItem(
                isRemoveAdl = false,
                isDeliverAll = isDeliverAll,
                state = state,
                viewModelEvent = events,
                preferenceType = state.preferenceType,
                navigator = navController,
            )
        }
    }
}
