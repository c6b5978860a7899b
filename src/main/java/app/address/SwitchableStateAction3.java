/*
 * Kind 0 yields Unit, and any other kind yields a new MutableState holding false, compared by
 * structural equality.
 */
package app.address;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableStateAction3 implements Function0 {
    public final int kind;
    
    public SwitchableStateAction3(int id) {
        this.kind = id;
    }

	    @Override
    public final Object invoke() {
		// Each call returns a fresh state object, so repeated calls give separate states that all
		// start false.
		switch (kind) { case 0: { return Unit.INSTANCE; } default: { return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy()); } }
    }
}
