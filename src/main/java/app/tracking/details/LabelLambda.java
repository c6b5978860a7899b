/*
 * Restart callback for LabelButton. It captures the navigation controller, label, view model,
 * model and changed flags of the first call, and each invoke calls LabelButton again with the
 * Composer that Compose supplies. It has the same shape as EntryFieldLambda and differs only in
 * the composable it calls.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
  public final NavHostController navController;
  
  public final String label;
  
  public final TrackingDetailsViewModel viewModel;
  
  public final TrackingDetailsModel model;
  
  public final int changed;
  
  public LabelLambda(int changed, NavHostController navController, TrackingDetailsModel model, TrackingDetailsViewModel viewModel, String label) {
    this.navController = navController;
    this.label = label;
    this.viewModel = viewModel;
    this.model = model;
    this.changed = changed;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    Composer composer = (Composer)paramObject1;
    ((Integer)paramObject2).intValue();
    // Arguments go in the order flags, controller, composer, model, view model, label, not in
    // field order. The flags are changed | 1 passed through updateChangedFlags.
    ButtonRenderersKt.LabelButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.navController, composer, this.model, this.viewModel, this.label);
    return Unit.INSTANCE;
  }
}
