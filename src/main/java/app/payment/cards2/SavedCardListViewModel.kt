package app.payment.cards2

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.card.CardFlowProvider
import app.card.RepositoryFetcher
import app.checkout.requests.CountryFetcher
import app.checkout.requests.CountryLookup
import app.checkout.requests.PaymentInitializer
import app.checkout3.DeliveryFormState
import app.account.ResultState as DataState
import app.function.unit.SavedCardUserEvent
import app.function.unit.SavedCardUserState
import app.function.unit.MenuSelection
import app.support.MenuAction
import app.ui.text.CardOperation
import com.galberio.mobile.android.payment.checkout.model.Payment
import app.onboarding.OnboardingStep
import app.onboarding2.OnboardingViewModel
import app.payment.charges.SemanticsSwitchLambda
import promo.PromoDiscountData
import app.promo.model.PromoDiscountItem
import app.promo.model.PromoDiscountUiState
import app.screens.actions.SemanticsOrValueSetter
import app.support.Logger2
import app.service.contract.PromoService
import androidx.compose.runtime.MutableState
import java.util.Locale
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.PromotionDuration
import ims.ErrorDetails
import ims.PaymentStoreHolder
import ims.ProfileMakeDefaultHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavBackStackEntry
import app.compose.slots.getCardPaymentsJson
import app.navigation.screens.PaymentOptionsLoader
import app.screen.compose.DataState as DataState2

/**
 * Holds saved-card list, selection, dialog and promo-discount state for the saved-cards screen.
 */
