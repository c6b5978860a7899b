package unnamed;

import claims.details.ui.ScreenGuardKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 applies the captured text as semantics; any other mode treats the captured value as a
 * t0.c_2 holder.
 */
public final class SemanticsLambda implements Function1 {
   public final int mode;
   public final Object captured;

   public SemanticsLambda(Object captured, int mode) {
      this.mode = mode;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.mode) {
         case 0:
            String text = (String)this.captured;
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
            // The receiver is passed three times because applyText takes it in three parameter
            // positions.
            ScreenGuardKt.assertScreenState(receiver, "$this$semantics", receiver, text, receiver);
            return Unit.INSTANCE;
         default:
            // Refreshes the holder's state and returns the disposal handle for the effect.
            t0.c_2 holder = (t0.c_2)this.captured;
            DisposableEffectScope effectScope = (DisposableEffectScope)arg;
            P0.E_2 state = holder.e;
            state.getClass();
            P0.i_2.a_2 companion = P0.i_2.e;
            P0.C_2 key = state.d;
            companion.getClass();
            // This must run before the handle is created, so the handle wraps the updated state.
            state.h = P0.i_2.a_2.d(key);
            t0.i_2 result = new t0.i_2(holder);
            return result;
      }
   }
}
