/*
 * A Composer-taking lambda that renders SysaTorSection.SysaTorContent for one shipment. It passes
 * a CoreBuilder, the tracking and reference numbers, a showMap switch, the delivery instructions,
 * a note, and enabled and expanded switches.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.CoreBuilder;
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentInstructionsContent implements Function2 {
   public final CoreBuilder builder;
   public final String trackingNumber;
   public final String referenceNumber;
   public final boolean showMap;
   public final ShipmentDeliveryInstructions instructions;
   public final String note;
   public final boolean enabled;
   public final boolean expanded;
   public final int flags;

   public ShipmentInstructionsContent(final CoreBuilder builder, final String trackingNumber, final String referenceNumber, final boolean showMap, final ShipmentDeliveryInstructions instructions, final String note, final boolean enabled, final boolean expanded, final int flags) {
      this.builder = builder;
      this.trackingNumber = trackingNumber;
      this.referenceNumber = referenceNumber;
      this.showMap = showMap;
      this.instructions = instructions;
      this.note = note;
      this.enabled = enabled;
      this.expanded = expanded;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // Three Strings and three booleans are spread across the arguments, so values of the same
      // type could be swapped without a compile error. The Strings must stay in the order
      // trackingNumber, referenceNumber, note, and the booleans in the order showMap, enabled,
      // expanded. Captured flags gain bit 0x1 before updateChangedFlags.
      SysaTorSection.SysaTorContent(this.builder, this.trackingNumber, this.referenceNumber, this.showMap, this.instructions, this.note, this.enabled, this.expanded, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
