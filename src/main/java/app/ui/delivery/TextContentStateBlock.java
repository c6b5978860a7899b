/*
 * Replays ChangeDeliveryScreensKt.ChangeDeliveryFooter with a stored text, NavHostController,
 * enabled flag and UserDataViewModel, plus the caller's Composer and a constant mask.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import app.changedelivery.UserDataViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentStateBlock implements Function2 {
   public final String text;
   public final NavHostController content;
   public final boolean enabled;
   public final UserDataViewModel state;

   /**
    * The constructor takes state before content and text, while invoke passes text, content,
    * enabled and then state. The order in invoke is what ChangeDeliveryFooter receives.
    */
   public TextContentStateBlock(int changed, UserDataViewModel state, NavHostController content, String text, boolean enabled) {
      this.text = text;
      this.content = content;
      this.enabled = enabled;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      ChangeDeliveryScreensKt.ChangeDeliveryFooter(this.text, this.content, this.enabled, this.state, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
