/*
 * Takes a PackedSize and writes the high 32-bit half of its packed value into the stored
 * IntValueState.
 */
package app.synorio;

import geometry.PackedSize;

import snapshot.IntValueState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateSetter implements Function1 {
	public final IntValueState intState;

	public IntStateSetter(IntValueState intState) {
		this.intState = intState;
	}

	@Override
	public final Object invoke(Object obj) {
		// the upper 32 bits of the packed value
		int i = (int) (((PackedSize) obj).packedValue >> 32);
		// For example, a packedValue of (200L << 32) | 100 gives 200. The int cast keeps exactly
		// those 32 bits, sign included.
		intState.setIntValue(i);
		return Unit.INSTANCE;
	}
}
