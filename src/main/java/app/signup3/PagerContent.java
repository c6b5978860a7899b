/*
 * Captures the arguments of SignUpScreenKt2.TabPager (navigator, item list, selected index, pager
 * state, view model and title) and replays that call whenever invoked with a Composer. The stored
 * changed bits are ORed with 1 and normalized through updateChangedFlags before being forwarded.
 */
package app.signup3;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PagerContent implements Function2 {
   public final NavController navigator;
   /**
    * The list reference is stored without copying.
    */
   public final List items;
   public final SignUpViewModel model;
   public final PagerState pagerState;
   public final int selectedIndex;
   public final String title;
   public final int changed;

   public PagerContent(NavController navigator, List items, int selectedIndex, PagerState pagerState, SignUpViewModel model, String title, int changed) {
      this.navigator = navigator;
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.pagerState = pagerState;
      this.model = model;
      this.title = title;
      // Used at the replay; for example a stored 4 reaches updateChangedFlags as 5.
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      SignUpScreenKt2.TabPager(this.navigator, this.items, this.selectedIndex, this.pagerState, this.model, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
   }
}
