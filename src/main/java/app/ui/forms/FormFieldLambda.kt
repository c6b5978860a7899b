/*
 * Runs one of several form callbacks picked by kind, casting owner and payload to the types that
 * kind needs: reshaping typed expiry digits, mapping input to an address result, setting semantics
 * from a shared text reference, updating the claim address full name, or recording a checked
 * tracking number.
 */
package app.ui.forms

import app.account3.HomeViewModel
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2.i as applyContentDescription
import validation.AddressResult

internal class FormFieldLambda(
    private val kind: Int,
    private val owner: Any
) : Function1<Any, Any> {

    override fun invoke(payload: Any): Any {
        when (kind) {

            0 -> {
                val date = payload as String
                // A single digit from 2 to 9 becomes a zero-padded month ("3" gives "03"), while 0
                // and 1 stay as typed because a second digit may follow.
                var monthIntValue = if (date.length == 1) {
                    val oneDigit = date.toInt()
                    if (oneDigit in 2..9) "0$oneDigit" else oneDigit.toString()
                } else if (date.length == 2) {
                    var twoDigits = date.toInt()
                    // Two digits over 12 collapse to 1, so "15" gives "1"; "00" becomes "0" and
                    // "05" keeps its leading zero.
                    if (twoDigits > 12) twoDigits = 1
                    if (date == "00") "0" else if (date[0] == '0') "0$twoDigits" else twoDigits.toString()
                } else if (date.length == 3 && Calendar.getInstance()
                        .get(Calendar.YEAR) % 100 / 10 > date[2].toString().toInt()
                ) {
                    // The third digit is read as a year tens digit; if it is below the current
                    // year's tens digit it is dropped, e.g. with a current tens digit of 3, "121"
                    // gives "12", otherwise the three digits are kept.
                    date.substring(0, 2)
                } else if (date.length == 4) {
                    try {
                        val monthIntString = date.substring(0, 2)

                        val dateFormatCurrentDate = SimpleDateFormat("yyMM", Locale.US)
                        val currentDate: String = dateFormatCurrentDate.format(Calendar.getInstance().time)
                        val dateFormatOtherDate = SimpleDateFormat("MMyy", Locale.US)
                        val expireDate = dateFormatOtherDate.parse(date)
                        val dateFormatExpiredDate = SimpleDateFormat("yyMM", Locale.US)
                        val expiredDate = dateFormatExpiredDate.format(expireDate)

                        // An expiry whose yyMM sorts before the current yyMM loses its last digit
                        // so an expired year cannot be completed; input that fails to parse is
                        // kept unchanged.
                        if (expiredDate.compareTo(currentDate) < 0) monthIntString + date[2] else date

                    } catch (ignored: Exception) {
                        date
                    }
                } else if (date.length > 4) {
                    date.substring(0, 4)
                } else {
                    date
                }

                return monthIntValue
            }

            1 -> {
                val address1 = owner as String
                val value = payload as String


                // A blank input yields Found with the owner's address; any other text yields
                // NotFound.
                return if (value.isBlank()) AddressResult.Found(address1) else AddressResult.NotFound

            }

            2 -> {
                val textToAnnounce = owner as Ref.ObjectRef<*>
                val semanticsContext = payload as SemanticsPropertyReceiver
                val text = textToAnnounce.element as String
                applyContentDescription(text, semanticsContext)
                return Unit
            }

            3 -> {
                val event = owner as CreateClaimEvent.AddressFullNameChanged
                return (payload as AddressFormState).copy(fullName = event.value, fullNameError = null)
            }


            else -> {
                val trackingNumber = payload as String
                (owner as HomeViewModel).checkedTrackingNumbers[trackingNumber] = true
                return Unit
            }
        }
    }
}
