/*
 * Holds the inputs for one of two composables and replays it with a Composer supplied by the
 * caller. One is a set of address fields built from two requester fields and a text. The other is
 * a link button with a modifier, a text and a click action. Each constructor fixes the mode, and
 * with it the types that the shared action and modifier fields hold.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.address.model2.RequesterInfoField;

import createclaim.ui.CreateClaimComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierTextBlock implements Function2 {
   public final String text;
   /**
    * Holds a RequesterInfoField in mode 0 and the click Function0 in mode 1.
    */
   public final Object action;
   /**
    * Holds the second RequesterInfoField in mode 0 and a Modifier in mode 1.
    */
   public final Object modifier;
   public final int flags;
   // selects the body that invoke runs
   public final int mode;

   /**
    * Sets mode 0 and stores fieldModel in action and extraField in modifier, matching the casts in
    * the first branch.
    */
   public ModifierTextBlock(RequesterInfoField fieldModel, RequesterInfoField extraField, String text, int flags) {
      this.mode = 0;
      this.action = fieldModel;
      this.modifier = extraField;
      this.text = text;
      this.flags = flags;
   }

   /**
    * Sets mode 1; this constructor is the only way to reach the default branch.
    */
   public ModifierTextBlock(int flags, Modifier m, String text, Function0 onClick) {
      this.mode = 1;
      this.text = text;
      this.action = onClick;
      this.modifier = m;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (this.mode) {
         case 0 -> {
            RequesterInfoField field = (RequesterInfoField)this.action;
            RequesterInfoField extraField = (RequesterInfoField)this.modifier;
            Composer composer = (Composer)composerArg;
            ((Integer)changed).intValue();
            // The stored flags get bit 1 set before updateChangedFlags; the passed changed value is only
            // unboxed, never used.
            AddressFormFieldsKt.AddressFields(field, extraField, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
         default -> {
            Function0 action = (Function0)this.action;
            Modifier modifier = (Modifier)this.modifier;
            Composer c = (Composer)composerArg;
            ((Integer)changed).intValue();
            // LinkButton takes the mask first and the click action last, the reverse of the field
            // order here.
            CreateClaimComposables.LinkButton(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), c, modifier, this.text, action);
            return Unit.INSTANCE;
         }
      }
   }
}
