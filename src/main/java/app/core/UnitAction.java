/*
 * Returns Unit.INSTANCE for any kind. Both switch branches do nothing else, so invoking it has no
 * effect.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
	public final int kind;

	public UnitAction(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return Unit.INSTANCE;
			default:
				return Unit.INSTANCE;
		}
	}
}
