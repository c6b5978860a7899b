/*
 * Calls LeaveAtPickerKt.LeaveAtOptionRow again for the stored option whenever Compose invokes it
 * with a Composer.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.trackingdetails.model.LeaveAtOption;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeaveAtOptionComposable implements Function2 {
	public final LeaveAtOption option;

	public LeaveAtOptionComposable(LeaveAtOption option, int changed) {
		this.option = option;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// The constructor's changed argument is dropped and the incoming integer is only
		// type-checked, so the mask is always updateChangedFlags(1).
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
		LeaveAtPickerKt.LeaveAtOptionRow(option, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
