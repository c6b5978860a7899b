/*
 * Handles a tap on a document preview icon. It first records a claim-view event for the
 * preview-icon screen with the user's data, then passes the tapped index to onPreview.
 */
package app.claims.documentviewer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.claims5.ClaimTrackingScreen;
import app.claims5.ClaimsTracker;

public final class PreviewIconLambda implements Function1 {
   public final UserDataPreference userDataPreference;
   public final Function1 onPreview;

   public PreviewIconLambda(UserDataPreference userDataPreference, Function1 onPreview) {
      this.userDataPreference = userDataPreference;
      this.onPreview = onPreview;
   }

   @Override
   public final Object invoke(Object indexArg) {
      // A null argument fails here on unboxing, before any tracking happens.
      int index = ((Integer)indexArg).intValue();
      ClaimsTracker.trackClaimView(ClaimTrackingScreen.PREVIEW_ICON, this.userDataPreference);
      this.onPreview.invoke(index);
      return Unit.INSTANCE;
   }
}
