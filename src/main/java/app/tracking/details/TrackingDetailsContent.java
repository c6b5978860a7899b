/*
 * A Composer-taking lambda that renders ButtonRenderers.trackingDetailsContent. It passes the
 * tracking view model, a TrackingDetailsModel, a NavController, an event list and the tracking
 * number string in that order.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackingDetailsContent implements Function2 {
   public final NavController listState;
   public final TrackingDetailsModel trackingDetails;
   public final List events;
   public final String trackingNumber;
   public final TrackingDetailsViewModel owner;

   public TrackingDetailsContent(final TrackingDetailsViewModel owner, final TrackingDetailsModel trackingDetails, final NavController listState, final List events, final String trackingNumber, final int flags) {
      this.owner = owner;
      this.trackingDetails = trackingDetails;
      this.listState = listState;
      this.events = events;
      this.trackingNumber = trackingNumber;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // Only the view model, model, controller, list and string are forwarded. The changed flags
      // sent on are always updateChangedFlags(1), the forced bit alone, so they are identical for
      // every instance.
      ButtonRenderers.trackingDetailsContent(this.owner, this.trackingDetails, this.listState, this.events, this.trackingNumber, composer,  RecomposeScopeImplKt.updateChangedFlags(1));
      return (Unit.INSTANCE);
   }
}
