package app.checkout.requests

import com.galberio.mobile.android.util.Resource
import paymentmethods.PaymentMethodsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import java.util.Locale

interface CountryFetcher {
    /**
     * Returns the payment methods response for the given country as a stream of resource states.
     */
    operator fun invoke(country: String): Flow<Resource<PaymentMethodsResponse?>>

    /** The payment methods of a country; the service keys them by country alone, whatever the currency. */
    fun execute(country: String, @Suppress("UNUSED_PARAMETER") currency: String) = invoke(country)

    /** Stores a card the user added. */
    fun executeCardOperation(card: com.galberio.mobile.android.payment.card.list.model.SavedCardModel): Flow<Resource<*>>

    /**
     * The shipper accounts among the payment methods of the device's country, each with its
     * position in the answered list as its id.
     */
    suspend fun getShipperAccounts(): List<ValroRenModel> =
        invoke(Locale.getDefault().country).first { it !is Resource.Loading }.data?.paymentMethodResponse?.payments.orEmpty()
            .mapIndexedNotNull { i, payment ->
                if (payment.type == "UPSAcct") ValroRenModel(i, payment.accountName, payment.accountNumber, payment.default, payment.accountStatusCode) else null
            }
}
