/*
 * A no-argument callback that calls ButtonRenderers.showEvvaRen with the captured navigation
 * controller, title, Context and item list. It always passes true as the third argument and
 * returns Unit.
 */
package app.tracking.details;

import androidx.navigation.NavHostController;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowItemsDialog implements Function0 {
   public final List items;
   public final Context context;
   public final String title;
   public final NavHostController navigator;

   public ShowItemsDialog(final NavHostController navigator, final String title, final Context context, final List items) {
      this.navigator = navigator;
      this.title = title;
      this.context = context;
      this.items = items;
   }

   @Override
   public final Object invoke() {
      // Casting to List<?> and back to a raw List only changes the static type; the same list
      // object is handed on.
      final List<?> items = (List<?>)this.items;
      ButtonRenderers.showEvvaRen(this.navigator, this.title, true, this.context, (List) items);
      return (Unit.INSTANCE);
   }
}
