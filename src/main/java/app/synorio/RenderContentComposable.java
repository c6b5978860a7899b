/*
 * Runs DeliveryInstructionsScreenKt.HandleSubmitState again for the stored submit state, callback,
 * context, view model, tracking number, nav controller and display flag each time Compose invokes
 * it.
 */
package app.synorio;

import android.content.Context;

import androidx.compose.runtime.Composer;

import delivery.instructions.SubmitDeliveryState;

import androidx.navigation.NavHostController;

import app.sysator.DeliveryInstructionsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RenderContentComposable implements Function2 {
	public final SubmitDeliveryState state;
	public final Function3 function3;
	public final Context context;
	public final DeliveryInstructionsViewModel deliveryInstructionsViewModel;
	public final String trackingNumber;
	public final NavHostController navController;
	public final boolean shouldDisplayInstructionsView;

	/**
	 * changed fits the expected call shape but is not stored, so it never reaches the rendered
	 * call.
	 */
	public RenderContentComposable(SubmitDeliveryState state, Function3 function3, Context context, DeliveryInstructionsViewModel deliveryInstructionsViewModel, String trackingNumber, NavHostController navController, boolean shouldDisplayInstructionsView, int changed) {
		this.state = state;
		this.function3 = function3;
		this.context = context;
		this.deliveryInstructionsViewModel = deliveryInstructionsViewModel;
		this.trackingNumber = trackingNumber;
		this.navController = navController;
		this.shouldDisplayInstructionsView = shouldDisplayInstructionsView;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Every call passes updateChangedFlags(1), whatever the original or incoming mask was. The
		// Integer argument is only cast.
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
		// Arguments follow the constructor order, then the Composer, then the mask. Keep the
		// fields and this call in step with HandleSubmitState's parameters.
		DeliveryInstructionsScreenKt.HandleSubmitState(state, function3, context, deliveryInstructionsViewModel, trackingNumber, navController, shouldDisplayInstructionsView, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
