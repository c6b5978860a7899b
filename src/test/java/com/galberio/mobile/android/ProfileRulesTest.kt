package com.galberio.mobile.android

import app.login.ui2.EditProfileInputPatternChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the personal-information edits rest on. */
@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {
    /** A phone number: US ones take ten digits, others 7 to 13, digits only; none at all asks for one. */
    @Test
    fun phoneNumberChecks() {
        assertEquals(R.string.android_profile_phone_hint, EditProfileInputPatternChecker("", true))
        assertNull(EditProfileInputPatternChecker("4045550199", true))
        assertEquals(R.string.android_profile_us_phone_error_msg, EditProfileInputPatternChecker("404555019", true))
        assertEquals(R.string.android_profile_digits_error_message, EditProfileInputPatternChecker("40455501x9", true))
        assertNull(EditProfileInputPatternChecker("0201234567", false))
        assertEquals(R.string.android_ap_global_phone_number_validation, EditProfileInputPatternChecker("020123", false))
        assertEquals(R.string.android_ap_global_phone_number_validation, EditProfileInputPatternChecker("02012345678901", false))
    }
}
