package app.synorio;

import coroutines.LaunchScope;

import sysator.SysaTorViewModel;

import navigation.HostNavigator;

import tracing.TrackingLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes any open tracking transaction before handling the back press. If no logger instance
 * exists, it goes straight to back handling.
 */
public final class PageInitAction implements Function0 {
	public final SysaTorViewModel sysaTorViewModel;
	public final HostNavigator navController;
	public final boolean isFromTracking;
	public final LaunchScope coroutineScope;

	public PageInitAction(SysaTorViewModel sysaTorViewModel, HostNavigator navController, boolean isFromTracking, LaunchScope coroutineScope) {
		this.sysaTorViewModel = sysaTorViewModel;
		this.navController = navController;
		this.isFromTracking = isFromTracking;
		this.coroutineScope = coroutineScope;
	}

	@Override
	public final Object invoke() {
		TrackingLogger trackingLogger = TrackingLogger.Companion.getInstance();
		if (trackingLogger != null) {
			// This must run before handleBackClick, which may navigate away from the screen.
			trackingLogger.finalizeTransaction();
		}
		SysaTorScreenKt2.handleBackClick(sysaTorViewModel, navController, isFromTracking, coroutineScope);
		return Unit.INSTANCE;
	}
}
