/*
 * Holds the arguments for SysaTorScreenKt2.SysaTorTopBar: the nav controller, view model, origin
 * flag, tracking number, title and coroutine scope. It redraws that bar each time Compose calls
 * invoke with a Composer as its first argument.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import sysator.SysaTorViewModel;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda for SysaTorTopBar. The changed argument is dropped, so every
 * call passes flags built from 1.
 */
public final class ShipmentActionComposable implements Function2 {
	public final NavHostController navController;
	public final SysaTorViewModel sysaTorViewModel;
	public final boolean isFromTracking;
	public final String trackingNumber;
	public final String title;
	public final CoroutineScope coroutineScope;

	public ShipmentActionComposable(NavHostController navController, SysaTorViewModel sysaTorViewModel, boolean isFromTracking, String trackingNumber, String title, CoroutineScope coroutineScope, int changed) {
		this.navController = navController;
		this.sysaTorViewModel = sysaTorViewModel;
		this.isFromTracking = isFromTracking;
		this.trackingNumber = trackingNumber;
		this.title = title;
		this.coroutineScope = coroutineScope;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
		// The six stored values are passed in constructor order, followed by the Composer and the
		// mask. Changing the top bar's parameters means changing both the fields and this call.
		SysaTorScreenKt2.SysaTorTopBar(navController, sysaTorViewModel, isFromTracking, trackingNumber, title, coroutineScope, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
