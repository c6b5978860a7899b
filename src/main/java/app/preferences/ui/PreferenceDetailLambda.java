/*
 * Recomposition body for PreferencesCards.editableFieldRow. It stores fifteen display values plus
 * three ints from the original call. On invoke it passes the fifteen values in constructor order,
 * then the composer, then the three ints as two changed masks and a trailing int. The second
 * invoke argument is not used.
 */
package app.preferences.ui;

import androidx.navigation.NavController;
import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.sysator.PreferenceViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceDetailLambda implements Function2 {
    public final String screen;
    public final NavController route;
    public final String key;
    public final String value;
    public final String question;
    public final String answer;
    public final String consent;
    public final PreferencesDataModel data;
    public final PreferenceViewModel source;
    public final Context component;
    /**
     * screenTime and apiVersion are booleans passed through untouched as the eleventh and
     * fifteenth arguments.
     */
    public final boolean screenTime;
    public final String preferencesToggle;
    public final String userPreference;
    public final String receiver;
    public final boolean apiVersion;
    /**
     * channelId, apiEndpoint and dsn hold no row data in this class. invoke uses them only as the
     * first mask, the second mask and the last argument.
     */
    public final int channelId;
    public final int apiEndpoint;
    public final int dsn;

    public PreferenceDetailLambda(String screen, NavController route, String key, String value, String question, String answer, String consent, PreferencesDataModel data, PreferenceViewModel source, Context component, boolean screenTime, String preferencesToggle, String userPreference, String receiver, boolean apiVersion, int channelId, int apiEndpoint, int dsn) {
        this.screen = screen;
        this.route = route;
        this.key = key;
        this.value = value;
        this.question = question;
        this.answer = answer;
        this.consent = consent;
        this.data = data;
        this.source = source;
        this.component = component;
        this.screenTime = screenTime;
        this.preferencesToggle = preferencesToggle;
        this.userPreference = userPreference;
        this.receiver = receiver;
        this.apiVersion = apiVersion;
        this.channelId = channelId;
        this.apiEndpoint = apiEndpoint;
        this.dsn = dsn;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Only the first mask gets its low bit set: a channelId of 10 becomes 11 before
        // updateChangedFlags, while apiEndpoint keeps its value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.channelId | 1);
        // The second mask goes through updateChangedFlags unchanged. dsn is passed as it is, without
        // conversion.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.apiEndpoint);
        PreferencesCards.editableFieldRow(this.screen, this.route, this.key, this.value, this.question, this.answer, this.consent, this.data, this.source, this.component, this.screenTime, this.preferencesToggle, this.userPreference, this.receiver, this.apiVersion, composer, changed, changed1, this.dsn);
        return Unit.INSTANCE;
    }
}
