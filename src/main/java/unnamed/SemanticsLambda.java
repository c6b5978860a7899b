package unnamed;

import claims.details.ui.ScreenGuardKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 applies the captured text as semantics; any other mode treats the captured value as an
 * AndroidTextContextMenuToolbarProvider.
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
            AndroidTextContextMenuToolbarProvider holder = (AndroidTextContextMenuToolbarProvider)this.captured;
            DisposableEffectScope effectScope = (DisposableEffectScope)arg;
            // This must run before the handle is created, so the handle wraps the updated state.
            holder.start();
            // The handle disposes the provider, as the library's own onDispose object does.
            DisposableEffectResult result = holder::dispose;
            return result;
      }
   }
}
