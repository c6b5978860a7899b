/*
 * Writes a country code into a Compose state: the raw input when it isn't blank, otherwise the
 * delivery address country of the first stored enrollment, or an empty string when none is found.
 */
package app.payment.ui

import android.content.Context
import app.support.PreferenceRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import logging.ErrorLogger
import androidx.compose.runtime.MutableState
import strings.StringUtils

class DeliveryAddressLoader(
	private val rawInput: String,
	private val context: Context
)
{
	suspend fun load(flow: MutableState<String>)
	{
		if (!StringUtils.isBlank(rawInput)) {
			flow.value = rawInput
			return
		}
		try {
			val dataStoreManager = DataStoreManager(context)
			// A failed enrollment lookup is logged and becomes an empty list, so the country falls
			// back to an empty string.
			val getEnrollmentsResponse: List<*> = try {
				PreferenceRepository.getInstance().getEnrollments(dataStoreManager)
			} catch (e: Exception) {
				ErrorLogger.log(e)
				emptyList<Any>()
			}
			val result = getEnrollmentsResponse.firstOrNull() as GetEnrollmentsResponse?
			var countryCode = result?.deliveryAddress?.country
			if (countryCode == null) countryCode = ""
			flow.value = countryCode
		} catch (e: Exception) {
			ErrorLogger.log(e)
			flow.value = ""
		}
	}
}
