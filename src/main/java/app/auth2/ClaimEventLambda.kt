/*
 * A single-argument function object whose behaviour depends on the mode fixed at construction.
 * Each mode casts target to the type that mode expects, and invoke returns Unit whenever it
 * completes.
 */
package app.auth2

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class ClaimEventLambda : (Any?) -> Any? {
	val target : Any
	val mode: Int
	constructor(o : Any, i : Int) {
		mode = i;
		target = o;
	}
	
	override fun invoke(p1: Any?) : Any? {
		when (mode) {
			0 -> {var b = target as AuthRepository
						var v1 = p1 as (suspend () -> ApiResponse<*>)
						// Mode 0 hands claimBlockLambda to CoroutineLauncher with a new
						// IO-dispatcher scope.
						CoroutineLauncher.launch(CoroutineScope(Dispatchers.IO), null, null, { claimBlockLambda(b, v1) }, 3) }
			1 -> {val b = target as String
						SemanticsHelper.i(b,p1 as SemanticsPropertyReceiver)}
			else -> {var b = target as ((Any?) -> Any?)
				// Any mode other than 0 or 1 treats target as a callback. It wraps p1 as
				// IntroRecipientPhoneExtChanged.
				b(CreateClaimEvent.IntroRecipientPhoneExtChanged(p1 as String))}
		}
		return kotlin.Unit
	}
}
