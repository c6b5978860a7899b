/*
 * Holds the eight values that SysaTorScreenKt2.SysaTorScreenKt2 needs, among them the shipment
 * instructions, shipper name, address, phone, confirm callback and coroutine scope. It passes them
 * back in the same order, together with the Composer, each time it is invoked.
 */
package app.synorio;

import com.galberio.mobile.android.core.model.CoreBuilder;
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-invokes SysaTorScreenKt2 with captured arguments, as in a
 * recompose restart.
 */
public final class DeliveryInstructionsComposable2 implements Function2 {

  public final ShipmentDeliveryInstructions instructions;

  public final CoreBuilder builder;

  public final boolean isVisible;

  public final String shipperName;

  public final String address;

  public final String phone;

  public final Function0 onConfirm;

  public final CoroutineScope scope;

  /**
   * The argument order here, builder then visibility then instructions, is the order the call in
   * invoke uses, so keep the two in step when adding a parameter.
   */
  public DeliveryInstructionsComposable2(CoreBuilder builder, boolean isVisible, ShipmentDeliveryInstructions instructions,
                                         String shipperName, String address, String phone, Function0 onConfirm,
                                         CoroutineScope scope, int i) {
    this.builder = builder;
    this.isVisible = isVisible;
    this.instructions = instructions;
    this.shipperName = shipperName;
    this.address = address;
    this.phone = phone;
    this.onConfirm = onConfirm;
    this.scope = scope;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The flags come from updateChangedFlags(1) alone; nothing from the caller or from the Integer
    // argument feeds them.
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    SysaTorScreenKt2.SysaTorScreenKt2(builder, isVisible, instructions, shipperName, address,
        phone, onConfirm, scope, composer, changed);
    return Unit.INSTANCE;
  }
}
