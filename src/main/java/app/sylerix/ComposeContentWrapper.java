/*
 * Holds the arguments for one of three composable calls and replays that call when Compose invokes
 * it with a composer and a changed mask. Each constructor sets kind to 0, 1 or 2 and stores its
 * arguments in four shared Object fields whose real types depend on kind. invoke casts the fields
 * back and forwards them. Kind 0 draws the email-alert content box, kind 1 rebuilds the banner web
 * view, and kind 2 draws the promo-code savings section.
 */
package app.sylerix;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import app.emailalerts.update.EmailAlertViewModel;
import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping3.PromoCodeSection;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentWrapper implements Function2 {
    /**
     * Holds the email-alert view model for kind 0, the home view model for kind 1, and the first
     * review-and-pay user state for kind 2.
     */
    public final Object model;
    /**
     * Holds a NavController for kinds 0 and 1 and a ReviewAndPayEvent for kind 2.
     */
    public final Object controller;
    /**
     * Holds a CoroutineScope for kind 0, a Context for kind 1, and a three-argument function for
     * kind 2.
     */
    public final Object scope;
    /**
     * Holds a UserDataPreference for kind 0, a NavBackStackEntry for kind 1, and the second
     * review-and-pay user state for kind 2.
     */
    public final Object preferences;
    /**
     * For kinds 0 and 1 this is passed as an ordinary argument. For kind 2 it is ORed with 1 and
     * used as the changed mask.
     */
    public final int flags;
    /**
     * Only the constructors set this, always to 0, 1 or 2, so the default branch of invoke always
     * means kind 2.
     */
    public final int kind;

    public ComposeContentWrapper(EmailAlertViewModel model, int flags, NavController controller, CoroutineScope scope, UserDataPreference preferences, int mask) {
        this.kind = 0;
        this.model = model;
        this.flags = flags;
        this.controller = controller;
        this.scope = scope;
        this.preferences = preferences;
    }

    public ComposeContentWrapper(HomeViewModel model, Context context, NavController controller, NavBackStackEntry navBackStackEntry, int flags) {
        this.kind = 1;
        this.model = model;
        this.scope = context;
        this.controller = controller;
        this.preferences = navBackStackEntry;
        this.flags = flags;
    }

    public ComposeContentWrapper(ReviewAndPayInitialUserState model, ReviewAndPayEvent controller, Function3 scope, ReviewAndPayInitialUserState preferences, int flags) {
        this.kind = 2;
        this.model = model;
        this.controller = controller;
        this.scope = scope;
        this.preferences = preferences;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int i;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                // The mask comes from the constant 1 rather than from rawChanged. Bit 1 is the low
                // bit, which Compose treats as forcing the call to run instead of skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EmailAlertViewModel emailAlertViewModel = (EmailAlertViewModel) this.model;
                NavController navController = (NavController) this.controller;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                UserDataPreference userDataPreference = (UserDataPreference) this.preferences;
                DialogsKt.contentBox(emailAlertViewModel, this.flags, navController, coroutineScope, userDataPreference, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                HomeViewModel homeViewModel = (HomeViewModel) this.model;
                Context context = (Context) this.scope;
                NavController navController2 = (NavController) this.controller;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.preferences;
                Composer composer2 = (Composer) rawComposer;
                // rawChanged must be a non-null Integer. It is auto-unboxed into i and forwarded
                // unchanged, with no updateChangedFlags step.
                i = (Integer) rawChanged;
                // Returns whatever the banner helper returns, rather than Unit.INSTANCE as the
                // other kinds do.
                return AdobeBannerWebViewKt.recomposeAdobeBannerWebView(homeViewModel, context, navController2, navBackStackEntry, this.flags, composer2, i);
            default:
                Composer composer3 = (Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                // Example: with flags 6 the mask passed in is updateChangedFlags(7), so the stored
                // bits survive with the low bit added.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ReviewAndPayInitialUserState reviewAndPayInitialUserState = (ReviewAndPayInitialUserState) this.model;
                ReviewAndPayEvent reviewAndPayEvent = (ReviewAndPayEvent) this.controller;
                Function3 function3 = (Function3) this.scope;
                ReviewAndPayInitialUserState reviewAndPayInitialUserState2 = (ReviewAndPayInitialUserState) this.preferences;
                PromoCodeSection.savingsSection(reviewAndPayInitialUserState, reviewAndPayEvent, function3, reviewAndPayInitialUserState2, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
