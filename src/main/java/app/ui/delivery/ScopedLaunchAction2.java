/*
 * A two-mode action that hands a coroutine block to the stored scope and then does a follow-up
 * step. Mode 0 launches the back-arrow suspend block for the user preferences and the
 * return-to-sender view model, then flushes the trace context if one exists. Any other mode
 * launches a snackbar effect for a sheet state and then runs a done callback.
 */
package app.ui.delivery;

import androidx.compose.material3.SheetState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.changedelivery.ReturnToSenderViewModel;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import createclaim.ui.ShowSnackbarEffect;

import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedLaunchAction2 implements Function0 {
   public final CoroutineScope scope;
   /**
    * Holds a UserDataPreference in mode 0 and a Function0 otherwise.
    */
   public final Object first;
   /**
    * Holds a ReturnToSenderViewModel in mode 0 and a SheetState otherwise.
    */
   public final Object second;
   // selects the body that invoke runs
   public final int mode;

   public ScopedLaunchAction2(int mode, CoroutineScope scope, Object first, Object second) {
      this.mode = mode;
      this.scope = scope;
      this.first = first;
      this.second = second;
   }

   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            ChangeDeliveryReturnKt.BackArrowEventSuspendLambda block = new ChangeDeliveryReturnKt.BackArrowEventSuspendLambda((UserDataPreference)this.first, (ReturnToSenderViewModel)this.second, null);
            CoroutineLauncher.launch(this.scope, null, null, block, 3);
            TraceContext trace = TraceContext.INSTANCE.getInstance();
            // getInstance may return null, and the flush is skipped in that case.
            if (trace != null) {
               trace.flush();
            }

            return Unit.INSTANCE;
         }
         default: {
            Function0 onDone = (Function0)this.first;
            ShowSnackbarEffect block = new ShowSnackbarEffect((SheetState)this.second, null);
            CoroutineLauncher.launch(this.scope, null, null, block, 3);
            // Called right after the launch call, within the same invoke.
            onDone.invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
