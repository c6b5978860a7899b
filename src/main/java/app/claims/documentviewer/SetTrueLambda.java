/*
 * Sets the captured Compose MutableState to Boolean.TRUE on every call; repeated calls leave it
 * true.
 */
package app.claims.documentviewer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueLambda implements Function0 {
   public final MutableState state;

   public SetTrueLambda(MutableState state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
