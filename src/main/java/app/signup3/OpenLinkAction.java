/*
 * Zero-argument action that passes the captured Context and url to ExternalLinkOpener.open each
 * time it runs, then returns Unit.
 */
package app.signup3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.ExternalLinkOpener;

public final class OpenLinkAction implements Function0 {
   public final Context context;
   public final String url;

   public OpenLinkAction(Context context, String url) {
      this.context = context;
      this.url = url;
   }

   @Override
   public final Object invoke() {
      ExternalLinkOpener.open(this.context, this.url);
      return Unit.INSTANCE;
   }
}
