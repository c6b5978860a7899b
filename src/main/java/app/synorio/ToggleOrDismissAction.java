/*
 * Callback picked by kind: 0 empties the package instructions of a SysaTorViewModel owner and
 * skips a null owner, while any other kind flips the applyStatusFilters state of a HomeViewModel
 * owner.
 */
package app.synorio;

import sysator.SysaTorViewModel;

import androidx.lifecycle.ViewModel;
import app.account3.HomeViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOrDismissAction implements Function0 {

  public final ViewModel owner;

  public final int kind;

  public ToggleOrDismissAction(ViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch(kind) {
      case 0:
        SysaTorViewModel viewModel = (SysaTorViewModel) this.owner;
        if (viewModel != null) {
          viewModel.setPackageInstructions("");
        }
        return Unit.INSTANCE;
      default:
        MutableState applyStatusFilters = ((HomeViewModel) this.owner).applyStatusFilters;
        // Reads, negates and writes back, so true becomes false; a null current value fails on
        // unboxing.
        applyStatusFilters.setValue(!(Boolean) applyStatusFilters.getValue());
        return Unit.INSTANCE;
    }
  }
}
