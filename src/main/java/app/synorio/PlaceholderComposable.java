/*
 * Stateless wrapper that calls EnrollmentScreenKt.Instructions with the given Composer and changed
 * flags of updateChangedFlags(1), ignoring the value of its Integer argument.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderComposable implements Function2{

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    EnrollmentScreenKt.Instructions(composer, changed);
    return Unit.INSTANCE;
  }
}
