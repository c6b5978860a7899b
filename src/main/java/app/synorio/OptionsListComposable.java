/*
 * Runs LeaveAtPickerKt.LeaveAtDropdown again with the stored items, view model, leave-at code and
 * done callback whenever Compose invokes it.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import sysator.SysaTorViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionsListComposable implements Function2 {
	public final List items;
	public final SysaTorViewModel viewModel;
	public final String leaveAtCode;
	public final Function0 onDone;
	/**
	 * The caller's changed mask, reused on every call.
	 */
	public final int changed;

	public OptionsListComposable(List items, SysaTorViewModel viewModel, String leaveAtCode, Function0 onDone, int changed) {
		this.items = items;
		this.viewModel = viewModel;
		this.leaveAtCode = leaveAtCode;
		this.onDone = onDone;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// The low bit is set before updateChangedFlags, so a stored 4 becomes 5. The integer
		// Compose passes in is unboxed but not used.
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
		LeaveAtPickerKt.LeaveAtDropdown(items, viewModel, leaveAtCode, onDone, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
