/*
 * One class serves two composables, chosen by mode. Mode 0 renders AddressFormFields.RegionField
 * for a requester field and a label. Any other mode renders PackageIdScreenKt.showCheckboxes for
 * additional-options state and events. The untyped content and value fields are cast inside each
 * branch, so whoever creates the block must pair the mode with matching objects.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;

import app.address.model2.RequesterInfoField;

import app.shipping.PackageIdScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeContentBlock implements Function2 {
   /**
    * Holds a RequesterInfoField in mode 0 and an AdditionalOptionsUserState otherwise.
    */
   public final Object content;
   /**
    * Both branches OR 1 into this value before calling updateChangedFlags.
    */
   public final int flags;
   /**
    * Holds a String label in mode 0 and an AdditionalOptionsUserEvent otherwise.
    */
   public final Object value;
   // selects the body that invoke runs
   public final int mode;

   public ModeContentBlock(Object content, int flags, int mode, Object value) {
      this.mode = mode;
      this.content = content;
      this.value = value;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (this.mode) {
         case 0:
            // A mismatched content or value type fails here with a ClassCastException, not at
            // construction.
            RequesterInfoField requesterInfo = (RequesterInfoField)this.content;
            String label = (String)this.value;
            Composer c = (Composer)composerArg;
            ((Integer)changed).intValue();
            AddressFormFields.RegionField(requesterInfo, label, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         // Every mode other than 0, including negative values, falls into this branch.
         default:
            AdditionalOptionsUserState userState = (AdditionalOptionsUserState)this.content;
            AdditionalOptionsUserEvent userEvent = (AdditionalOptionsUserEvent)this.value;
            Composer composerValue = (Composer)composerArg;
            ((Integer)changed).intValue();
            PackageIdScreenKt.showCheckboxes(userState, userEvent, composerValue, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
      }
   }
}
