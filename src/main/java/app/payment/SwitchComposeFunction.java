/*
 * Compose content callback that renders PromptMessage with a String when caseId is 0, and
 * ReturnToSenderContent with a ReturnToSenderViewModel for every other caseId.
 */
package app.payment;

import androidx.compose.runtime.Composer;

import app.changedelivery.ReturnToSenderViewModel;
import app.ui.delivery.ReturnToSenderScreens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposeFunction implements Function2 {
  public final Object value;
  public final int caseId;

  public SwitchComposeFunction(int unused, int i, Object value) {
    this.caseId = i;
    this.value = value;
  }

  @Override
  public final Object invoke(Object composer, Object m) {
    // value must match the chosen branch's type, or the cast throws ClassCastException.
    switch (caseId) {
      case 0: {
        String prompt = (String) value;
        // Flags are always derived from 1; the changed value passed as the second invoke argument
        // is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PaymentComposables2.PromptMessage(prompt, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
      default: {
        ReturnToSenderViewModel viewModel = (ReturnToSenderViewModel) value;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReturnToSenderScreens.ReturnToSenderContent(viewModel, (Composer) composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
