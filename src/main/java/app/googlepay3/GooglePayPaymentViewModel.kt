/*
 * Lifecycle ViewModel built from a Google Pay PaymentsClient and a privately held PaymentService.
 */
package app.googlepay3

import com.google.android.gms.wallet.PaymentsClient
import androidx.lifecycle.ViewModel
import payment2.PaymentService

class GooglePayPaymentViewModel(
    paymentClient: PaymentsClient,
    private val getGooglePayUseCase: PaymentService
) : ViewModel() {

}
