/*
 * Converts a saved card into checkout Payment objects and supplies Compose savers that keep card
 * state across recreation. toCpcPayment copies the card's own key and codes and tags its options
 * as a CPC widget payment. toCardPayment instead uses the fixed media code "02", masks the display
 * number and widens the expiry year to four digits. cardListSaver saves the list held in a
 * MutableState.
 */
@file:JvmName("SavedCardModelKt")

package com.galberio.mobile.android.payment.card.list.model

import app.compose.slots.maskCardNumber
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import app.support.LocaleConfig
import app.support.AppConfig

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.listSaver

import com.galberio.mobile.android.payment.checkout.model.Options
import com.galberio.mobile.android.payment.checkout.model.Payment

import java.text.SimpleDateFormat

/**
 * The saved value is the state's current list, and on restore the cards are wrapped in a new
 * MutableState.
 */
val cardListSaver = listSaver<MutableState<List<SavedCardModel>>, SavedCardModel>(
    save = { savedFormState ->
        val payload = savedFormState.value
        payload
    },
    restore = { restoredCards: List<SavedCardModel> ->
        val restored: MutableState<List<SavedCardModel>> = mutableStateOf(restoredCards)
        restored
    },
)

/** Keeps the card of a form across recreation (the card is parcelable). */
val SavedCardModelSaver: Saver<SavedCardModel, Any> = autoSaver()

/**
 * A missing billing address becomes an empty BillingAddress, and a null cardType, chargeTypeCode
 * or paymentMediaTypeCode becomes an empty string.
 */
fun SavedCardModel.toCpcPayment() = Payment(
    billingAddress = billingAddress ?: BillingAddress(),
    key = key,
    options = Options(
        cpcType = "CPC",
        widgetType = "cpcWidget",
        storePaymentMethod = isSaveCardToProfile,
        defaultPaymentMethod = isDefault,
    ),
    type = "Card",
    cardNumber = cardNumber,
    cvv = securityCode,
    expiryMonth = expiryMonth,
    expiryYear = expiryYear,
    cardType = cardType.orEmpty(),
    chargeTypeCode = chargeTypeCode.orEmpty(),
    paymentMediaTypeCode = paymentMediaTypeCode.orEmpty(),
)

/**
 * Builds a card payment in which type fills both cardType and chargeTypeCode and isDefault fills
 * both defaultPaymentMethod and default.
 */
fun SavedCardModel.toCardPayment() = Payment(
    billingAddress = billingAddress ?: BillingAddress(),
    options = Options(
        storePaymentMethod = isSaveCardToProfile,
        defaultPaymentMethod = isDefault,
    ),

    type = "Card",
    cardType = type,
    displayableCardNumber = maskCardNumber(this.cardDisplayNumber),
    default = isDefault,

    cvv = securityCode,
    cardNumber = cardDisplayNumber,
    paymentMediaTypeCode = "02",
    chargeTypeCode = type,

    expiryMonth = expiryMonth,
    // Expands the two-digit expiry year to four digits, empty if it cannot be parsed.
    expiryYear = try {
        // Both formats use the app's default locale; "yy" resolves a two-digit year to a full year
        // relative to the current date, which "yyyy" then prints as four digits.
        val inputFormat = SimpleDateFormat("yy", LocaleConfig.parseLocale(AppConfig.defaultLocale))
        val outputFormat =
            SimpleDateFormat("yyyy", LocaleConfig.parseLocale(AppConfig.defaultLocale))
        // parse reads from the start of the text; if no year can be read there it throws
        // ParseException, which the catch turns into an empty year.
        val date = inputFormat.parse(expiryYear)
        if (date != null) outputFormat.format(date) else ""
    } catch (exception: Exception) {
        ""
    },

    isOneTimeCard = isOneTimeCard,
)
