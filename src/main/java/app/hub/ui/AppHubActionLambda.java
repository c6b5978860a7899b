/*
 * Holds the modifier, AppHubConfig and click callback for ProfileCardSection.ProfileCardSection,
 * and calls it with them whenever it is invoked with a Composer.
 */
package app.hub.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.tracking.home.model.AppHubConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppHubActionLambda implements Function2 {
   public final Modifier modifier;
   public final AppHubConfig appHubConfig;
   /**
    * Never called here; it is only passed on to ProfileCardSection.
    */
   public final Function0 onClick;

   public AppHubActionLambda(Modifier modifier, AppHubConfig appHubConfig, Function0 onClick, int changed) {
      this.modifier = modifier;
      this.appHubConfig = appHubConfig;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags handed on are updateChangedFlags(1), whatever changed value arrives with the
      // Composer.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      ProfileCardSection.ProfileCardSection(this.modifier, this.appHubConfig, this.onClick, composer, flags);
      return Unit.INSTANCE;
   }
}