class SavedCardListViewModel internal constructor(
    handle: SavedStateHandle, val userPreferenceUseCase: RepositoryFetcher,
    private val getPaymentMethodUseCase: CountryFetcher,
    val paymentInitAndPaymentOperationsUseCase: PaymentInitializer,
    val paymentSetDefaultUseCase: CardFlowProvider,
    private val getPaymentMethodByCountryUseCase: CountryLookup,
    private val getPromoDiscountRepository: PromoService,
    private val onboardingRepository: OnboardingViewModel,
) : ViewModel() {

    /**
     * -1 means no card is selected, and also stays -1 when no card is marked default.
     */
    private val selectedCardIndex = mutableStateOf(-1)
    val selectedIndex: State<Int> = selectedCardIndex
    val selectedIndexState: State<Int> get() = selectedCardIndex
    val selectedCardIndexState: MutableState<Int> get() = selectedCardIndex
    private val processingState = mutableStateOf(false)
    val isProcessing: State<Boolean> = processingState
    private val userPreferenceState = mutableStateOf(UserDataPreference())
    val userPreference: State<UserDataPreference> = userPreferenceState
    val navigationCallback = SemanticsSwitchLambda(this, 3)
    val eventCallback = SemanticsOrValueSetter(this, 1)

    /**
     * Fallback JSON text when the handle has no "card" entry; parsing it fails and the catch below
     * skips the default index and preference load.
     */
    private val savedCardModelDefaultObject = ""

    private val cardNumberState = mutableStateOf<String?>(savedCardModelDefaultObject)
    val cardNumber: State<String?> = cardNumberState

    private val paymentUiState = mutableStateOf(DataState(DeliveryFormState(0)))
    val paymentUi: State<DataState<DeliveryFormState>> = paymentUiState

    private val promoDiscountState = mutableStateOf(PromoDiscountUiState(loading = true))
    val promoDiscounts: State<PromoDiscountUiState> = promoDiscountState

    private val promoDiscountDataState = mutableStateOf(DataState(PromoDiscountData(0)))
    val ID: State<DataState<PromoDiscountData>> = promoDiscountDataState

    // --- payment method list claims---
    // Declared before init: the payment methods' first state (loading) arrives while init runs.
    private val addCardDialogState = mutableStateOf(DataState(ErrorDetails(0)))
    val addCardDialogUiState: State<DataState<ErrorDetails>> = addCardDialogState

    init {
        try {
            viewModelScope.launch {
                // The nested launch runs payment-method observation as a child of the outer
                // coroutine in the same scope.
                viewModelScope.launch { observePaymentMethods(this@SavedCardListViewModel) }
            }

            val savedCard = handle.get<String>("card")
            val savedCardList = jacksonObjectMapper().readValue(
                savedCard ?: savedCardModelDefaultObject,
                object : TypeReference<List<SavedCardModel>>() {}
            )
            // Select the card flagged default, chosen from the list passed in through the saved
            // state.
            this.setDefaultCardIndex(savedCardList)

            viewModelScope.launch { loadUserPreference(this@SavedCardListViewModel) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These properties are declared after init, so code in init must not read them; they are still
     * unset while it runs.
     */
    val cardList = mutableStateOf<List<SavedCardModel>>(emptyList())
    val cardListView = mutableStateOf<List<SavedCardModel>>(emptyList())

    val pendingCards = mutableStateOf<List<SavedCardModel>?>(emptyList())

    private val cardUserState = MutableStateFlow(SavedCardUserState())
    private val cardUserEvent = MutableStateFlow(SavedCardUserEvent())

    private val addCardDialogEvent = mutableStateOf(DataState(PaymentStoreHolder(null)))
    val addCardDialog: State<DataState<PaymentStoreHolder>> = addCardDialogEvent
    val selectedCardState = mutableStateOf<SavedCardModel?>(null)
    val selectedCard: State<SavedCardModel?> = selectedCardState
    /** The card form's save-the-card box. */
    val isChecked = mutableStateOf(false)

    /** Selects the listed card whose key is [cardKey] (none when no card has it). */
    fun fetchCard(cardKey: String) {
        selectedCardState.value = cardList.value.firstOrNull { it.key == cardKey }
    }
    private val deleteDialogState = mutableStateOf(DataState(ProfileMakeDefaultHolder(null)))
    val deleteDialog: State<DataState<ProfileMakeDefaultHolder>> = deleteDialogState

    private val showFeatureUnavailableState = mutableStateOf(false)
    val showFeatureUnavailable: State<Boolean> = showFeatureUnavailableState
    private val countryCodeState = mutableStateOf(Locale.getDefault().country)
    val countryCode: State<String> = countryCodeState
    private val selectedMenuOptionState = mutableStateOf<MenuSelection?>(null)
    val selectedMenuOption: State<MenuSelection?> = selectedMenuOptionState

    fun isSelectedItem(index: Int): Boolean = selectedCardIndex.value == index

    /** Selects the card at [index] of the list. */
    fun onChangeState(index: Int) {
        selectedCardIndex.value = index
    }

    fun onShowFeatureUnavailable(show: Boolean) {
        showFeatureUnavailableState.value = show
    }

    /** Keeps the key of the selected card, the one its options menu acts on. */
    fun onSetSelectedCardKey(key: String) {
        cardNumberState.value = key
    }

    /** Reads the payment methods again. */
    fun getPaymentMethods() {
        viewModelScope.launch { observePaymentMethods(this@SavedCardListViewModel) }
    }

    /** Keeps the chosen menu option; "set as default" is sent for its card at once. */
    fun onMenuOptionSelected(selection: MenuSelection) {
        selectedMenuOptionState.value = selection
        val card = selection.cardData
        if (selection.menuOption == MenuAction.SET_DEFAULT && card != null) makePaymentSetDefaultApiCall(card.key)
    }

    /** Stores, changes or removes a card ([operation]) through the payment service. */
    fun handlePaymentOperation(key: String, payment: Payment, operation: CardOperation) {
        viewModelScope.launch { SavePayment(this@SavedCardListViewModel, key, payment, operation)() }
    }

    /** Makes the card with [key] the default payment method. */
    fun makePaymentSetDefaultApiCall(key: String) {
        viewModelScope.launch { FetchCardsLambda(this@SavedCardListViewModel, key).fetch() }
    }

    /** Publishes the payment methods of the device's country as they arrive. */
    private suspend fun observePaymentMethods(viewModel: SavedCardListViewModel) {
        viewModel.getPaymentMethodUseCase(Locale.getDefault().country).collect { resource ->
            resource.data?.let { data ->
                viewModel.addCardDialogState.value = DataState(ErrorDetails(0).apply {
                    paymentMethods = data.paymentMethodResponse
                    dataState = data.dataState
                })
            }
        }
    }

    /** Loads the stored user preference. */
    private suspend fun loadUserPreference(viewModel: SavedCardListViewModel) {
        viewModel.userPreferenceUseCase.fetch()?.let { viewModel.userPreferenceState.value = it }
    }

    /**
     * The payment options' cards: the lists the route carries, then the user's payment methods as
     * they are read (again after a card is added, removed or made the default).
     */
    suspend fun loadSavedCards(entry: NavBackStackEntry, state: SavedCardUserState) {
        PaymentOptionsLoader(entry, this, state).load()
        // Shown again (back from the card form), the options read the payment methods again.
        if (addCardDialogUiState.value.data.paymentMethods != null) getPaymentMethods()
        coroutineScope {
            launch {
                snapshotFlow { addCardDialogUiState.value.data.paymentMethods }.collect { methods ->
                    if (methods != null) cardList.value = jacksonObjectMapper().readValue(
                        getCardPaymentsJson(methods), object : TypeReference<List<SavedCardModel>>() {})
                }
            }
            snapshotFlow { listOf(addCardDialog.value.data.dataState, deleteDialog.value.data.dataState) }.collect { changes ->
                if (DataState2.SUCCESS in changes) getPaymentMethods()
            }
        }
    }

    fun setAddCardDialog(state: PaymentStoreHolder) {
        // Replaces only the payload of the current DataState via copy, keeping its other fields.
        addCardDialogEvent.value = addCardDialog.value.copy(state)
    }

    fun setDeleteDialog(state: ProfileMakeDefaultHolder) {
        deleteDialogState.value = deleteDialog.value.copy(state)
    }

    suspend fun reopenOnboardingStep(step: OnboardingStep) {
        // Failures are logged and swallowed, so callers never see an exception from reopening a
        // step.
        runCatching { onboardingRepository.skipStep(step) }.onFailure { t: Throwable ->
            Logger2.d("Onboarding: SavedCardListViewModel: reopenOnboardingStep failed for $step - $t")
        }
    }

    fun setDefaultCardIndex(cards: List<SavedCardModel>?) {
        if (cards != null) {
            // Only the first default card counts; a null list leaves the selection unchanged.
            selectedCardIndex.value = cards.indexOfFirst { it.isDefault }
        }
    }

    fun mergeCardItems(newItems: List<PromoDiscountItem>) {
        // New items come first, so on duplicate promoID the new item replaces the existing one.
        val merged = (newItems + promoDiscountState.value.promoDiscounts).distinctBy { it.promoID }
        promoDiscountState.value = PromoDiscountUiState(loading = false, promoDiscounts = merged)
    }

    companion object {
        /** The set-default state published, as the compiled handlers call it. */
        @JvmStatic
        fun setDeleteDialog(viewModel: SavedCardListViewModel, state: ProfileMakeDefaultHolder) = viewModel.setDeleteDialog(state)

        @JvmStatic
        fun isPromotionExpired(promotionDuration: PromotionDuration?): Boolean {
            // Missing duration or end date counts as not expired, and so does an end date that
            // fails to parse as an ISO date.
            return promotionDuration?.endDate?.let {
                try {
                    // An end date equal to today is not expired; only dates strictly before today
                    // are.
                    java.time.LocalDate.parse(it).isBefore(java.time.LocalDate.now())
                } catch (e: Throwable) {
                    false
                }
            } ?: false
        }
    }
}
