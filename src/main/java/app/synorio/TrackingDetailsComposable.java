/*
 * Runs SysaTorScreenKt.HandleSubmitState again with eight stored values and the Composer that
 * Compose supplies. The values are the submit state, callback, nav controller, context, tracking
 * number, origin flag, view model and display flag.
 */
package app.synorio;

import android.content.Context;

import androidx.compose.runtime.Composer;

import delivery.instructions.SubmitDeliveryState;

import sysator.SysaTorViewModel;

import androidx.navigation.NavController;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TrackingDetailsComposable implements Function2 {
	public final SubmitDeliveryState state;
	public final Function3 function3;
	public final NavController navController;
	public final Context context;
	public final String trackingNumber;
	public final boolean isTrackingDetailsToSysaTor;
	public final SysaTorViewModel brineRenViewModel;
	public final boolean shouldDisplayInstructionsView;
	/**
	 * The caller's changed mask. It is the only constructor argument that affects the flags passed
	 * on.
	 */
	public final int changed;

	public TrackingDetailsComposable(SubmitDeliveryState state, Function3 function3, NavController navController, Context context, String trackingNumber, boolean isTrackingDetailsToSysaTor, SysaTorViewModel brineRenViewModel, boolean shouldDisplayInstructionsView, int changed) {
		this.state = state;
		this.function3 = function3;
		this.navController = navController;
		this.context = context;
		this.trackingNumber = trackingNumber;
		this.isTrackingDetailsToSysaTor = isTrackingDetailsToSysaTor;
		this.brineRenViewModel = brineRenViewModel;
		this.shouldDisplayInstructionsView = shouldDisplayInstructionsView;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// The stored mask gets its low bit set first, so 8 becomes 9 before updateChangedFlags.
		// The integer argument of invoke is unboxed and then ignored.
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
		// brineRenViewModel goes in seventh, after the origin flag, matching the constructor
		// order.
		SysaTorScreenKt.HandleSubmitState(state, function3, navController, context, trackingNumber, isTrackingDetailsToSysaTor, brineRenViewModel, shouldDisplayInstructionsView, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
