/*
 * Carries a modifier, an AppHubConfig and a one-argument action, so that each invocation with a
 * Composer calls AppHubSectionKt.renderSection with them.
 */
package app.hub.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.tracking.home.model.AppHubConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppHubListLambda implements Function2 {
   public final Modifier modifier;
   public final AppHubConfig appHubConfig;
   /**
    * Only forwarded to renderSection; nothing in this class calls it.
    */
   public final Function1 onAction;

   public AppHubListLambda(Modifier modifier, AppHubConfig appHubConfig, Function1 onAction, int changed) {
      this.modifier = modifier;
      this.appHubConfig = appHubConfig;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags come from the constant 1 alone, so the incoming changed argument does not alter
      // them.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      AppHubSectionKt.renderSection(this.modifier, this.appHubConfig, this.onAction, composer, flags);
      return Unit.INSTANCE;
   }
}
