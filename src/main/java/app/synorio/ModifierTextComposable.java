/*
 * Replays ClaimTextFields.ClaimInputField with a captured modifier, label, maximum length,
 * value-change callback and extra field options, passing in the Composer on each invocation.
 */
package app.synorio;

import androidx.compose.ui.Modifier;

import app.ui.CodeTextFieldExtraParams;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierTextComposable implements Function2 {

  public final Modifier modifier;

  public final String label;

  /**
   * Stored as given and forwarded unchanged to ClaimInputField; this class applies no range check
   * of its own.
   */
  public final int maxLength;

  public final Function1 onValueChange;

  public final CodeTextFieldExtraParams options;

  public ModifierTextComposable(Modifier modifier, String label, int maxLength,
                                Function1 onValueChange, CodeTextFieldExtraParams options, int i) {
    this.modifier = modifier;
    this.label = label;
    this.maxLength = maxLength;
    this.onValueChange = onValueChange;
    this.options = options;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The Integer argument only has its type checked; the forwarded flags are always
    // updateChangedFlags(1).
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    ClaimTextFields.ClaimInputField(modifier, label, maxLength, onValueChange, options, composer, changed);
    return Unit.INSTANCE;
  }
}
