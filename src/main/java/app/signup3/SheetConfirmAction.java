/*
 * Zero-argument action that branches on the sheet's visibility: while the sheet is visible it runs
 * the confirm callback and clears the submitting flag on the view model, otherwise it navigates
 * up.
 */
package app.signup3;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.emailverification.EmailVerificationViewModel;
import androidx.navigation.NavController;

public final class SheetConfirmAction implements Function0 {
   public final SheetState sheetState;
   public final Function0<Unit> onConfirm;
   public final EmailVerificationViewModel viewState;
   public final NavController navigator;

   public SheetConfirmAction(SheetState sheetState, Function0<Unit> onConfirm, EmailVerificationViewModel viewState, NavController navigator) {
      this.sheetState = sheetState;
      this.onConfirm = onConfirm;
      this.viewState = viewState;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      if(this.sheetState.isVisible()) {
         this.onConfirm.invoke();
         // Cleared only after onConfirm returns; if onConfirm throws, submitting is left as it
         // was.
         this.viewState.setSubmitting(false);
      } else {
         this.navigator.navigateUp();
      }

      return Unit.INSTANCE;
   }
}
