/*
 * Stores every argument of SysaTorScreenKt.DeliveryInstructionsScreen so Compose can call the
 * screen again with a new Composer. invoke casts its first argument to Composer, checks that the
 * second is an Integer, and passes on the seven stored values in the same order.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions;

import sysator.SysaTorViewModel;

import androidx.navigation.NavController;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeliveryInstructionsComposable implements Function2 {
	public final NavController navigator;
	public final SysaTorViewModel model;
	public final ShipmentDeliveryInstructions instructions;
	public final String trackingNumber;
	public final Function3 onInstructionsSaved;
	public final boolean isEditMode;
	public final boolean isFromTracking;

	/**
	 * The trailing changed argument is accepted but not stored.
	 */
	public DeliveryInstructionsComposable(NavController navigator, SysaTorViewModel model, ShipmentDeliveryInstructions instructions, String trackingNumber, Function3 onInstructionsSaved, boolean isEditMode, boolean isFromTracking, int changed) {
		this.navigator = navigator;
		this.model = model;
		this.instructions = instructions;
		this.trackingNumber = trackingNumber;
		this.onInstructionsSaved = onInstructionsSaved;
		this.isEditMode = isEditMode;
		this.isFromTracking = isFromTracking;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// The incoming integer is ignored, and the changed mask passed on is always
		// updateChangedFlags(1).
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
		// The argument order must match DeliveryInstructionsScreen's parameter list, with Composer
		// and the flags last. Changing the screen's signature means changing the fields and this
		// call together.
		SysaTorScreenKt.DeliveryInstructionsScreen(navigator, model, instructions, trackingNumber, onInstructionsSaved, isEditMode, isFromTracking, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
