/*
 * Re-runs the InstructionsHeader composable from SysaTorScreenKt2 with a view model and enabled
 * flag captured at construction, each time it is invoked with a Composer and an Integer.
 */
package app.synorio;

import sysator.SysaTorViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnalyticsComposable implements Function2 {

  public final SysaTorViewModel viewModel;

  public final boolean isEnabled;

  public AnalyticsComposable(SysaTorViewModel viewModel, boolean isEnabled, int i) {
    this.viewModel = viewModel;
    this.isEnabled = isEnabled;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The incoming Integer is only checked for its type and never read; the changed flags sent on
    // are always updateChangedFlags(1).
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    SysaTorScreenKt2.InstructionsHeader(viewModel, isEnabled, composer, changed);
    return Unit.INSTANCE;
  }
}
