/*
 * Re-runs ViewDocumentsScreenKt.ViewDocumentsScreen with the captured arguments, user data,
 * selection callback and action when invoked with a Composer. Neither callback is called here;
 * both are only handed on to the screen.
 */
package app.claims.documentviewer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.claims.viewattachments.model.ViewDocumentsArgs;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewDocumentsScreenLambda implements Function2 {
   public final ViewDocumentsArgs args;
   public final UserDataPreference userDataPreference;
   public final Function1 onSelect;
   public final Function0 onAction;

   public ViewDocumentsScreenLambda(ViewDocumentsArgs args, UserDataPreference userDataPreference, Function1 onSelect, Function0 onAction, int flags) {
      this.args = args;
      this.userDataPreference = userDataPreference;
      this.onSelect = onSelect;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The constant 1 sets just the force bit, so the whole screen runs again rather than
      // skipping on equal inputs.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ViewDocumentsScreenKt.ViewDocumentsScreen(this.args, this.userDataPreference, this.onSelect, this.onAction, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
