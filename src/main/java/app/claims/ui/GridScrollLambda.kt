/*
 * Mode 0 passes text to updateStreetAddress and returns Unit. Other modes scroll the grid by p1
 * pixels and return dispatchRawDelta's result.
 */
package app.claims.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.address.edit.EditAddressViewModel

class GridScrollLambda : (Any?) -> Any? {
	val target : Any
	val mode: Int
	constructor(o : Any, i : Int) {
		mode = i;
		target = o;
	}
	
	override fun invoke(p1: Any?) : Any? {
		return when (mode) {
			0 -> {var b = target as EditAddressViewModel
						b.updateStreetAddress(p1 as String)
						Unit }
			else -> {var b = target as LazyGridState
							b.dispatchRawDelta(p1 as Float)}
		}
	}
}
