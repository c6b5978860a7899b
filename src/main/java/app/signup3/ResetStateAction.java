package app.signup3;

import navigation.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that returns to the previous screen.
 */
public final class ResetStateAction implements Function0 {
	public final Navigator navigator;

	public ResetStateAction(Navigator navigator) {
		this.navigator = navigator;
	}

	public final Object invoke() {
		this.navigator.popBackStack();
		return Unit.INSTANCE;
	}
}
