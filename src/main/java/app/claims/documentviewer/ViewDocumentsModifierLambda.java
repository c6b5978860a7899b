/*
 * Re-runs ViewDocumentsScreenKt.ViewDocumentsContent with the Composer handed to invoke. It passes
 * the captured document-view arguments, user data, selection callback and modifier. Every captured
 * value is final and is forwarded unchanged in constructor order, so the content block always sees
 * the arguments it was created with.
 */
package app.claims.documentviewer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.claims.viewattachments.model.ViewDocumentsArgs;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewDocumentsModifierLambda implements Function2 {
   public final ViewDocumentsArgs args;
   public final UserDataPreference userDataPreference;
   public final Function1 onSelect;
   public final Modifier modifier;

   public ViewDocumentsModifierLambda(ViewDocumentsArgs args, UserDataPreference userDataPreference, Function1 onSelect, Modifier modifier, int flags) {
      this.args = args;
      this.userDataPreference = userDataPreference;
      this.onSelect = onSelect;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only the force bit is passed, so the content composes again even when every argument is
      // unchanged.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ViewDocumentsScreenKt.ViewDocumentsContent(this.args, this.userDataPreference, this.onSelect, this.modifier, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
