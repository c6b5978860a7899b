/*
 * Replays SysaTorScreenKt2.DropOffLocationSection with the captured view model, giving it the
 * Composer it is invoked with and the stored flags with their low bit set.
 */
package app.synorio;

import sysator.SysaTorViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelComposable implements Function2 {

  public final SysaTorViewModel viewModel;
  public final int flags;
  public ViewModelComposable(SysaTorViewModel viewModel, int i) {
    this.viewModel = viewModel;
    this.flags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // For example, flags 0 yields updateChangedFlags(1), and flags 1 yields the same.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    SysaTorScreenKt2.DropOffLocationSection(viewModel, composer, changed);
    return Unit.INSTANCE;
  }
}
