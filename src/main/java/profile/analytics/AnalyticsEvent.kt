package profile.analytics

/**
 * The add-enrollment events of the profile menu (adding an address or an email, and verifying the
 * user's identity), as ProfileAnalytics.trackAddEnrollment sends them. The log tag and the event
 * name come from the constant's name: E7_12_1_10_3_ADD_EMAIL_CTA logs "7.12.1.10.3 Add Email CTA"
 * and is sent as "Profile Menu - Add Enrollment - Add Email CTA". [suffix] follows the
 * AddEnrollment screen path, and a [logOnly] event (a view) goes to the event log only.
 */
enum class AnalyticsEvent(val suffix: String, val logOnly: Boolean = false) {
    E7_12_1_10_1_PROFILE_MENU_ADD_ENROLLMENT_MODAL("", true),
    E7_12_1_10_2_ADD_ADDRESS_CTA("/Address"),
    E7_12_1_10_3_ADD_EMAIL_CTA("/Email"),
    E7_12_1_10_4_ADDRESS_SUCCESS_TOAST("/Address", true),
    E7_12_1_10_5_EMAIL_SUCCESS_TOAST("/Email", true),
    E7_12_1_10_6_ADDRESS_STATE_DROPDOWN("/Address"),
    E7_12_1_10_7_ADDRESS_COUNTRY_DROPDOWN("/Address"),
    E7_12_1_10_8_ADDRESS_SAVE("/Address"),
    E7_12_1_10_9_ADDRESS_CANCEL("/Address"),
    E7_12_1_10_10_EMAIL_CONTINUE("/Email"),
    E7_12_1_10_11_EMAIL_CANCEL("/Email"),
    E7_12_1_10_12_EMAIL_LIMIT_PROMPT_VIEW("/Email", true),
    E7_12_1_10_13_EMAIL_LIMIT_PROMPT_CANCEL("/Email"),
    E7_12_1_10_14_EMAIL_LIMIT_PROMPT_PROCEED("/Email"),
    E7_12_1_10_14_EMAIL_DEACTIVATED_PROMPT_VIEW("/Email", true),
    E7_12_1_11_1_VERIFY_IDENTITY_BACK("/VerifyIdentity"),
    E7_12_1_11_3_VERIFY_IDENTITY_CALL("/VerifyIdentity"),
    E7_12_1_11_4_VERIFY_IDENTITY_SMS("/VerifyIdentity"),
    E7_12_1_11_5_VERIFY_IDENTITY_CANCEL("/VerifyIdentity"),
    E7_12_1_11_6_ADDRESS_VERIFY_CODE_SUBMIT("/VerifyIdentity"),
    E7_12_1_11_7_EMAIL_VERIFY_CODE_RESEND("/VerifyIdentity"),
    E7_12_1_11_8_EMAIL_VERIFY_CODE_SUBMIT("/VerifyIdentity"),
    E7_12_1_11_9_ADDRESS_VERIFY_CODE_RESEND("/VerifyIdentity"),
    E7_12_1_11_10_ADD_ENROLLMENT_VERIFY_YOUR_IDENTITY_CTA("/VerifyIdentity"),
    VERIFY_IDENTITY_KBQ("/VerifyIdentity");

    val logTag: String = logTagOf(name)

    val eventName: String = "Profile Menu - Add Enrollment - " + wordsOf(name)
}

/** The words of an event's name after its number: E7_12_1_10_3_ADD_EMAIL_CTA gives "Add Email CTA". */
fun wordsOf(name: String): String {
    val parts = name.split('_')
    val skip = if (name.startsWith("E")) 1 + parts.drop(1).takeWhile { it[0].isDigit() }.size else 0
    return parts.drop(skip).joinToString(" ") {
        if (it == "CTA" || it == "SMS" || it == "KBQ" || it == "MC") it else it.lowercase().replaceFirstChar(Char::uppercase)
    }
}

/** An event's number and words, "7.12.1.10.3 Add Email CTA"; an event without a number logs its words. */
fun logTagOf(name: String): String {
    val parts = name.split('_')
    val number = if (name.startsWith("E")) parts.drop(1).takeWhile { it[0].isDigit() } else emptyList()
    return if (number.isEmpty()) wordsOf(name) else parts[0].drop(1) + "." + number.joinToString(".") + " " + wordsOf(name)
}
