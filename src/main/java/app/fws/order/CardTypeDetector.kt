/*
 * Maps a card number to a type code by testing regex patterns in rank order from
 * ApiOrderComparator, and callers can limit which codes are tried.
 */
package app.fws.order

import java.util.regex.Pattern

/**
 * Detects the card type code from a payment card number.
 *
 * Candidate codes are tried in the order given by [ApiOrderComparator];
 * the first code whose pattern matches is returned, or "00" when none matches.
 */
object CardTypeDetector {

    @JvmStatic
    fun detectCardType(number: String, apiOrder: List<String>?): String {
        // Patterns overlap: "4013123456" matches both "20" and "06", so only the sorted order
        // decides the winner, not this list's order; all patterns are compiled again on every
        // call.
        val patterns: List<Pair<String, Pattern>> = listOf(
            "19" to Pattern.compile("^(4001|4026|417500|4405|4508|4844|4913|4917)[0-9]{6,}\$"),
            "20" to Pattern.compile("^(4013|4023|4913|4917)[0-9]{0,}\$"),
            "06" to Pattern.compile("^4[0-9]{6,}\$"),
            "04" to Pattern.compile("^(5[1-5][0-9]{0,}|222[1-9][0-9]{0,}|22[3-9][0-9]{0,}|2[3-6][0-9]{0,}|27[01][0-9]{0,}|2720[0-9]{0,})\$"),
            "01" to Pattern.compile("^3[47][0-9]*\$"),
            "03" to Pattern.compile("^(6011|65|64[4-9]|62212[6-9]|6221[3-9]|622[2-8]|6229[01]|62292[0-5])[0-9]*\$"),
            "11" to Pattern.compile("^(4796|6060|6703)[0-9]{6,}\$"),
            "13" to Pattern.compile("^(5019)[0-9]{6,}\$"),
            "15" to Pattern.compile("^(35[2-8][0-9]{4,})\$"),
            "16" to Pattern.compile("^(5[0678]|6)[0-9]{6,}\$"),
            "17" to Pattern.compile("^(402360|402935|403015|403027|417631|419915|420428|421711|423514|427307|428485|428672|431095|432220|433598|435570|435572|435574|435576|435578|435580|435582|435584|435586|435588|435590|435592|435594|435596|435598|439110|453990|454432|454433|456361|456370|456371|456372|456373|456374|456375|456376|456377|456378|456379|456380|456381|456382|456383|456384|456385|456386|456387|456388|456389|456390|456391|456392|456393|456394|456395|456396|456397|456398|456399|497634|497635)[0-9]{0,}\$"),
            "18" to Pattern.compile("^(62[0-9]{14,17})\$"),
        )

        // A code in apiOrder that has no pattern here gets null from byCode and is skipped.
        val byCode = patterns.toMap()
        // A null apiOrder tries every code, while an empty list tries none and returns "00".
        val order = apiOrder ?: patterns.map { it.first }

        // sortedWith returns a new sorted list and is stable, so codes that CodeLookup does not
        // rank keep their input order among themselves at the end.
        return order
            .sortedWith(ApiOrderComparator())
            .firstOrNull { code ->
                byCode[code]?.matcher(number)?.matches() == true
            } ?: "00"
    }
}
