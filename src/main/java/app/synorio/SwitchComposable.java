/*
 * Two composable calls behind one Function2, picked by kind: 0 renders
 * EnrollmentScreenKt.LegalTermsSection for a DeliveryInstructionsViewModel target, and any other
 * kind renders DalleNorScreenKt.StatusText for a MutableState target.
 */
package app.synorio;

import app.sysator.DeliveryInstructionsViewModel;
import app.fenvenor.DalleNorScreenKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposable implements Function2 {

  public final int kind;

  /**
   * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
   */
  public final Object target;

  public SwitchComposable(int i, int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (kind) {
      case 0:
        DeliveryInstructionsViewModel viewModel = (DeliveryInstructionsViewModel) target;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        EnrollmentScreenKt.LegalTermsSection(viewModel, composer, changed);
        return Unit.INSTANCE;
      default:
        Composer composer1 = (Composer) obj;
        ((Integer) obj2).getClass();
        // This branch passes the constant 7 to updateChangedFlags, where the kind 0 branch passes
        // 1.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(7);
        DalleNorScreenKt.StatusText((MutableState) target, composer1, changed1);
        return Unit.INSTANCE;
    }
  }
}
