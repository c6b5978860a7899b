/*
 * Renders one of two previews by caseId: 0 shows the payment options preview, any other value the
 * login preview.
 */
package app.payment;

import androidx.compose.runtime.Composer;

import app.login.ui3.LoginScreens2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchPreviewFunction implements Function2 {
  public final int caseId;

  public SwitchPreviewFunction(int unused, int i) {
    this.caseId = i;
  }

  @Override
  public final Object invoke(Object composer, Object m) {
    switch (this.caseId) {
      case 0: {
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PaymentComposables2.PaymentOptionsPreview((Composer) composer, flags);
        return Unit.INSTANCE;
      }
      default: {
        // Unlike the payment branch, which derives flags from 1, this one derives them from 7; the
        // second invoke argument is ignored in both.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        LoginScreens2.LoginPreview((Composer) composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
