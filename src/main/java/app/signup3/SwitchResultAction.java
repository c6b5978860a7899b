package app.signup3;

import F0.y1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 creates a false mutable state; any other kind returns Unit.
 */
public final class SwitchResultAction implements Function0 {
	public final int kind;

	public SwitchResultAction(int i) {
		this.kind = i;
	}

	public final Object invoke() {
		switch (this.kind) {
		case 0:
			return y1_2.g(Boolean.FALSE);
		default:
			return Unit.INSTANCE;
		}
	}
}
