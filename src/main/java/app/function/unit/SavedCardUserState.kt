/*
 * Holds saved-card state: the card, billing-account and other-payment lists, user preference data,
 * the selection, and the result states of the payment-method, payment-service, set-default,
 * payment-type and promo calls. Every field has a default, so a usable empty state needs no
 * arguments. Each result state starts out wrapping a default-constructed holder rather than null.
 */
package app.function.unit

import app.account.ResultState as DataState
import app.checkout3.DeliveryFormState
import app.promo.model.PromoDiscountUiState
import promo.PromoDiscountData
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.PromoDiscountResponse
import ims.ErrorDetails
import ims.PaymentStoreHolder
import ims.ProfileMakeDefaultHolder

/**
 * savedCards, selectedIndex, addCardFrom and countryCode are var, so changing them in place also
 * changes equals and hashCode. selectedIndex starts at -1, outside any list index, and the default
 * isSelectedItem returns false for every index without reading selectedIndex.
 */
data class SavedCardUserState(
    var savedCards: List<SavedCardModel> = emptyList(),
    val billingAccountsList: List<SavedCardModel> = emptyList(),
    val otherPaymentOptions: List<SavedCardModel> = emptyList(),
    val userDataPreference: UserDataPreference = UserDataPreference(),
    var selectedIndex: Int = -1,
    val showFeatureUnavailable: Boolean = false,
    val fullName: String = "",
    val isSelectedItem: (Int) -> Boolean = { false },
    var addCardFrom: Int = 1,
    var countryCode: String = "",
    val cardKey: String = "",
    val getPaymentMethodApiState: DataState<ErrorDetails> = DataState(ErrorDetails(GetPaymentMethodResponse())),
    val getPaymentServiceApiState: DataState<PaymentStoreHolder> = DataState(PaymentStoreHolder()),
    val selectedMenuOption: MenuSelection? = null,
    val getPaymentSetDefaultApiState: DataState<ProfileMakeDefaultHolder> = DataState(ProfileMakeDefaultHolder()),
    val getPaymentTypeApiState: DataState<DeliveryFormState> = DataState(DeliveryFormState(GetPaymentMethodResponse())),
    val getPromoDiscountUiState: PromoDiscountUiState = PromoDiscountUiState(),
    val getPromoDiscountApiState: DataState<PromoDiscountData> = DataState(PromoDiscountData(PromoDiscountResponse()))
)
