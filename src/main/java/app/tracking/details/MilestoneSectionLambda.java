/*
 * Restart callback for MilestoneSection. It stores position, total, milestone, progress, view
 * model, model and changed flags. Each invoke calls MilestoneSection with them in constructor
 * order, followed by the Composer and the updated flags. It combines the values that
 * MilestoneLambda and MilestoneProgressLambda keep separately.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone;
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MilestoneSectionLambda implements Function2 {
  public final int position;
  
  public final int total;
  
  public final Milestone milestone;
  
  public final double progress;
  
  public final TrackingDetailsViewModel viewModel;
  
  public final TrackingDetailsModel model;
  
  public final int changed;
  
  public MilestoneSectionLambda(int position, int total, Milestone milestone, double progress, TrackingDetailsViewModel viewModel, TrackingDetailsModel model, int changed) {
    this.position = position;
    this.total = total;
    this.milestone = milestone;
    this.progress = progress;
    this.viewModel = viewModel;
    this.model = model;
    this.changed = changed;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    Composer composer = (Composer)paramObject1;
    ((Integer)paramObject2).intValue();
    // changed | 1 sets the forced bit before updateChangedFlags runs. For example, a captured 4
    // becomes 5 and a captured 5 stays 5.
    int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    MilestoneTimelineKt.MilestoneSection(this.position, this.total, this.milestone, this.progress, this.viewModel, this.model, composer, updated);
    return Unit.INSTANCE;
  }
}
