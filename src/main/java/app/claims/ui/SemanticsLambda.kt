package app.claims.ui

import app.address.edit.EditAddressViewModel
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsLambda : (Any?) -> Any? {
	val target : Any
	val mode: Int
	/**
	 * Mode 0 takes an EditAddressViewModel and a String; other modes take a String target and a
	 * SemanticsPropertyReceiver.
	 */
	constructor(o : Any, i : Int) {
		mode = i;
		target = o;
	}
	
	override fun invoke(p1: Any?) : Any? {
		return when (mode) {
			0 -> {var b = target as EditAddressViewModel
						b.updateAddressLine2Input(p1 as String)
						Unit }
			else -> {var b = target as String
							SemanticsHelper.i(b,p1 as SemanticsPropertyReceiver)
							Unit }
		}
	}
}
