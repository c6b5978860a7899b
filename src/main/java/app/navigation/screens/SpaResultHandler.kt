/*
 * Builds a callback that, when run, gathers the SPA identifier response, the session's user data
 * and the checkout payment type into a PaymentStoreResponse. It bundles that with the current
 * analytics state snapshot into one JSON string and hands it to PaymentScreens.finishWithResult.
 * Every value is read when the callback runs, not when spaResultHandler is called. A missing
 * identifier response does not stop it; the fields taken from it are simply null.
 */
package app.navigation.screens

import android.content.Context
import android.util.Log
import app.analytics.state.StateSnapshotMapper
import app.analytics.state.StateSnapshotStore
import app.claims2.PaymentCheckoutViewModel
import app.support.AppSessionHolder as AppContainerProvider
import app.support.AppSessionHolder as SessionHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.gson.Gson
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.Authorization
import com.galberio.mobile.android.payment.checkout.model.CardType
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.payment.checkout.model.SCCN
import com.galberio.mobile.android.spa.model.SpaIdentifierResponse
import pellarel.PellaRelState

/**
 * The returned lambda captures the view model, context, container and checkout state.
 */
fun spaResultHandler(
    viewModel: PaymentCheckoutViewModel,
    context: Context,
    appContainer: AppContainerProvider,
    checkoutState: PellaRelState
): () -> Unit = {
    val paymentGuid = viewModel.spaIdentifierState.value.data.spaIdentifierResponse?.paymentGUID
    val lastFourChars = viewModel.spaIdentifierState.value.data.spaIdentifierResponse?.lastFourChars
    val paymentMethod = viewModel.spaIdentifierState.value.data.spaIdentifierResponse?.paymentMethod
    Log.d("TAG", "SpaTestForRN: identifier state received")
    val spaIdentifier: SpaIdentifierResponse? = viewModel.spaIdentifierState.value.data.spaIdentifierResponse
    val userData: UserDataPreference = SessionHolder.from(appContainer).userData.value
    val paymentType = checkoutState.paymentType.code
    val cardType = CardType(name = spaIdentifier?.paymentMethod)
    val sccn = SCCN(cardType = cardType)
    // payment type 2 is PayPal, anything else is treated as a card
    val paymentTypeName = if (paymentType == 2) "PayPal" else "Card"
    val payment = Payment(
        paymentMethod = spaIdentifier?.paymentMethod,
        lastFourChars = spaIdentifier?.lastFourChars,
        sccn = sccn,
        paymentType = paymentTypeName
    )
    val authorization = Authorization(
        paymentGuid = spaIdentifier?.paymentGUID,
        payment = payment
    )
    val response = PaymentStoreResponse(authorization = authorization)
    Gson()
    val mapper = jacksonObjectMapper()
    val iob = mapper.readTree(
        StateSnapshotMapper.toJson(StateSnapshotStore.getInstance().snapshot, UpsApp.appContext)
    )
    val myData = mapOf(
        "actionType" to "GET_PAYMENT_GUID_API_STATE",
        "isLoading" to false,
        "isSuccess" to true,
        "registrationId" to userData.registrationNumber,
        "iob" to iob,
        "response" to response
    )
    val myDataString = mapper.writeValueAsString(myData)
    Log.d("TAG", "handleSpaResult: result built")
    PaymentScreens.finishWithResult(context, myDataString)
}
