/*
 * Click handler that opens the phone dialer for a location, prefilled with the country code
 * followed by the location's telephone number. When logging is on, it first starts call tracking
 * in a coroutine on the captured scope and then starts the dial activity. The tracking runs
 * separately: it is not awaited, and it is not undone if the dialer can't be opened.
 */
package app.changedelivery.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.hold.DalleNorAnalytics;
import app.nav.Logger2;
import app.support.AppUtilsKt;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialPhoneAction implements Function0 {
    public final String $countryCode;
    public final LocationModel $location;
    /**
     * Gates the tracking launch; it is also handed to LocationCallTracking.
     */
    public final boolean $shouldLog;
    public final CoroutineScope $scope;
    public final Context $context;
    public final UserDataPreference $userPreferences;
    public final DalleNorAnalytics $analytics;

    public DialPhoneAction(Context context, UserDataPreference userDataPreference, LocationModel locationModel,
                           CoroutineScope coroutineScope, String countryCode, DalleNorAnalytics dalleNorAnalytics, boolean shouldLog) {
        this.$countryCode = countryCode;
        this.$location = locationModel;
        this.$shouldLog = shouldLog;
        this.$scope = coroutineScope;
        this.$context = context;
        this.$userPreferences = userDataPreference;
        this.$analytics = dalleNorAnalytics;
    }

    @Override
    public Object invoke() {
        CoroutineScope coroutineScope = this.$scope;
        Context context = this.$context;
        UserDataPreference userDataPreference = this.$userPreferences;
        DalleNorAnalytics dalleNorAnalytics = this.$analytics;
        LocationModel locationModel = this.$location;

        // The country code is prefixed exactly as given, with no separator, so "44" and "123" give
        // "44123".
        String phoneNumber = this.$countryCode + locationModel.getTelephone();
        // ACTION_DIAL only shows the number in the dialer; the user still places the call. Adding
        // "+" turns the example into "tel:+44123".
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ("+" + phoneNumber)));
        try {
            if (this.$shouldLog) {
                CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> { new LocationCallTracking(this.$shouldLog, locationModel,
                        userDataPreference, dalleNorAnalytics).track(); return Unit.INSTANCE; }, 3);
            }
            context.startActivity(intent);
        } catch (SecurityException | ActivityNotFoundException e) {
            e.printStackTrace();
            Logger2.d(AppUtilsKt.getTruncatedClassName(e), e);
        }
        return Unit.INSTANCE;
    }
}
