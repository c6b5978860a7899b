/*
 * A Composer-taking lambda that renders ButtonRenderers.trackingActions. It uses a
 * TrackingDetailsModel, an ElviRexEvent, an ElviRexUserState and the tracking view model, passed
 * in the order the constructor takes them.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.ixbedor.ElviRexEvent;
import app.ixbedor.ElviRexUserState;
import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackingDetailsActions implements Function2 {
   public final TrackingDetailsModel trackingDetails;
   public final ElviRexEvent onAction;
   public final ElviRexUserState onSelect;
   public final TrackingDetailsViewModel theme;
   public final int flags;

   public TrackingDetailsActions(final TrackingDetailsModel trackingDetails, final ElviRexEvent onAction, final ElviRexUserState onSelect, final TrackingDetailsViewModel theme, final int flags) {
      this.trackingDetails = trackingDetails;
      this.onAction = onAction;
      this.onSelect = onSelect;
      this.theme = theme;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // onAction and onSelect are of different types, ElviRexEvent and ElviRexUserState, so the
      // compiler catches a swap between them. The captured flags gain bit 0x1, so 6 becomes 7,
      // before updateChangedFlags.
      ButtonRenderers.trackingActions(this.trackingDetails, this.onAction, this.onSelect, this.theme, composer,  RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
      return (Unit.INSTANCE);
   }
}
