/*
 * Re-runs SysaTorScreenKt2.SecurityGateCodeField with the captured view model, text, field options
 * and focus requester on each invocation with a Composer and an Integer.
 */
package app.synorio;

import sysator.SysaTorViewModel;

import app.ui.CodeTextFieldExtraParams;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusedFieldComposable implements Function2 {

  public final SysaTorViewModel viewModel;

  public final String text;

  public final CodeTextFieldExtraParams options;

  public final FocusRequester focusManager;

  /**
   * Changed flags supplied at construction; invoke forces their lowest bit on before passing them
   * through updateChangedFlags.
   */
  public final int flags;

  public FocusedFieldComposable(SysaTorViewModel viewModel, String text,
                                CodeTextFieldExtraParams options, FocusRequester focusManager, int i) {
    this.viewModel = viewModel;
    this.text = text;
    this.options = options;
    this.focusManager = focusManager;
    this.flags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // For example, flags 0 gives 1 and flags 3 stays 3, so the caller's other bits survive the OR.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    SysaTorScreenKt2.SecurityGateCodeField(viewModel, text, options, focusManager, composer, changed);
    return Unit.INSTANCE;
  }
}
