/*
 * Decides from the remote pickups configuration and the app locale's country whether two pickup
 * features are offered. Each check reads its own entry in config.features, which holds an enable
 * flag and a country list. A missing config, missing entry or missing country list counts as the
 * country not being listed, so the result is false.
 */
package app.support

import app.support.LocaleConfig.LocaleResolver
import com.galberio.mobile.android.configuration.PickupsConfiguration
import com.galberio.mobile.android.configuration.ReactNativeFeaturesMap

object PickupsEligibility {

fun isReturnOrPrepaidPickupEnabled(config: PickupsConfiguration?): Boolean {
	val languageCountry = LocaleResolver.parseLocale(AppConfig.getLocale)
	// A value of the wrong type falls back to false for enable and to an empty list for
	// countryList.
	val rnFeaturesForSc = config?.features?.let {
		val dicRnFeatures = it["returnOrPrepaidPickup"] as? Map<*, *>
		if (dicRnFeatures != null) {
			val enable = dicRnFeatures.get("enable") as? Boolean ?: false
			val countryList = dicRnFeatures.get("countryList") as? List<String> ?: listOf()
			ReactNativeFeaturesMap(enable = enable, countryList = countryList)
		} else null
	}
	val countryNotExists = !(rnFeaturesForSc?.countryList?.contains(languageCountry.country) ?: false)
	return when {
		// This case comes first, so the !! below is only reached when the entry exists.
		countryNotExists -> false
		else -> rnFeaturesForSc!!.enable
	}
}

/**
 * Worked example: the country is CA, CA is in the list, caInternationalDefaultSCEnable is null,
 * isSaCountryEligible is false and enable is false. The fourth check fails, so the result is
 * false.
 */
fun isSchedulePickupEnabled(
	config: PickupsConfiguration?,
	preferredDeviceLocale: String,
	isSaCountryEligible: Boolean,
	caInternationalDefaultSCEnable: String?
): Boolean {
	val languageCountry = LocaleResolver.parseLocale(AppConfig.getLocale)
	val rnFeaturesForSc = config?.features?.let {
		val dicRnFeatures = it["reactNativeSchedulePickup"] as? Map<*, *>
		if (dicRnFeatures != null) {
			val enable = dicRnFeatures.get("enable") as? Boolean ?: false
			val rollOutPercentage = dicRnFeatures.get("rolloutPercentage") as? Int ?: 100
			val countryList = dicRnFeatures.get("countryList") as? List<String> ?: listOf()
			ReactNativeFeaturesMap(enable, rollOutPercentage, countryList)
		} else null
	}
	val countryNotExistsForSC = !(rnFeaturesForSc?.countryList?.contains(languageCountry.country)
		?: false)

	return when {
		countryNotExistsForSC -> false
		// The country must also be in supportedCountryCodes, whatever the remote list holds.
		!supportedCountryCodes.contains(languageCountry.country) -> false
		// A non-null value limits the feature to the one country it names.
		caInternationalDefaultSCEnable != null && caInternationalDefaultSCEnable != languageCountry.country -> false
		// An eligible SA country skips the enable flag.
		!isSaCountryEligible && !rnFeaturesForSc!!.enable -> false
		else -> true
	}
}
}
