/*
 * Compose content callback that picks one composable by caseId and passes it the stored argument.
 * caseId 0 renders HelloCard with a String; any other value renders DialogToggleButton with a
 * MutableState.
 */
package app.payment;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import usps.ui.EvvaRenScreenKt;

public final class ContentFunction2 implements Function2 {
  public final Object arg;
  public final int caseId;
  public final int changedFlags;

  public ContentFunction2(int changedFlags, int caseId, Object arg) {
    this.caseId = caseId;
    this.arg = arg;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composer, Object m) {
    switch (caseId) {
      case 0: {
        String text = (String) arg;
        // Bit 0 is ORed into the stored changed flags before updateChangedFlags; the second invoke
        // argument is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PaymentComposables2.HelloCard(text, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      default: {
        MutableState isVisible = (MutableState) arg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        EvvaRenScreenKt.DialogToggleButton(isVisible, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
