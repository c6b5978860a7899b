/*
 * Returns a per-case value: caseId 0 reads the RnEventSender companion and returns null, 1 returns
 * Unit, and any other value creates a new mutable state holding an empty string.
 */
package app.payment;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrapperFunction0 implements Function0 {
  public final int caseId;

  public WrapperFunction0(int i) {
    this.caseId = i;
  }

  @Override
  public final Object invoke() {
    switch (this.caseId) {
      case 0: {
        RnEventSender.Companion eventBus = RnEventSender.Companion;
        return null;
      }
      case 1: {
        return Unit.INSTANCE;
      }
      default: {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      }
    }
  }
}
