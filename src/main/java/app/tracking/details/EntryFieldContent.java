/*
 * A Composer-taking lambda whose kind picks one of two unrelated sections. kind 0 renders the
 * delivery options content of the tracking details screen. Any other kind renders the non-default
 * rates section of the shipping entry screen. owner and state are stored loosely typed and cast on
 * each call.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import app.ship.ui.ShipEntryScreen;
import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EntryFieldContent implements Function2 {
   public final Object state;
   public final int flags;
   public final int kind;
   public final ViewModel owner;

   public EntryFieldContent(final ViewModel owner, final Object state, final int flags, final int kind) {
      this.kind = kind;
      this.owner = owner;
      this.state = state;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      // The casts must agree with kind. For kind 0, owner must be a TrackingDetailsViewModel and
      // state a Function3. For any other kind, owner must be an EntryFieldViewModel and state a
      // LazyListState, or the call throws ClassCastException.
      switch (this.kind) {
         default: {
            ShipEntryScreen.nonDefaultRatesSection((EntryFieldViewModel)this.owner, (LazyListState)this.state, (Composer)rawComposer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
            return (Unit.INSTANCE);
         }
         case 0: {
            ButtonRenderers.deliveryOptionsContent((TrackingDetailsViewModel)this.owner, (Function3)this.state, (Composer)rawComposer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
            return (Unit.INSTANCE);
         }
      }
   }
}
