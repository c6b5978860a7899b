/*
 * Re-runs SysaTorScreenKt2.SaveButton with the captured Function0 as its content, on each
 * invocation with a Composer and an Integer.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {

  public final Function0 content;

  public ContentComposable(int i, Function0 content) {
    this.content = content;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // By here the second argument has passed the Integer cast, which throws on any other type; its
    // value is not used.
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    SysaTorScreenKt2.SaveButton(content, composer, changed);
    return Unit.INSTANCE;
  }
}
