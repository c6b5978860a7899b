/*
 * Holds the add/edit card form's state, mostly as Compose MutableState objects that screens read
 * and the handler methods write. A card is loaded with setCardData. Typed text goes to the
 * handlers, which write a new copy of the SavedCardModel into the MutableState the caller passes
 * in and update the matching error state. Several getters give other names to the same state
 * objects, so a write through one name is seen through the other.
 */
package app.ui.text

import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import ims.PaymentStoreHolder
import kotlin.Pair
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.payment.card.CardNumberInputHandler2
import app.payment.card.CardNumberInputLambda
import androidx.compose.runtime.mutableStateOf
/** An UI state type for the Payment Management UI. */
data class AddEditCardUserState(
    val addEditCardInitialSate: CardUiState = CardUiState(null),
    val cardNumberErrorState: MutableState<Boolean> = mutableStateOf(false),
    val expirationErrorState: MutableState<Pair<Boolean, Int>> =
        mutableStateOf(Pair(false, 2131822781)),
    val securityCodeErrorState: MutableState<Pair<Boolean, Int>> =
        mutableStateOf(Pair(false, 2131822781)),
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val billingAddressState: MutableState<BillingAddress?> = mutableStateOf(null as BillingAddress?),
    val profileAddressState: MutableState<BillingAddress?> = mutableStateOf(null as BillingAddress?),
    val preventInvalidExpirationDateEntry: (String) -> String = CardUiFunction(0) as (String) -> String,
    val emptyBillingAddressAlertDialog: Boolean = false,
    val showCardNumberMask: MutableState<Boolean> = mutableStateOf(false),
    val isCardNumberFocused: MutableState<Boolean> = mutableStateOf(false),
    @JvmField var addCardFrom: Int = 1,
    @JvmField var countryCode: String = "",
    val getPaymentServiceApiState: ApiStateHolder<PaymentStoreHolder> = ApiStateHolder(PaymentStoreHolder(null)),
    @JvmField val configuration: ConfigurationResponse? = null,
    var isFromOnboarding: MutableState<Boolean> = mutableStateOf(false)
) {
    /** The card the form edits (a new one has id -1, an edited one -2), and the id it came with. */
    var savedCardModel: SavedCardModel = SavedCardModel()
    /**
     * Stays -1 until setCardData copies the loaded card's id here.
     */
    var selectedCardId: Int = -1

    /**
     * Sets the card and its id together, so the two agree after each load.
     */
    fun setCardData(card: SavedCardModel) {
        savedCardModel = card
        selectedCardId = card.id
    }

    /** The card form's names for the states above. */
    val isCardNumberError: MutableState<Boolean> get() = cardNumberErrorState
    /**
     * Each getter returns the same object as its backing field, so composables observing either
     * name recompose on the same writes.
     */
    val expiryDateError: MutableState<Pair<Boolean, Int>> get() = expirationErrorState
    val securityCodeError: MutableState<Pair<Boolean, Int>> get() = securityCodeErrorState
    val isCardNumberVisible: MutableState<Boolean> get() = showCardNumberMask
    val showCardNumberToggle: MutableState<Boolean> get() = isCardNumberFocused
    /** The billing addresses offered: the profile's, and one entered on the billing address screen. */
    val savedAddressModelLiveData: MutableState<BillingAddress?> get() = profileAddressState
    val selectedAddressModelLiveData: MutableState<BillingAddress?> get() = billingAddressState
    /** Where the form was opened from: [addCardFrom]. */
    val screenMode: Int get() = addCardFrom

    fun toggleCardNumberVisibility() {
        // Reads the value and then writes its opposite, so two calls restore the starting mask
        // setting.
        showCardNumberMask.value = !showCardNumberMask.value
    }

    fun onCardNumberFocusChanged(focused: Boolean) {
        isCardNumberFocused.value = focused
    }

    /**
     * A new CardNumberInputHandler2 of kind 0 is built on each call with the card state and this
     * form, and the typed text is passed to it.
     */
    fun onCardNumberChanged(cardState: MutableState<SavedCardModel>, value: String) = CardNumberInputHandler2(0, cardState, this)(value)

    /**
     * Only the text is handed on; the selection and composition of the TextFieldValue are dropped.
     */
    fun onExpiryDateChanged(cardState: MutableState<SavedCardModel>, value: TextFieldValue) = CardNumberInputLambda(cardState, this)(value.text)

    /** A security code typed: up to four digits are taken, and its error is cleared. */
    fun onSecurityCodeChanged(cardState: MutableState<SavedCardModel>, value: String) {
        // An empty string passes because it has no non-digit characters, so the field can be
        // cleared. Input such as "12345" or "12a" fails and leaves both the card and the error
        // unchanged.
        if (value.length <= 4 && value.all(Char::isDigit)) {
            cardState.value = cardState.value.copy(securityCode = value)
            // Resets the error to the same pair the field starts with.
            securityCodeErrorState.value = Pair(false, 2131822781)
        }
    }
}
