/*
 * Re-runs DeleteProfileScreenKt2.HandleDeleteProfileState with the Composer given to invoke. It
 * passes, in this order, the captured delete-profile state, three-argument content block, Android
 * context, view model and navigation controller. The state is the object captured at construction,
 * so a re-run handles that same state object.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.navigation.NavHostController;

import profile.api.DeleteProfileState;

import app.coroutines2.DeleteProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileContextLambda implements Function2 {
   public final DeleteProfileState state;
   public final Function3 content;
   public final Context context;
   public final DeleteProfileViewModel viewModel;
   public final NavHostController navController;

   public ProfileContextLambda(DeleteProfileState state, Function3 content, Context context, DeleteProfileViewModel viewModel, NavHostController navController, int flags) {
      this.state = state;
      this.content = content;
      this.context = context;
      this.viewModel = viewModel;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only the force bit is set, so the state handler runs again even when its inputs are equal.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      DeleteProfileScreenKt2.HandleDeleteProfileState(this.state, this.content, this.context, this.viewModel, this.navController, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
