/*
 * Finishes any open tracking transaction, then carries out the screen's back handling.
 */
package app.synorio;

import kotlinx.coroutines.CoroutineScope;

import sysator.SysaTorViewModel;

import androidx.navigation.NavHostController;

import tracing.TrackingLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageInitAction implements Function0 {
	public final SysaTorViewModel sysaTorViewModel;
	public final NavHostController navController;
	public final boolean isFromTracking;
	public final CoroutineScope coroutineScope;

	public PageInitAction(SysaTorViewModel sysaTorViewModel, NavHostController navController, boolean isFromTracking, CoroutineScope coroutineScope) {
		this.sysaTorViewModel = sysaTorViewModel;
		this.navController = navController;
		this.isFromTracking = isFromTracking;
		this.coroutineScope = coroutineScope;
	}

	@Override
	public final Object invoke() {
		TrackingLogger trackingLogger = TrackingLogger.Companion.getInstance();
		// getInstance may return null. In that case no transaction is finalized, but back handling
		// still runs.
		if (trackingLogger != null) {
			trackingLogger.finalizeTransaction();
		}
		// This runs only after the transaction is finalized. The four stored values go to
		// handleBackClick unchanged.
		SysaTorScreenKt2.handleBackClick(sysaTorViewModel, navController, isFromTracking, coroutineScope);
		return Unit.INSTANCE;
	}
}
