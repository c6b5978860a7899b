package app.claims.ui

import androidx.lifecycle.ViewModel
import app.address.edit.EditAddressViewModel
import app.countries2.AppSettings
import strings.StringUtils2
import com.galberio.mobile.android.globalization.model.PhonePrefixModel

class PhoneNumberLambda : (Any?) -> Any? {
	val owner : ViewModel
	val mode: Int
	constructor(b : ViewModel, i : Int) {
		mode = i;
		owner = b;
	}
	
	override fun invoke(value: Any?) : Any? {
		when (mode) {
			0 -> {var b = owner as EditAddressViewModel
						 b.updateAddressLine3(value as String) }
			else -> {val b = owner as AppSettings
				 			var stringValue : String = value as String
				 			val phonePrefixModel : PhonePrefixModel = b.phonePrefixModel
				 			// Gives StringUtils2.replace the input, the current prefix and an
				 			// empty replacement, then stores the result as the identifier.
				 			phonePrefixModel.phoneIdentifier.value = StringUtils2.replace(stringValue,phonePrefixModel.prefix.value,"")
						   }
		}
		return kotlin.Unit
	}
}
