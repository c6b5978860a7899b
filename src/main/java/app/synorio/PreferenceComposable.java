/*
 * Stores the seven arguments of DeliveryInstructionsScreenKt.DeliveryInstructionsPage and calls
 * that page again with the Composer that Compose passes in, adding the changed mask last.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import app.sysator.DeliveryInstructionsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferenceComposable implements Function2 {
	public final DeliveryInstructionsViewModel model;
	public final NavHostController navController;
	public final Function0 onNavigateBack;
	public final boolean isFromSettings;
	public final String title;
	public final CoroutineScope coroutineScope;
	public final UserDataPreference userDataPreference;

	/**
	 * The trailing changed parameter is taken but not kept.
	 */
	public PreferenceComposable(DeliveryInstructionsViewModel model, NavHostController navController, Function0 onNavigateBack, boolean isFromSettings, String title, CoroutineScope coroutineScope, UserDataPreference userDataPreference, int changed) {
		this.model = model;
		this.navController = navController;
		this.onNavigateBack = onNavigateBack;
		this.isFromSettings = isFromSettings;
		this.title = title;
		this.coroutineScope = coroutineScope;
		this.userDataPreference = userDataPreference;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// The integer from Compose is only cast, so a non-Integer throws ClassCastException. The
		// mask passed on is always updateChangedFlags(1).
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
		// Values are passed in constructor order, so a change to the page's signature needs the
		// same change to the fields and here.
		DeliveryInstructionsScreenKt.DeliveryInstructionsPage(model, navController, onNavigateBack, isFromSettings, title, coroutineScope, userDataPreference, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
