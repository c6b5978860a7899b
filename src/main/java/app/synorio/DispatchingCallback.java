/*
 * Callback that, for kind 0, empties the additional instructions of a SysaTorViewModel target and,
 * for any other kind, runs the target as a Function0 and returns Unit.
 */
package app.synorio;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingCallback implements Function0 {

  public final int kind;

  public final Object target;

  public DispatchingCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        ((SysaTorViewModel) target).setAdditionalInstructions("");
        return Unit.INSTANCE;
      default:
        ((Function0) target).invoke();
        return Unit.INSTANCE;
    }
  }
}
