/*
 * Handles a successful payment methods load. It publishes the response for the add card dialog and
 * rebuilds the pending card, card and card view lists from JSON taken from the response. It then
 * launches one promo discount request per card view. Each request runs in its own viewModelScope
 * coroutine through ApplyPromoDiscount, so this method returns before any discount result arrives.
 */
package app.payment.cards2

import androidx.lifecycle.viewModelScope
import paymentmethods.PaymentMethodsResponse
import app.compose.slots.PaymentCardUtils
import app.account.ResultState as DataState
import ims.ErrorDetails
import app.nav.Logger2 as ActionTracker
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.Logger2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.galberio.mobile.android.payment.checkout.model.PromoAccountInfo
import com.galberio.mobile.android.payment.checkout.model.PromoDiscountRequest
import com.galberio.mobile.android.payment.checkout.model.PromoDiscountViewAccountRequest
import com.galberio.mobile.android.payment.checkout.model.PromoRequestLocale
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch

class PaymentMethodsSuccessHandler(
    private val viewModel: SavedCardListViewModel,
    private val resource: Resource<PaymentMethodsResponse>,
) : () -> Unit {

    override fun invoke() {
        viewModel.addCardDialogState.value = DataState(
            ErrorDetails(0).apply {
                paymentMethods = resource.data!!.paymentMethodResponse
                dataState = resource.data.dataState
            },
        )
        // The cast requires resourceState's content to be an ErrorDetails and throws otherwise. A
        // null paymentMethods skips the rebuild and leaves the previous lists in place.
        val response = (viewModel.resourceState.value.content as ErrorDetails).paymentMethods
        if (response != null) {
            // parseList already absorbs parse errors, so this catch sees failures from the JSON
            // extraction. A throw at any step leaves the later lists at their old values.
            try {
 viewModel.pendingCards.value =
     parseList(
         PaymentCardUtils.pendingCardsJson(response),
     )

 viewModel.cardList.value =
     parseList(
         PaymentCardUtils.cardListJson(response),
     )

 viewModel.cardListView.value =
     parseList(
         PaymentCardUtils.cardListViewJson(response),
     )
            } catch (throwable: Throwable) {
 throwable.message
            }
        }

        val country = LocaleConfig.LocaleResolver.parseLocale(AppConfig.localeSetting).country
        val language = LocaleConfig.LocaleResolver.parseLocale(AppConfig.localeSetting).language
        // Iterates whatever cardListView holds now, fresh or previous. For example, three card
        // views launch three independent discount requests with the same language and country.
        for(item in viewModel.cardListView.value) {
            val promoRequest = PromoDiscountRequest(
                viewAccountRequest = PromoDiscountViewAccountRequest(
                    PromoAccountInfo(item.accountNumber),
                    PromoRequestLocale( language,country))
            )
            viewModel.viewModelScope.launch { ApplyPromoDiscount(viewModel, promoRequest).invoke() }
        }

        ActionTracker.enterAction("Shipping Payment Methods API Success").leave()
    }

    // Parses a JSON array; a blank or unparsable value yields an empty list.
    private inline fun <reified T> parseList(json: String?): List<T> =
        json?.takeIf { it.isNotBlank() }?.let {
            // The reified T gives Jackson the element type. Each call builds a new mapper and
            // returns a mutable list.
            runCatching { jacksonObjectMapper().readValue<List<T>>(it).toMutableList() }
                .onFailure { Logger2.d("JSON parse error: ${it.message}") }
                .getOrDefault(mutableListOf())
        } ?: mutableListOf()
}
