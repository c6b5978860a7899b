/*
 * Re-runs ProfileFieldUiKt.FieldEditButton with the Composer passed to invoke. It passes the
 * captured title, value, navigation controller, profile view model and scope. Unlike the blocks
 * with fixed flags, it keeps the caller's changed bits.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines2.ProfileDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileFormLambda implements Function2 {
   public final String title;
   public final String value;
   public final NavHostController navController;
   public final ProfileDetailsViewModel viewModel;
   public final CoroutineScope scope;
   public final int changed;

   public ProfileFormLambda(String title, String value, NavHostController navController, ProfileDetailsViewModel viewModel, CoroutineScope scope, int changed) {
      this.title = title;
      this.value = value;
      this.navController = navController;
      this.viewModel = viewModel;
      this.scope = scope;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The stored changed bits are kept and the low bit is added: changed 6 gives 6 | 1 = 7,
      // while an odd value such as 7 stays 7.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ProfileFieldUiKt.FieldEditButton(this.title, this.value, this.navController, this.viewModel, this.scope, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
