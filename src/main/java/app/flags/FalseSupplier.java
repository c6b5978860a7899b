/*
 * Each invocation creates a new Compose mutable state starting at false, with structural equality
 * deciding whether a new value counts as a change.
 */
package app.flags;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements Function0 {
  @Override
  public final Object invoke() {
    return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
  }
}
