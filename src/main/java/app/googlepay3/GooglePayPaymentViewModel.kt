package app.googlepay3

import com.google.android.gms.wallet.PaymentsClient as ColorComposables
import androidx.lifecycle.ViewModel as ViewModelBase
import payment2.PaymentService

/**
 * paymentClient is a plain constructor parameter, not a property, so nothing in this class keeps
 * it.
 */
class GooglePayPaymentViewModel(
    paymentClient: ColorComposables,
    private val getGooglePayUseCase: PaymentService
) : ViewModelBase() {

}
