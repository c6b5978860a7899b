/*
 * On invoke, passes the held DravoVexViewModel to ScreenEventLambdaKt.screenEventLambda and
 * returns Unit. Each invoke repeats the call with the same view model.
 */
package app.account4;

import coroutines.CoroutineLauncher;
import androidx.lifecycle.ViewModelKt;
import app.miratec.DravoVexViewModel;
import app.miratec.ScreenEventLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchStateEffectAction implements Function0 {
   public final DravoVexViewModel state;

   public LaunchStateEffectAction(DravoVexViewModel dravoVexViewModel) {
      this.state = dravoVexViewModel;
   }

   @Override
   public final Object invoke() {
      DravoVexViewModel viewModel = this.state;
      ScreenEventLambdaKt.screenEventLambda(viewModel);
      return Unit.INSTANCE;
   }
}
