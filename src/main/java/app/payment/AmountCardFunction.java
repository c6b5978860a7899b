/*
 * Sends a two-entry map of fixed amount and card values to React Native through the stored
 * context, passing null as the second argument.
 */
package app.payment;

import android.content.Context;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AmountCardFunction implements Function0 {
  public final Context context;

  public AmountCardFunction(Context context) {
    this.context = context;
  }

  @Override
  public final Object invoke() {
    Map map = MapsKt.mapOf(new Pair<>("amount", "10.02"), new Pair<>("card", "122xxxxx233"));
    RnEventSender.sendToReactNative(this.context, null, map);
    return Unit.INSTANCE;
  }
}
