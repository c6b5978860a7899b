package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import app.compose.slots.getCardPaymentsJson
import app.payment.cards2.SavedCardListViewModel
import app.screen.compose.DataState
import app.function.unit.SavedCardUserState
import app.function.unit.SavedCardUserEvent
import app.settings6.SettingsStateBuilder.buildState as savedCardUserStateOf
import app.payment.cards.SelectPaymentMethodScreen as SavedCardsScreen

// ─────────────────────────────────────────────
// SAVED CARDS
// ─────────────────────────────────────────────

@Composable
fun savedCardsScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel = hiltViewModel<SavedCardListViewModel>()
    val args = entry.toRoute<Destination.SavedCards>()

    val card = args.card
    val addCardFrom = args.addCardFrom
    val countryCode = args.countryCode



    // Once the view model has read the payment methods (again after a card is removed or made the
    // default), the list shows what it read.
    val changes = listOf(viewModel.addCardDialog.value.data.dataState, viewModel.deleteDialog.value.data.dataState)
    LaunchedEffect(changes) { if (DataState.SUCCESS in changes) viewModel.getPaymentMethods() }
    val methods = viewModel.addCardDialogUiState.value.data.paymentMethods
    // The list of cards is also passed as JSON, decoded with a TypeReference so the element type
    // survives generic erasure.
    val listOfCards: List<SavedCardModel> =
        jacksonObjectMapper().readValue(methods?.let { getCardPaymentsJson(it) } ?: card, object : TypeReference<List<SavedCardModel>>() {})

    val savedCardUserState: SavedCardUserState = savedCardUserStateOf(viewModel)
    savedCardUserState.savedCards = listOfCards
    // addCardFrom is used as the initially selected index of the list.
    savedCardUserState.selectedIndex = addCardFrom
    savedCardUserState.countryCode = countryCode

    SavedCardsScreen(
        navController, showSnackBar, savedCardUserState,
        SavedCardUserEvent(viewModel::onChangeState,
            viewModel::onShowFeatureUnavailable, viewModel::onSetSelectedCardKey,
            viewModel::getPaymentMethods, viewModel::handlePaymentOperation,
            viewModel::onMenuOptionSelected, viewModel::makePaymentSetDefaultApiCall,
            viewModel::reopenOnboardingStep)
    )
}
