/*
 * A no-argument callback that does nothing and returns Unit.
 */
package app.signup3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
