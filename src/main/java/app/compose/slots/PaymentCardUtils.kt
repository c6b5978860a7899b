/*
 * Turns the saved payment methods in a GetPaymentMethodResponse into JSON lists and display
 * labels, and formats the small values shown with them: masked card numbers, two-digit months,
 * weights, and resource ids for icons and descriptions. Most JSON builders filter payments by
 * type, map each one to a SavedCardModel and move default entries to the end before Jackson
 * serializes them, returning "[]" on any exception. The expiry checks build a last-day-of-month
 * "dd/MM/yyyy" string with getLastDayOfMonth and pass it to getDaysUntilExpiry, so those two must
 * keep agreeing on that format. UPS account lookups read the payments held in CheckoutState.
 */
package app.compose.slots

import android.annotation.SuppressLint
import app.checkout3.CheckoutState
import app.nav.Logger2
import app.support.ErrorMessages
import app.support.getTruncatedClassName
import app.util.StringChecks
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.toSavedCard
import com.galberio.mobile.android.payment.checkout.model.toSavedCardWithBilling
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date

/**
 * Only empty strings are dropped, so a line holding just " " is kept, and joinToString uses its
 * default ", " separator: ("1 Main", "", "Apt 2") gives "1 Main, Apt 2".
 */
fun joinAddressLines(addressLineOne: String, addressLineTwo: String, addressLineThree: String): String =
    listOf(addressLineOne, addressLineTwo, addressLineThree)
        .filter { it.isNotEmpty() }
        .joinToString()

fun getUpsAccountsJson(getPaymentMethodsResponse: GetPaymentMethodResponse?): String {
    return try {
        val upsAccounts = getPaymentMethodsResponse?.payments
            ?.filter {
                // Keeps UPS accounts whose status code is "01" or missing; the type match ignores
                // case but the status comparison does not.
                it.type.equals("UPSAcct", ignoreCase = true) &&
                (it.accountStatusCode.equals("01") || it.accountStatusCode.isNullOrEmpty())
            }
            ?.map { payment ->
                SavedCardModel(
                    accountName = payment.accountName ?: "",
                    accountNumber = payment.accountNumber ?: "",
                    isDefault = payment.default,
                    type = payment.type ?: "00",
                    key = payment.key ?: ""
                )
            }
            // Non-default entries first, default ones last
            ?.partition { it.isDefault }
            ?.let { (defaults, others) -> others + defaults } ?: emptyList()

        jacksonObjectMapper().writeValueAsString(upsAccounts)
    } catch (e: Exception) {
        e.message
        "[]"
    }
}

fun getPaypalAccountsJson(getPaymentMethodsResponse: GetPaymentMethodResponse?): String {
    return try {
        val upsAccounts = getPaymentMethodsResponse?.payments
            ?.filter {
                // PayPal entries match in any case and are converted with toSavedCard, while cards
                // use toSavedCardWithBilling.
                it.type.equals("PAYPAL", ignoreCase = true)
            }
            ?.map { payment ->
                payment.toSavedCard()
            }
            // Non-default entries first, default ones last
            ?.partition { it.isDefault }
            ?.let { (defaults, others) -> others + defaults } ?: emptyList()

        jacksonObjectMapper().writeValueAsString(upsAccounts)
    } catch (e: Exception) {
        e.message
        "[]"
    }
}

// Convert cards to Json string
fun getCardsJson(getPaymentMethodsResponse: GetPaymentMethodResponse?): String {
    return try {
        val creditCards = getPaymentMethodsResponse?.payments
            ?.filter { it.type.equals("Card", ignoreCase = true) }
            ?.map { cardPayment -> cardPayment.toSavedCardWithBilling() }
            // Non-default entries first, default ones last
            ?.partition { it.isDefault }
            ?.let { (defaults, others) -> others + defaults } ?: emptyList()
        jacksonObjectMapper().writeValueAsString(creditCards)
    } catch (e: Exception) {
        e.message
        "[]"
    }
}

/**
 * Unlike getCardsJson, this matches "Card" case-sensitively, keeps the response order without
 * moving defaults, and has no try/catch, so a serialization exception reaches the caller; a null
 * response or payments list gives "[]".
 */
fun getCardPaymentsJson(response: GetPaymentMethodResponse?): String {
    val savedCards = ArrayList<SavedCardModel>()
    response?.payments?.map { cardPayment ->
        if (cardPayment.type.equals("Card")) {
            savedCards.add(cardPayment.toSavedCardWithBilling())
        }
    }
    return jacksonObjectMapper().writeValueAsString(savedCards)
}

