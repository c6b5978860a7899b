/*
 * Captures a title, navigator, preference data, two booleans and two flag words, and replays the
 * tracking card composable with them each time invoke supplies a Composer.
 */
package app.ui.delivery;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class PreferenceDetailsContentFunction implements Function2 {
    public final String title;
    public final NavHostController navigator;
    public final UserDataPreference preferences;
    public final boolean isFirst;
    public final boolean isLast;
    public final int changedFlags;
    /**
     * Goes to renderTrackingCard as its trailing argument untouched, while changedFlags is the one
     * that gets bit 0 forced and normalised.
     */
    public final int extraFlags;

    public PreferenceDetailsContentFunction(String title, NavHostController navigator, UserDataPreference preferences, boolean isFirst, boolean isLast, int changedFlags, int extraFlags) {
        this.title = title;
        this.navigator = navigator;
        this.preferences = preferences;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        val2.getClass();
        // For captured flags of 2 this yields updateChangedFlags(3); extraFlags is not combined
        // here.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer and changed flags sit before extraFlags in this call, so the order differs
        // from the other wrappers and must follow renderTrackingCard's signature.
        TrackingCards.renderTrackingCard(this.title, this.navigator, this.preferences, this.isFirst, this.isLast, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
