package app.flags;

import F0.y1_2;

import kotlin.jvm.functions.Function0;

/**
 * Each call returns a new mutable state holding false; callers never share one instance.
 */
public final class FalseSupplier implements Function0 {
  @Override
  public final Object invoke() {
    return y1_2.g(false);
  }
}
