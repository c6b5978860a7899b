/*
 * With kind 0, every call returns a new mutableStateOf(false) that uses structural equality; any
 * other kind returns Unit.
 */
package app.signup3;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchResultAction implements Function0 {
	public final int kind;

	public SwitchResultAction(int i) {
		this.kind = i;
	}

	public final Object invoke() {
		switch (this.kind) {
		case 0:
			return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
		default:
			return Unit.INSTANCE;
		}
	}
}
