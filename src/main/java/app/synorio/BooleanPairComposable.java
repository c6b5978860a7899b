/*
 * Calls LeaveAtPickerKt.StatusIcon again with the stored selected and enabled flags whenever
 * Compose invokes it with a Composer and a changed integer.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanPairComposable implements Function2 {
	public final boolean isSelected;
	public final boolean isEnabled;

	public BooleanPairComposable(int changed, boolean isSelected, boolean isEnabled) {
		this.isSelected = isSelected;
		this.isEnabled = isEnabled;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// The constructor's changed value is not kept and the incoming integer is only cast, so
		// the mask passed on is always updateChangedFlags(1).
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
		LeaveAtPickerKt.StatusIcon(isSelected, isEnabled, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
