/*
 * Re-runs EditEmailScreenKt.EditEmailScreen with the Composer passed to invoke. It passes, in
 * constructor order, the captured title, controller, edit-email view model, text, label, hint and
 * three-argument content block. The stored changed bits travel with it, so the screen sees the
 * caller's original flags plus the force bit.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import app.coroutines2.EditEmailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileNoticeLambda implements Function2 {
   public final String title;
   public final NavHostController controller;
   public final EditEmailViewModel viewModel;
   public final String text;
   public final String label;
   public final String hint;
   public final Function3 content;
   public final int changed;

   public ProfileNoticeLambda(String title, NavHostController controller, EditEmailViewModel viewModel, String text, String label, String hint, Function3 content, int changed) {
      this.title = title;
      this.controller = controller;
      this.viewModel = viewModel;
      this.text = text;
      this.label = label;
      this.hint = hint;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // For example, changed 4 becomes 4 | 1 = 5; a value that is already odd is passed on
      // unchanged.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      EditEmailScreenKt.EditEmailScreen(this.title, this.controller, this.viewModel, this.text, this.label, this.hint, this.content, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
