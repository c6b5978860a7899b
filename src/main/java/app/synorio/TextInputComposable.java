/*
 * Replays ClaimTextFields.ClaimTextField with a captured modifier, label, value-change callback
 * and extra field options, giving it the Composer it is invoked with.
 */
package app.synorio;

import androidx.compose.ui.Modifier;

import app.ui.CodeTextFieldExtraParams;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextInputComposable implements Function2 {

  public final Modifier modifier;

  public final String label;

  public final Function1 onValueChange;

  public final CodeTextFieldExtraParams options;

  /**
   * The caller's changed flags; invoke ORs in 1 before updateChangedFlags, so 2 is forwarded as
   * updateChangedFlags(3).
   */
  public final int flags;

  public TextInputComposable(Modifier modifier, String label, Function1 onValueChange,
                             CodeTextFieldExtraParams options, int flags) {
    this.modifier = modifier;
    this.label = label;
    this.onValueChange = onValueChange;
    this.options = options;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Unlike ModifierTextComposable, which always forwards updateChangedFlags(1), this keeps the
    // caller's other bits.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    ClaimTextFields.ClaimTextField(modifier, label, onValueChange, options, composer, changed);
    return Unit.INSTANCE;
  }
}
