/*
 * Runs the wrapped callback, discards its result and always returns Unit instead.
 */
package app.signup3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrapperAction implements Function0 {
	public final Function0 action;

	public InvokeWrapperAction(Function0 action) {
		this.action = action;
	}

	public final Object invoke() {
		this.action.invoke();
		return Unit.INSTANCE;
	}
}
