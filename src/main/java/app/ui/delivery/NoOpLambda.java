/*
 * Zero-argument callback that does nothing and returns Unit; kinds 0, 1, 2 and any other value all
 * take an identical branch, so the stored kind never changes the result.
 */
package app.ui.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpLambda implements Function0 {
  public final int kind;

  public NoOpLambda(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke() {
    Object unit;
    switch (this.kind) {
        case 0:
            unit = Unit.INSTANCE;
            return unit;

        case 1:
            unit = Unit.INSTANCE;
            return unit;

        case 2:
            unit = Unit.INSTANCE;
            return unit;

        default:
            unit = Unit.INSTANCE;
            return unit;
    }
  }
}
