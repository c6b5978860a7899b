/*
 * Takes a one-off snapshot of a saved-card view model's observable values and packs them into one
 * SavedCardUserState, reading each value once at call time so later changes are not reflected. The
 * profile name load is launched in the view model's scope but not awaited, so fullName holds
 * whatever the reference contains when the constructor runs, possibly the empty starting value.
 */
package app.settings6

import androidx.lifecycle.viewModelScope
import app.function.unit.SavedCardUserState
import app.payment.cards2.LoadProfileName
import app.payment.cards2.SavedCardListViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

object SettingsStateBuilder {

    @JvmStatic
    fun buildState(input: SavedCardListViewModel): SavedCardUserState {

        // 1. Read the user preference
        val userPref: UserDataPreference =
            input.userPreference.value

        // 2. Compute profile name (async); only the value set so far is used below
        val profileNameRef = Ref.ObjectRef<String>().apply {
            // Seeded so fullName has a value even when the load has not written yet.
            element = ""
        }
        // The job is not joined, so this write may land after the state below is built and then go
        // unused.
        input.viewModelScope.launch { LoadProfileName(input, profileNameRef)() }

        // 3. Selection and user data
        val selectedPaymentIndex =
            input.selectedIndexState.value

        // Despite its local name, this holds showFeatureUnavailable and is passed back under that
        // name.
        val isDefaultCard =
            input.showFeatureUnavailable.value

        val shopperDemoCountryCode =
            input.countryCode.value

        // 4. Saved cards
        val savedPaymentCardList =
            input.cardList.value

        val savedBillingAccountList =
            input.cardListView.value

        // orEmpty maps a null pending-card list to an empty list.
        val otherPaymentInstrumentList =
            input.pendingCards.value.orEmpty()

        // 5. API states
        val getPaymentMethodApiState =
            input.addCardDialogUiState.value

        val getPaymentSetDefaultApiState =
            input.deleteDialog.value

        // 6. Menu and interaction states
        val selectedMenuOptionIndex =
            input.selectedMenuOption.value

        // addCardDialog and paymentUi feed getPaymentServiceApiState and getPaymentTypeApiState
        // below, not fields named after them.
        val addCardState =
            input.addCardDialog.value

        val removedSelectedCardModel =
            input.paymentUi.value

        // 7. Promo discount data
        val promoDiscountState =
            input.promoDiscounts.value

        // The promo API state comes from the view model's ID value.
        val getPromoDiscountApiStateFlow =
            input.ID.value

        // isSelectedItem is a bound reference, so the state calls back into this view model
        // instance instead of holding a snapshot.
        return SavedCardUserState(
            savedCards = savedPaymentCardList,
            billingAccountsList = savedBillingAccountList,
            otherPaymentOptions = otherPaymentInstrumentList,

            userDataPreference = userPref,
            selectedIndex = selectedPaymentIndex,
            showFeatureUnavailable = isDefaultCard,
            fullName = profileNameRef.element,

            isSelectedItem = input::isSelectedItem,
            countryCode = shopperDemoCountryCode,
            cardKey = input.cardNumber.value.orEmpty(),

            getPaymentMethodApiState = getPaymentMethodApiState,
            getPaymentSetDefaultApiState = getPaymentSetDefaultApiState,

            selectedMenuOption = selectedMenuOptionIndex,
            getPaymentServiceApiState = addCardState,
            getPaymentTypeApiState = removedSelectedCardModel,

            getPromoDiscountUiState = promoDiscountState,
            getPromoDiscountApiState = getPromoDiscountApiStateFlow
        )
    }
}
