/*
 * Dismiss callback whose kind picks the effect on the target. Kind 0 clears the submitting flag of
 * a DeliveryInstructionsViewModel, kind 1 hides a LoginViewModel dialog, and any other value sets
 * a MutableState to a DialogState constant.
 */
package app.synorio;

import app.sysator.DeliveryInstructionsViewModel;
import app.userlogin.flow.LoginViewModel;

import androidx.compose.runtime.MutableState;
import dialog.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {

  public final int kind;

  public final Object target;

  public DialogDismissAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // The target's runtime type must match the kind, or the cast throws ClassCastException.
    switch (kind) {
      case 0:
        ((DeliveryInstructionsViewModel) target).setSubmitting(false);
        return Unit.INSTANCE;
      case 1:
        ((LoginViewModel) target).isDialogVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      default:
        ((MutableState) target).setValue(DialogState.USPS_CONTACT_DIALOG);
        return Unit.INSTANCE;
    }
  }
}
