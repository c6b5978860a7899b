/*
 * Stores the arguments of HomeTabs.HomeTabsScreen and replays that call each time it is invoked
 * with a Composer. These include the modifiers, navigation controller, HomeViewModel, page list,
 * PagerState, colour, spacing and enabled flag.
 */
package app.home.tabs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.account3.HomeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContentLambda implements Function2 {
   public final Modifier modifier;
   public final NavHostController navController;
   public final HomeViewModel tabContent;
   public final List pages;
   public final PagerState pagerState;
   public final int changed;
   /**
    * A boxed Color object rather than a packed long, so a null can be held here and is forwarded
    * as is.
    */
   public final Color containerColor;
   public final long spacing;
   /**
    * A boxed Boolean, so it may be null; it is handed to HomeTabsScreen without being unboxed.
    */
   public final Boolean enabled;
   public final Modifier selectedModifier;

   public PagerContentLambda(Modifier modifier, NavHostController navController, HomeViewModel tabContent, List pages, PagerState pagerState, int changed, Color containerColor, long spacing, Boolean enabled, Modifier selectedModifier, int changedFlags) {
      this.modifier = modifier;
      this.navController = navController;
      this.tabContent = tabContent;
      this.pages = pages;
      this.pagerState = pagerState;
      this.changed = changed;
      this.containerColor = containerColor;
      this.spacing = spacing;
      this.enabled = enabled;
      this.selectedModifier = selectedModifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags are computed from the constant 1 alone, and the trailing argument to
      // HomeTabsScreen is 0 on every call.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      HomeTabs.HomeTabsScreen(this.modifier, this.navController, this.tabContent, this.pages, this.pagerState, this.changed, this.containerColor, this.spacing, this.enabled, this.selectedModifier, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
