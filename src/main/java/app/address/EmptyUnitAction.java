/*
 * Returns Unit on every invoke, whatever kind it was built with, because both switch branches give
 * the same result.
 */
package app.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    public final int kind;
    public EmptyUnitAction(int id) {
        this.kind = id;
    }

	    @Override
    public final Object invoke() {
		switch (kind) { case 0: { return Unit.INSTANCE; } default: { return Unit.INSTANCE; } }
    }
}
