/*
 * A two-way composable block keyed on mode. Mode 0 draws AddressLine1Field from a
 * RequesterInfoField. Any other mode draws LocationFinderScreenKt.LocationErrorDialog from
 * StoreLocatorEvents. Both branches share the one content field and the flags | 1 mask.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.address.model2.RequesterInfoField;

import app.locator.LocationFinderScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import storelocator.StoreLocatorEvents;

public final class ModeContentFlagBlock implements Function2 {
   /**
    * Must be a RequesterInfoField when mode is 0 and a StoreLocatorEvents otherwise. The cast in
    * invoke is the only check.
    */
   public final Object content;
   public final int flags;
   // selects the body that invoke runs
   public final int mode;

   /**
    * The parameter order is flags, mode, content, which differs from the field order.
    */
   public ModeContentFlagBlock(int flags, int mode, Object content) {
      this.mode = mode;
      this.flags = flags;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (this.mode) {
         case 0:
            RequesterInfoField requesterInfo = (RequesterInfoField)this.content;
            Composer composer = (Composer)composerArg;
            ((Integer)changed).intValue();
            AddressFormFieldsKt.AddressLine1Field(requesterInfo, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         default:
            StoreLocatorEvents events = (StoreLocatorEvents)this.content;
            Composer c = (Composer)composerArg;
            ((Integer)changed).intValue();
            LocationFinderScreenKt.LocationErrorDialog(events, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
      }
   }
}