/**
 * Parses the date as midnight local time and divides the millisecond gap from now by one day's
 * length; integer division truncates toward zero, so at 10:00 today's date gives 0 (-10h),
 * tomorrow's also gives 0 (+14h), and yesterday's gives -1 (-34h). A parse failure returns -1,
 * which callers read as already past.
 */
fun getDaysUntilExpiry(expiryDate: String): Int {
    return try {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        val date1 = simpleDateFormat.parse(expiryDate)
        val dt = Date()
        val diff: Long = date1.time - dt.time
        (diff / (24 * 60 * 60 * 1000)).toInt()
    } catch (e: Exception) {
        e.printStackTrace()
        Logger2.d(e.getTruncatedClassName(), e)
        -1
    }
}

/**
 * Builds "name - number" labels with single spaces around the dash for active UPS accounts; here
 * the type match is case-sensitive, and a null name or number is written as the text "null".
 */
fun getUpsAccountLabels(paymentCheckoutState: CheckoutState): ArrayList<String> {
    val list = ArrayList<String>()
    paymentCheckoutState.paymentMethodState.data.paymentMethodResponse?.payments?.forEach { payment ->
        if (payment.type.equals("UPSAcct")) {
            if (payment.accountStatusCode.equals("01") || payment.accountStatusCode.isNullOrEmpty()) {
                list.add("${payment.accountName}" + " - " + "${payment.accountNumber}")
            }
        }
    }
    return list
}

/**
 * A number containing lowercase "x" has each x replaced by "*" and keeps its last five characters
 * ("xxxx1234" → "*1234"); any other non-digit returns the last five characters unchanged; all
 * digits give "*" plus the last four ("4111111111111111" → "*1111"), and an empty string gives
 * "*".
 */
