/*
 * Acts as a lazy initial value: kind 0 yields Unit and any other kind yields a new MutableState
 * holding true, compared by structural equality.
 */
package app.address;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableStateAction implements Function0 {
    public final int kind;
    
    public SwitchableStateAction(int id) {
        this.kind = id;
    }

	    @Override
    public final Object invoke() {
		// The return type varies by kind, so callers must cast by the kind they chose; each call
		// creates a fresh state object.
		switch (kind) { case 0: { return Unit.INSTANCE; } default: { return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy()); } }
    }
}
