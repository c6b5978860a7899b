/*
 * Holds one FocusRequester, and on invoke passes it to E_2.b and returns Unit.
 */
package app.account4;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RequestFocusAction implements Function0 {
   /**
    * Set once in the constructor, so each invoke uses the same requester.
    */
   public final FocusRequester focusRequester;

   public RequestFocusAction(FocusRequester focusRequester) {
      this.focusRequester = focusRequester;
   }

   @Override
   public final Object invoke() {
      E_2.b(this.focusRequester);
      return Unit.INSTANCE;
   }
}
