/*
 * Redraws SysaTorScreenKt2.ConfirmationDialog with the stored scope, title, subtitle, view model,
 * navigator and done callback whenever Compose invokes it.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import sysator.SysaTorViewModel;

import androidx.navigation.NavController;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringsComposable implements Function2 {
	public final CoroutineScope scope;
	public final String title;
	public final String subtitle;
	public final SysaTorViewModel model;
	public final NavController navigator;
	public final Function0 onDone;

	/**
	 * The trailing changed argument is not stored.
	 */
	public StringsComposable(CoroutineScope scope, String title, String subtitle, SysaTorViewModel model, NavController navigator, Function0 onDone, int changed) {
		this.scope = scope;
		this.title = title;
		this.subtitle = subtitle;
		this.model = model;
		this.navigator = navigator;
		this.onDone = onDone;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// The Composer comes from the first argument. The second is only cast to Integer, and the
		// mask is always updateChangedFlags(1).
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
		SysaTorScreenKt2.ConfirmationDialog(scope, title, subtitle, model, navigator, onDone, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
