/*
 * Two-argument callback that either draws the delivery times footer or saves one registry entry,
 * depending on which constructor built it. The saving branch treats its arguments as a SaverScope
 * and a SaverEntry. It returns a two-element list holding the entry's key, then the entry's value
 * saved through SaverFactory.valueSaver.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import androidx.compose.runtime.RecomposeScopeImplKt;
import saver.SaverFactory;
import saver.SaverRegistry;
import kotlin.collections.ArraysKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaverLambda implements Function2 {
  public final int kind;

  // The no-argument constructor selects the saving branch.
  public SaverLambda() {
    this.kind = 1;
  }

  @Override
  public final Object invoke(Object v0, Object v1) {
    switch (this.kind) {
      case 0:
        // In this branch v0 is the composer and v1 is ignored.
        DeliveryTimesScreen.Footer((Composer)v0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;

      default:
        {
          Object[] values = new Object[2];
          SaverScope scope = (SaverScope)v0;
          SaverRegistry.SaverEntry entry = (SaverRegistry.SaverEntry)v1;
          values[0] = entry.key;
          values[1] = SaverFactory.save(entry.value, SaverFactory.valueSaver, scope);
          return ArraysKt.toList(values);
        }
    }
  }

  // The int constructor selects the composable branch; its argument is not used.
  public SaverLambda(int i) {
    this.kind = 0;
  }
}
