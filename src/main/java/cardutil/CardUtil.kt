package cardutil

import com.galberio.mobile.android.R

/** A saved card's icon, name and display name, by the card type code the payment service gives it. */
object CardUtil {
    /** The icon of the card type [type], as the card form shows it beside the number. */
    fun getCardIcon(type: String): Int = when (type) {
        "01" -> 2131231460
        "03" -> 2131231464
        "04" -> 2131231467
        "06" -> 2131231471
        "11" -> 2131231461
        "13" -> 2131231462
        "15" -> 2131231465
        "16" -> 2131231466
        "17" -> 2131231468
        "18" -> 2131231469
        "19" -> 2131231472
        "20" -> 2131231470
        else -> 2131231473
    }

    /** The name of a card type's icon, for its test tag. */
    fun cardTypeName(@Suppress("UNUSED_PARAMETER") type: String): Int = R.string.card_type_icon

    /** A card without a nickname is shown by the last four digits of its masked number. */
    fun cardDisplayName(cardDisplayNumber: String): String = "•••• " + cardDisplayNumber.filter(Char::isDigit).takeLast(4)
}
