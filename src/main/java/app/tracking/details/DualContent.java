/*
 * One Composer-taking lambda class serves two screens. kind decides whether it renders the
 * copy-tracking-number row or a contact alert button. The untyped first and state fields are cast,
 * on each call, to the types that screen needs.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.delivery4.ContactScreensKt;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DualContent implements Function2 {
   public final int flags;
   public final Object state;
   public final Object first;
   public final int kind;

   public DualContent(final Object first, final int flags, final int kind, final Object state) {
      this.kind = kind;
      this.first = first;
      this.state = state;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      // kind 0 treats first as a TrackingDetailsViewModel and state as a Function3. Every other
      // kind, such as 1, treats them as a Modifier and a MutableState. Values that don't match
      // kind throw ClassCastException at the cast.
      switch (this.kind) {
         default: {
            ContactScreensKt.ShowAlertButton((Modifier)this.first, (MutableState)this.state, (Composer)rawComposer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
            return (Unit.INSTANCE);
         }
         case 0: {
            TrackingDetailsScreen.showCopyTrackingNumber((TrackingDetailsViewModel)this.first, (Function3)this.state, (Composer)rawComposer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
            return (Unit.INSTANCE);
         }
      }
   }
}
