/*
 * Pops the top entry of the captured NavController's back stack once and returns Unit, discarding
 * the boolean result of the pop.
 */
package app.signup3;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
	public final NavController navigator;

	public ResetStateAction(NavController navigator) {
		this.navigator = navigator;
	}

	public final Object invoke() {
		this.navigator.popBackStack();
		return Unit.INSTANCE;
	}
}
