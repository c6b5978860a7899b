/*
 * Replays SysaTorScreenKt2.LabeledText with two captured strings, in the order given to the
 * constructor after its leading int, each time it is invoked with a Composer and an Integer.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoStringComposable implements Function2 {

  public final String firstText;

  public final String secondText;

  public TwoStringComposable(int i, String firstText, String secondText) {
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The flags are always updateChangedFlags(1).
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    SysaTorScreenKt2.LabeledText(firstText, secondText, composer, changed);
    return Unit.INSTANCE;
  }
}
