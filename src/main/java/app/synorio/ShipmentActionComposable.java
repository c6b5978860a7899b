package app.synorio;

import androidx.compose.runtime.Composer;

import coroutines.LaunchScope;

import sysator.SysaTorViewModel;

import navigation.HostNavigator;

import snapshot.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda for SysaTorScreenContent. The changed argument is dropped, so every
 * call passes flags built from 1.
 */
public final class ShipmentActionComposable implements Function2 {
	public final HostNavigator navController;
	public final SysaTorViewModel sysaTorViewModel;
	public final boolean isFromTracking;
	public final String trackingNumber;
	public final String title;
	public final LaunchScope coroutineScope;

	public ShipmentActionComposable(HostNavigator navController, SysaTorViewModel sysaTorViewModel, boolean isFromTracking, String trackingNumber, String title, LaunchScope coroutineScope, int changed) {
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
		int updateChangedFlags = ChangedFlags.update(1);
		SysaTorScreenKt2.SysaTorScreenContent(navController, sysaTorViewModel, isFromTracking, trackingNumber, title, coroutineScope, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
