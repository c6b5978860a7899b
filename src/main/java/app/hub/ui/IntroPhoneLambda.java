/*
 * Wraps either a no-argument function or a one-argument event handler, chosen by kind.
 */
package app.hub.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntroPhoneLambda implements Function0 {
   public final int kind;
   public final Function function;

   public IntroPhoneLambda(Function function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Kind 0 calls function as a Function0. Any other kind sends it an
      // IntroRecipientPhoneChanged event built from an empty string, so a kind that does not match
      // the function's type throws ClassCastException.
      switch(this.kind) {
      case 0:
         ((Function0)this.function).invoke();
         result = Unit.INSTANCE;
         break;
      default:
         ((Function1)this.function).invoke(new CreateClaimEvent.IntroRecipientPhoneChanged(""));
         result = Unit.INSTANCE;
      }

      return result;
   }
}
