package app.claims.documentviewer;

import compose.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handler that sets the captured state to true on every call.
 */
public final class SetTrueLambda implements Function0 {
   public final MutableState2 state;

   public SetTrueLambda(MutableState2 state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
