/*
 * A two-argument callback whose mode is fixed by the constructor used. The view-model constructor
 * sends focus changes to onTextFieldFocusChanged. The String constructor renders FeeTypeText using
 * the Composer passed as p1.
 */
package app.claims.ui

import app.address.edit.EditAddressViewModel
import app.compose.updateChangedFlags
import app.profile3.FeeTypeText
import app.support.FieldKey
import androidx.compose.runtime.Composer

class FocusChangeCallback : (Any?, Any?) -> kotlin.Unit {
	val target : Any
	val mode: Int
	constructor(b : EditAddressViewModel) {
		mode = 0;
		target = b;
	}
	/**
	 * The Int argument is ignored; it only selects this constructor.
	 */
	constructor(b : String, unused : Int) {
		mode = 1;
		target = b;
	}
	
	override fun invoke(p1: Any?, p2: Any?){
		when (mode) {
			0 -> {
				var b = target as EditAddressViewModel
				var focusedTextFieldKey : FieldKey = p1 as FieldKey
				var booleanValue : Boolean = p2 as Boolean
				b.onTextFieldFocusChanged(focusedTextFieldKey,booleanValue)
			}
			else -> { var b = target as String
						var composer : Composer = p1 as Composer
				 		FeeTypeText(b,composer,updateChangedFlags(1)) }
		}
	}
}
