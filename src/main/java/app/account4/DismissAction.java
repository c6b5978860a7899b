/*
 * On invoke, sets the view model's showDialog state to false, then pops the NavHostController back
 * stack and returns Unit.
 */
package app.account4;

import androidx.navigation.NavHostController;
import app.miratec.DravoVexViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
   public final DravoVexViewModel state;
   public final NavHostController navigator;

   public DismissAction(DravoVexViewModel dravoVexViewModel, NavHostController navigator) {
      this.state = dravoVexViewModel;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      // The dialog flag is set before popBackStack runs, and the pop's boolean result is ignored.
      this.state.getShowDialog().setValue(false);
      this.navigator.popBackStack();
      return Unit.INSTANCE;
   }
}