fun maskCardNumber(cardNumber: String): String {
    try {
        if (cardNumber.contains("x")) {
            return cardNumber.replace("x", "*").takeLast(5)
        } else {
            for (char in cardNumber) {
                if (!char.isDigit()) {
                    return cardNumber.takeLast(5)
                }
            }
            return "*${cardNumber.takeLast(4)}"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Logger2.d(e.getTruncatedClassName(), e)
    }
    return ""
}

/**
 * "7" becomes "07" and "123" stays "123"; text such as "ab" throws NumberFormatException, which is
 * logged and gives "".
 */
fun padTwoDigits(value: String?): String {
    return try {
        "%02d".format(value?.toInt())
    }
    catch (e: Exception) {
        ErrorMessages.logException(e)
        Logger2.d(e.getTruncatedClassName(), e)
        ""
    }
}

/**
 * Returns null unless the matching UPS account has both a name and a number per
 * StringChecks.hasValue; this label has two spaces on each side of the dash, unlike
 * getUpsAccountLabels.
 */
fun findUpsAccountLabel(upsAccountNumber: String?, paymentCheckoutState: CheckoutState): String? {
    val upsAccount = findUpsAccountByNumber(
        upsAccountNumber = upsAccountNumber,
        payments = paymentCheckoutState.paymentMethodState.data.paymentMethodResponse?.payments
    )

    if (upsAccount != null &&
        StringChecks.hasValue(upsAccount.accountName) &&
        StringChecks.hasValue(upsAccount.accountNumber)
    ) {
        return upsAccount.accountName + "  -  " + upsAccount.accountNumber
    }

    return null
}

/**
 * A null number never matches, not even a payment whose accountNumber is null; the first UPS
 * payment with an equal number wins, and its status code is not checked.
 */
fun findUpsAccountByNumber(upsAccountNumber: String?, payments: List<Payment>?): Payment? {
    return payments?.firstOrNull { payment ->
        upsAccountNumber != null
        && upsAccountNumber == payment.accountNumber
        && payment.type.equals("UPSAcct")
    }
}

/**
 * A null cardType or any unlisted code, including "PayPal" in another case, falls through to the
 * else icon.
 */
fun getPaymentIconResId(cardType: String?) : Int = when(cardType){
    "01" -> 2131231460
    "03" -> 2131231464
    "04" -> 2131231467
    "15" -> 2131231465
    "16" -> 2131231466
    "17" -> 2131231468
    "18" -> 2131231469
    "06" -> 2131231471
    "11" -> 2131231461
    "13" -> 2131231462
    "19" -> 2131231472
    "20" -> 2131231470
    "PayPal" -> 2131231474
    else -> 2131231463
}

/**
 * Only four codes have their own description; null and every other value use the else resource.
 */
fun getPaymentDescriptionResId(cardType: String?) : Int = when(cardType){
    "01" -> 2131821007
    "03" -> 2131822514
    "04" -> 2131823959
    "06" -> 2131826975
    else -> 2131822321
}

// Payment's own country code if set, otherwise the billing address country
fun getCountryCodeOrDefault(cardPayment: Payment?): String {
    // A blank countryCode counts as unset, so "  " falls through to the billing country, which is
    // returned as it is even when blank.
    if (cardPayment == null) return ""
    return cardPayment.countryCode.takeIf { !it.isNullOrBlank() } ?:
        cardPayment.billingAddress?.country ?: ""
}

@SuppressLint("DefaultLocale")
fun getLastDayOfMonth(month: String?): String {
    // The regex only needs MM/yyyy to appear somewhere in the string, while YearMonth.parse below
    // needs the whole string to fit the pattern.
    val regex = "(0[1-9]|1[0-2])\\/\\d{4}".toRegex()
    if (month == null || !regex.containsMatchIn(month)) return "-1"

    val formatter = DateTimeFormatter.ofPattern("MM/yyyy")
    val yearMonth = YearMonth.parse(month,formatter)
    val lastDay = yearMonth.atEndOfMonth()
    // Returns the month's length as two digits: "02/2024" gives "29" and "04/2023" gives "30";
    // "-1" above marks input that failed the check.
    return "%02d".format(lastDay.lengthOfMonth())
}

fun formatWeight(weight: String?) : String {
    val w = weight?.toFloatOrNull()
    // Only positive numbers produce text, using Float's toString, so "5" becomes "5.0 lb" while
    // "0", "-2" or "abc" give "".
    if (w != null && w > 0f)  return  "$w lb"
    return ""
}

/**
 * Media type codes are checked first, so a "02" payment returns 1 even on a Canada ground
 * shipment; next, such a shipment returns 5 before the HPP/APM type check can give 4, and anything
 * else gives -1.
 */
fun getPaymentCategory(cardPayment: Payment, isCanadaFSGroundShipment: Boolean): Int {
    when(cardPayment.paymentMediaTypeCode) {
        "02" -> return 1
        "12" -> return 2
        "10" -> return 3
    }
    if (isCanadaFSGroundShipment == true) {
        return 5
    }
    if (listOf("HPP", "APM").contains(cardPayment.type)) {
        return 4
    }
    return -1
}

fun findUpsAccountByNumberInState(upsAccountNumber: String?, paymentCheckoutState: CheckoutState): Payment? {
    return findUpsAccountByNumber(
        upsAccountNumber = upsAccountNumber,
        payments = paymentCheckoutState.paymentMethodState.data.paymentMethodResponse?.payments)
}

// return true if card is expired
fun isExpired(month: String?, year: String?) : Boolean {
    // Builds the last valid day, e.g. month "2", year "2025" → "28/02/2025". Because
    // getDaysUntilExpiry truncates, the card counts as expired only from the day after that date,
    // when the count reaches -1; a toInt failure is caught and gives false.
    try {
        val cardMonth = month?.toInt()
        val cardYear = year?.toInt()
        val d0 = getLastDayOfMonth("%02d".format(cardMonth) + "/" + cardYear.toString())
        val d1 = d0.toString() + "/" + //  day of month
            "%02d".format(cardMonth) + "/" +
            cardYear.toString()
        val d = getDaysUntilExpiry(d1)
        if (d < 0) return true
    }
    catch (ex: Exception){
        ex.printStackTrace()
        Logger2.d(ex.getTruncatedClassName(), ex)
    }
    return false
}

// return true if card expires within 30 days (or already has)
fun isExpiringSoon(month: String?, year: String?) : Boolean {
    // Uses the same date as isExpired but the test d <= 30 also covers cards already expired (for
    // example d = -5) as well as those whose last day is at most 30 days away.
    try {
        val cardMonth = month?.toInt()
        val cardYear = year?.toInt()
        val d0 = getLastDayOfMonth("%02d".format(cardMonth) + "/" + cardYear.toString())
        val d1 = d0.toString() + "/" + //  day of month
            "%02d".format(cardMonth) + "/" +
            cardYear.toString()
        val d = getDaysUntilExpiry(d1)
        if (d <= 30) return true
    }
    catch (ex: Exception){
        ex.printStackTrace()
        Logger2.d(ex.getTruncatedClassName(), ex)
    }
    return false
}
