package app.payment.ui

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import app.checkout3.CheckoutState
import app.support.Logger2
import com.google.android.gms.common.internal.Preconditions
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.payment.gpay.model.GooglePayPaymentResponse
import logging.ErrorLogger
import androidx.activity.result.ActivityResult
import com.google.android.gms.wallet.PaymentData

class GooglePayResultHandler(
	private val model: CheckoutState,
	private val onDone: () -> Unit
) : (ActivityResult) -> Unit
{
	override fun invoke(result: ActivityResult)
	{
		when (result.resultCode)
		{
			Activity.RESULT_OK ->
			{
				// The PaymentData parcel is stored as a byte array extra in the result intent
				val intent = result.data
				// A missing intent or missing byte extra gives null payment data, which ends the
				// success path without calling onDone.
				val paymentData: PaymentData? =
					if (intent != null)
					{
						val creator: Parcelable.Creator<PaymentData> = PaymentData.CREATOR
						val byteArrayExtra = intent.getByteArrayExtra("com.google.android.gms.wallet.PaymentData")
						if (byteArrayExtra == null)
						{
							null
						}
						else
						{
							Preconditions.checkNotNull(creator)
							// The bytes are unmarshalled into a fresh parcel and rewound to
							// position 0 before createFromParcel reads them; the parcel is
							// recycled afterwards.
							val parcel = Parcel.obtain()
							parcel.unmarshall(byteArrayExtra, 0, byteArrayExtra.size)
							parcel.setDataPosition(0)
							val data = creator.createFromParcel(parcel)
							parcel.recycle()
							data
						}
					}
					else
					{
						null
					}
				val jsonResponse = paymentData?.paymentDataJson
				// onDone runs only when JSON is present, so a success without JSON does nothing.
				if (jsonResponse != null)
				{
					// Handle the successful Google Pay payment response
					Logger2.e("GooglePay", "Payment data received")
					val googlePayPaymentResponse = model.onGooglePayResult
					val mapper = jacksonObjectMapper()
					val googlePayPaymentResponse1: GooglePayPaymentResponse? =
						try
						{
							mapper.readValue<GooglePayPaymentResponse?>(
								jsonResponse,
								object : TypeReference<GooglePayPaymentResponse?>()
								{})
						}
						catch (e: Exception)
						{
							// A parse failure is logged and ends the success path without
							// calling onGooglePayResult or onDone.
							Logger2.e("GooglePay", ErrorLogger.log(e))
							return
						}
					googlePayPaymentResponse(googlePayPaymentResponse1 ?: GooglePayPaymentResponse())
					onDone()
				}
			}
			
			Activity.RESULT_CANCELED ->
			{
				// Handle the user intervention (e.g., the user canceled the Google Pay flow)
				Logger2.e("GooglePay", "Payment canceled")
			}
			
			else ->
			{
				// Handle any errors that occurred during the Google Pay flow
				Logger2.e("GooglePay", "Google Pay Payment failed")
			}
		}
	}
}
