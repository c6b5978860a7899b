/*
 * Composable callback that calls ReturnToSenderScreens.HandleSubmitState again with the captured
 * state, content, navigation controller and view model, using the composer passed as its first
 * argument.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.changedelivery.ReturnToSenderViewModel;
import app.changedelivery.ui.ReturnToSenderState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaWithArgs implements Function2 {
  public final ReturnToSenderState config;
  public final Function3 content;
  public final NavHostController model;
  public final ReturnToSenderViewModel handler;
  /**
   * Holds the caller's changed flags; invoke ORs in 1 before passing them through
   * updateChangedFlags, so a stored 4, for example, becomes 5 before conversion.
   */
  public final int changed;

  public ContentLambdaWithArgs(ReturnToSenderState returnToSenderState, Function3 function3, NavHostController navController, ReturnToSenderViewModel returnToSenderViewModel, int i) {
    this.config = returnToSenderState;
    this.content = function3;
    this.model = navController;
    this.handler = returnToSenderViewModel;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object v0, Object v1) {
    Composer currentComposer = (Composer)v0;
    ReturnToSenderScreens.HandleSubmitState(this.config, this.content, this.model, this.handler, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
