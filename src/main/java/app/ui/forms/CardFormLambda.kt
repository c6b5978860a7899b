package app.ui.forms

import app.account3.HomeViewModel
import app.fws.order.CardTypeDetector
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import onboarding.OnboardingViewModel

/**
 * Behaviour depends on kind. 0 validates a card form, 1 updates the primary email, and any other
 * value resolves a name. owner and payload must match that kind's casts, or the casts throw.
 */
internal class CardFormLambda(
    private val kind: Int,
    private val owner: Any
) : Function1<Any, Any> {

    override fun invoke(payload: Any): Any {
        when (kind) {

            0 -> {
                val vm = owner as OnboardingViewModel
                val savedCardModel = payload as SavedCardModel
                var error = false
                // message id used when a field has no error
                val noErrorMsg = 2131822781
                val invalidDateMsg = 2131823582
                // An id of -1 marks a newly entered card, so only then is the number length
                // checked. Saved cards always clear the flag.
                if (savedCardModel.id == -1) {
                    // validate card number (only when user inputs new card)
                    val cardNumber = savedCardModel.cardDisplayNumber

                    val cardType = CardTypeDetector.detectCardType(cardNumber, null)

                    // This is true when the length does not fit the detected type, e.g. type "01"
                    // with 16 digits. Unknown types always count as invalid.
                    vm.loadingState.value = isInvalidBasedOnCardType(cardType, cardNumber)
                } else {
                    vm.loadingState.value = false
                }
                val expirationDateStr = savedCardModel.expiryDate

                val expirationResult = try {
                    if (expirationDateStr.trim().isEmpty()) {
                        // empty input
                        Pair(true, 2131823037)
                    } else if (expirationDateStr.trim().length == 4) {
                        // Both dates are rendered as yyMM, so string order matches chronological
                        // order.
                        val formatter2 = SimpleDateFormat("yyMM", Locale.US)
                        val date = formatter2.format(Calendar.getInstance().time)

                        val mmDateFormat = SimpleDateFormat("MMyy", Locale.US)
                        mmDateFormat.isLenient = false
                        // Leniency is turned off, so a month such as "13" throws instead of rolling
                        // into the next year. Non-numeric input throws too, and both are
                        // caught below.
                        val expirationDate = mmDateFormat.parse(expirationDateStr)
                        val formattedDate = formatter2.format(expirationDate)

                        // The comparison is inclusive, so a card expiring in the current month
                        // still passes.
                        if (formattedDate >= date) {
                            // success case: card non-expired
                            Pair(false, noErrorMsg)
                        } else {
                            Pair(true, invalidDateMsg)
                        }
                    } else {
                        Pair(true, invalidDateMsg)
                    }
                } catch (ignored: Exception) {
                    // use a catch-all when parsing error occurs
                    Pair(true, invalidDateMsg)
                }

                vm.messageState.value = expirationResult


                val cscCode = savedCardModel.securityCode
                val cscValidation = cscCode.isEmpty()
                // A CSC must be 3 or 4 digits. Empty input is reported with its own message before
                // the format check.
                val validator = "^[0-9]{3,4}$".toRegex()
                val isValidCard = validator.matches(cscCode)

                val titlePair = if (cscValidation) {
                    Pair(true, 2131822260)
                } else if (!isValidCard) {
                    Pair(true, 2131823530)
                } else {
                    Pair(false, noErrorMsg)
                }
                vm.titleState.value = titlePair

                // the form is complete only when every field is valid and a billing address line is present
                if (!vm.loadingHolder.value!! && !vm.messageHolder.value.first && !vm.titleHolder.value.first &&
                    savedCardModel.billingAddress?.addressLine1?.isNotEmpty() == true
                ) {
                    error = true
                } else {
                    val addressLine1 = savedCardModel.billingAddress?.addressLine1
                    // A null address or null line sets no billing error. Only an empty line does.
                    if (addressLine1 != null && addressLine1.isEmpty()) {
                        vm.savingState.value = true
                    }
                }
                return error
            }

            1 -> {
                val event = owner as CreateClaimEvent.PrimaryEmailChanged
                val state = payload as ContactInfoState
                // The stale email error is cleared whenever the value changes.
                return state.copy(
                    contactInfo = state.contactInfo.copy(email = event.value),
                    emailError = null
                )
            }

            else -> {
                val vm = owner as HomeViewModel
                val name = payload as String
                // An empty name falls back to the pending nickname.
                return if (name.isEmpty()) vm.pendingNickname.value else name
            }
        }
    }

    // true when the card number length does not fit the detected card type
    private fun isInvalidBasedOnCardType(cardType: String, cardNumber: String): Boolean =
        when (cardType) {
            "01" -> cardNumber.length != 15
            "03", "04", "06", "11", "13", "15", "16", "17", "18", "19", "20" -> cardNumber.length !in 16..19
            else -> true
        }
}
