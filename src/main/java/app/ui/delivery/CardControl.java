/*
 * Zero-argument callback that writes into a captured MutableState: kind 0 sets it to true, every
 * other kind sets it to null, and both return Unit.
 */
package app.ui.delivery;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardControl implements Function0 {
  public final int kind;
  public final MutableState state;

  public CardControl(MutableState mutableState, int i) {
    this.kind = i;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    Object result;
    switch (this.kind) {
        case 0:
            this.state.setValue(Boolean.valueOf(true));
            result = Unit.INSTANCE;
            return result;

        default:
            // This writes null rather than false, so readers of this state see null in this case.
            this.state.setValue(null);
            result = Unit.INSTANCE;
            return result;
    }
  }
}
