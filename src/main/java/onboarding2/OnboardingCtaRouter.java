/*
 * Routes an onboarding call to action by the item's id. Ids "address", "payment", "notifications"
 * and "preferences" each log their own analytics step, then start loading or navigate using the
 * captured view model and navigator. Any other id does nothing. The whole body sits in a try block
 * whose catch rethrows the same throwable, so checked exceptions such as the one JSON
 * serialization can raise leave invoke unchanged and undeclared.
 */
package onboarding2;

import analytics.AnalyticsEvent;
import coroutines.CoroutineLauncher;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.onboarding.OnBoardingItem;
import profile.analytics.OnboardingAnalytics;
import app.support.AppConfig;
import app.support.LocaleConfig;
import kotlin.collections.CollectionsKt;
import onboarding3.LoadItemsLambda;
import onboarding3.OnboardingViewModel;

import androidx.lifecycle.ViewModelKt;

import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.galberio.mobile.android.claims.createclaim.model.LocaleCountryUtil;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;
import com.galberio.mobile.android.navigation.destination.PreferencesDestination;
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel;
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnboardingCtaRouter implements Function0 {
    /**
     * Item whose id field chooses the branch; that id must be non-null or hashCode throws.
     */
    public final OnBoardingItem $ctaState;
    public final UserDataPreference $userData;
    public final OnboardingViewModel $viewModel;
    public final NavController $navigator;
    /**
     * Called with null in the notifications branch, before the result callback.
     */
    public final Function1 $onPushSetup;
    /**
     * Called with TRUE in the notifications branch once setup has been invoked.
     */
    public final Function1 $onPushResult;

    public OnboardingCtaRouter(OnBoardingItem onBoardingItem, UserDataPreference userDataPreference, OnboardingViewModel onboardingViewModel, NavController navController, Function1 function1, Function1 function12) {
        this.$ctaState = onBoardingItem;
        this.$userData = userDataPreference;
        this.$viewModel = onboardingViewModel;
        this.$navigator = navController;
        this.$onPushSetup = function1;
        this.$onPushResult = function12;
    }

    @Override
    public final Object invoke() {
        try {
            String id = this.$ctaState.id;
            // The switch matches on hashCode first, and each case checks equals as well, so a
            // different string with the same hash falls through and does nothing. For example,
            // "address" gives -1147692044, which picks the first case, and equals then confirms
            // it.
            int hashCode = id.hashCode();
            UserDataPreference userData = this.$userData;
            OnboardingViewModel viewModel = this.$viewModel;
            NavController navigator = this.$navigator;
            switch (hashCode) {
                case -1147692044:
                    {
                        if (!id.equals("address")) {
                            break;
                        }
                        OnboardingAnalytics.trackOnboardingStep(AnalyticsEvent.E7_12_1_13_9_ONBOARDING_ADD_ADDRESS_CTA, userData);
                        // The item load is started in the view model's scope and is not awaited,
                        // so the preferences read below may still hold earlier data.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadItemsLambda(viewModel, null), 3);
                        // Enrollment info is taken from the first preference only; a null or empty
                        // list leaves it null.
                        List<PreferencesDataModel> preferences = viewModel.preferences;
                        PreferencesDataModel firstOrNull;
                        GetEnrollmentsInfoResponse enrollmentsInfo;
                        if (preferences != null && (firstOrNull = CollectionsKt.firstOrNull(preferences)) != null) {
                            enrollmentsInfo = firstOrNull.getGetEnrollmentsInfoResponse();
                        } else {
                            enrollmentsInfo = null;
                        }
                        // While onboarding is shown, the add-address screen opens with no
                        // enrollment data and the "from_onboarding_add_address" tag, and then the
                        // branch ends.
                        if ((Boolean) viewModel.showOnboarding.getValue()) {
                            Object companion = MembershipDetailsDestination.AddAddressScreen.Companion;
                            String profileEmail = userData.getProfileEmail();
                            String profileName = userData.getProfileName();
                            String authToken = userData.getAuthToken();
                            navigator.navigate(new MembershipDetailsDestination.AddAddressScreen(240, profileEmail, profileName,
                                    authToken, null, null, null, "from_onboarding_add_address", false));
                            break;
                        }
                        Object companion2 = MembershipDetailsDestination.AddAddressScreen.Companion;
                        String profileEmail = userData.getProfileEmail();
                        String profileName = userData.getProfileName();
                        String authToken = userData.getAuthToken();
                        String enrollmentNumber;
                        // A missing enrollment info or a null enrollment number both become an
                        // empty string, so the screen never gets null here.
                        if (enrollmentsInfo == null
                                || (enrollmentNumber = enrollmentsInfo.getEnrollmentNumber()) == null) {
                            enrollmentNumber = "";
                        }
                        String token;
                        // The token gets the same empty-string fallback as the enrollment number.
                        if (enrollmentsInfo == null
                                || (token = enrollmentsInfo.getToken()) == null) {
                            token = "";
                        }
                        // This path passes enrollment data and the
                        // "from_onboarding_update_name_address" tag, with the last flag set to
                        // true.
                        navigator.navigate(new MembershipDetailsDestination.AddAddressScreen(96, profileEmail, profileName,
                                authToken, enrollmentNumber, null, token, "from_onboarding_update_name_address", true));
                        break;
                    }
                case -786681338:
                    {
                        if (!id.equals("payment")) {
                            break;
                        }
                        OnboardingAnalytics.trackOnboardingStep(AnalyticsEvent.E7_12_1_13_11_ONBOARDING_ADD_CARD_CTA, userData);
                        // Payment methods start loading before the card screen opens.
                        viewModel.loadPaymentMethodsForCountry();
                        // A default SavedCardModel is serialized to JSON and passed as a string
                        // argument; writeValueAsString can throw a checked exception, which the
                        // catch below rethrows.
                        String writeValueAsString = ExtensionsKt.jacksonObjectMapper()
                                .writeValueAsString(new SavedCardModel(0, null, null, null, null, null, null, null,
                                null, false, false, false, false, null, null, false, false, null, null, null, null,
                                null, null, null, null, 33554431, null));
                        Object companion3 = Destination.AddEditCardUIScreen.Companion;
                        Object appConfig = AppConfig.AppEnvironmentHolder;
                        // The country comes from the default locale and is sent to the card screen
                        // along with the JSON.
                        String countryFromLocale = LocaleCountryUtil.countryFromLocale(LocaleConfig.defaultLocale, "getCountry(...)");
                        navigator.navigate(new Destination.AddEditCardUIScreen(writeValueAsString, 7, countryFromLocale, false));
                        break;
                    }
                case 1272354024:
                    {
                        if (!id.equals("notifications")) {
                            break;
                        }
                        OnboardingAnalytics.trackOnboardingStep(AnalyticsEvent.E7_12_1_13_10_ONBOARDING_PUSH_NOTIFICATIONS_CTA, userData);
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadItemsLambda(viewModel, null), 3);
                        // Setup runs before the result callback, so the result sees setup already
                        // started.
                        this.$onPushSetup.invoke(null);
                        Boolean pushRequested = Boolean.TRUE;
                        this.$onPushResult.invoke(pushRequested);
                        break;
                    }
                case 1989861112:
                    if (!id.equals("preferences")) {
                        break;
                    }
                    OnboardingAnalytics.trackOnboardingStep(AnalyticsEvent.E7_12_1_13_12_ONBOARDING_DELIVERY_PREFERENCES_CTA, userData);
                    // The profile flag is set before navigating, so the preferences screen sees it
                    // set.
                    viewModel.profileLoaded = true;
                    navigator.navigate(PreferencesDestination.UserPreferencesScreen.INSTANCE);
                    break;
                // Unknown ids log nothing and do not navigate, but invoke still returns Unit.
                default:
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The rethrow throws itself, so this throw is never reached; it only lets the compiler
            // accept the catch.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from JSON serialization) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type erasure means this cast is never checked at runtime, so the original
        // throwable is thrown as it is.
        throw (T) thrown;
    }
}
