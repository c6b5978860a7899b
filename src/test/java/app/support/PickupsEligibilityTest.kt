package app.support

import com.galberio.mobile.android.configuration.PickupsConfiguration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PickupsEligibilityTest {
    private val savedLocale = AppConfig.locale

    @After
    fun restore() {
        AppConfig.locale = savedLocale
    }

    private fun config(enable: Boolean, vararg countries: String) = PickupsConfiguration(
        features = mapOf("reactNativeSchedulePickup" to mapOf("enable" to enable, "countryList" to countries.toList())),
    )

    /** Schedule pickup follows the app locale's country through the configured rules. */
    @Test
    fun schedulePickupFollowsTheAppLocalesCountry() {
        AppConfig.locale = "en_US"
        assertTrue(PickupsEligibility.isSchedulePickupEnabled(config(true, "US", "FR"), AppConfig.pickupsAvailability, false, null))
        assertFalse(PickupsEligibility.isSchedulePickupEnabled(config(false, "US"), AppConfig.pickupsAvailability, false, null))
        assertTrue(PickupsEligibility.isSchedulePickupEnabled(config(false, "US"), AppConfig.pickupsAvailability, true, null))
        assertFalse(PickupsEligibility.isSchedulePickupEnabled(config(true, "US"), AppConfig.pickupsAvailability, false, "CA"))

        AppConfig.locale = "fr_FR"
        assertFalse(PickupsEligibility.isSchedulePickupEnabled(config(true, "US"), AppConfig.pickupsAvailability, false, null))
        AppConfig.locale = "ja_JP"
        assertFalse(PickupsEligibility.isSchedulePickupEnabled(config(true, "JP"), AppConfig.pickupsAvailability, false, null))
        assertFalse(PickupsEligibility.isSchedulePickupEnabled(null, AppConfig.pickupsAvailability, true, null))
    }
}
