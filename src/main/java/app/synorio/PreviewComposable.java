/*
 * Stateless wrapper that calls SysaTorScreenKt2.HelpFooter with the given Composer and changed
 * flags of updateChangedFlags(1); the Integer argument is only type-checked.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    SysaTorScreenKt2.HelpFooter(composer, changed);
    return Unit.INSTANCE;
  }
}
