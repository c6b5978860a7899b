/*
 * A single-argument callback that dispatches on mode. Mode 0 sends a street-address string to the
 * view model, and mode 1 returns the held WebView. Other modes rebuild the phone-prefix map from
 * localized country titles to codes.
 */
package app.claims.ui

import android.content.Context
import android.webkit.WebView
import app.address.edit.EditAddressViewModel
import app.countries2.AppSettings
import app.support.AppConfig
import app.support.ResourceUtils
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.globalization.model.PhonePrefixModel
import java.util.HashMap

class ContextLambda : (Any?) -> Any? {
	val target : Any
	val mode: Int
	constructor(o : Any, i : Int) {
		mode = i;
		target = o;
	}
	
	override fun invoke(p1: Any?) : Any? {
		when (mode) {
			0 -> {var b = target as EditAddressViewModel
						b.updateStreetAddress(p1 as String) }
			1 -> {
				var b = target as WebView
				return b
			}
			else -> {val b = target as AppSettings
				 			val context = p1 as Context
				 			val model : PhonePrefixModel = b.phonePrefixModel
				 			val hashMap : HashMap<String,String> = hashMapOf()
				 			// Keys are localized titles, so countries whose titles resolve to the
				 			// same text keep only the later code. An empty country list yields an
				 			// empty map.
				 			for (country : Country in AppConfig.countries) {
								hashMap.put(ResourceUtils.getStringResource(context, country.countryTitleKey),country.code)
							}
							// The map is assigned whole, replacing any earlier mapping instead of
							// merging into it.
							model.mappedCodeAndPrefix = hashMap}
		}
		return Unit
	}
}
