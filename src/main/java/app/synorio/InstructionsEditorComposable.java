/*
 * Runs SysaTorScreenKt.InstructionsEditor again with the stored model, instructions, text and
 * selection state each time Compose invokes it.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions;

import sysator.SysaTorViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import snapshot.ValueState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InstructionsEditorComposable implements Function2 {
	public final SysaTorViewModel model;
	public final ShipmentDeliveryInstructions instructions;
	public final String text;
	public final ValueState selectionState;
	/**
	 * The caller's changed mask, kept so every later call passes it on.
	 */
	public final int changed;

	public InstructionsEditorComposable(SysaTorViewModel model, ShipmentDeliveryInstructions instructions, String text, ValueState selectionState, int changed) {
		this.model = model;
		this.instructions = instructions;
		this.text = text;
		this.selectionState = selectionState;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// The low bit is set on the stored mask before updateChangedFlags: a stored 6 becomes 7,
		// and a stored 1 stays 1. The integer Compose passes in is unboxed and then unused.
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
		SysaTorScreenKt.InstructionsEditor(model, instructions, text, selectionState, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
