/*
 * Re-runs TextNotificationsKt.CountryPrefixField with the preference data, the enrollment view
 * model, the section title, the enabled flag, the coroutine scope, and the focus and dropdown
 * states captured at construction. The stored changed mask is forwarded with its force bit set.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.flags.PhoneAlertViewModel;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferencesContentLambda
implements Function2 {
    public final PreferencesDataModel $preferencesModel;
    public final PhoneAlertViewModel $enrollmentInfo;
    public final String $sectionTitle;
    /**
     * Copied as a primitive, so this lambda always re-runs the field with the enabled value it had
     * at construction.
     */
    public final boolean $isEnabled;
    public final CoroutineScope $coroutineScope;
    /**
     * Focus and dropdown expansion are MutableState holders shared by reference with the field, so
     * changes the field makes persist across re-runs.
     */
    public final MutableState $isFocused;
    public final MutableState $dropdownExpanded;
    public final int $$changed;

    public PreferencesContentLambda(PreferencesDataModel preferencesModel, PhoneAlertViewModel enrollmentInfo, String sectionTitle, boolean isEnabled, CoroutineScope coroutineScope, MutableState isFocused, MutableState dropdownExpanded, int changed) {
        this.$preferencesModel = preferencesModel;
        this.$enrollmentInfo = enrollmentInfo;
        this.$sectionTitle = sectionTitle;
        this.$isEnabled = isEnabled;
        this.$coroutineScope = coroutineScope;
        this.$isFocused = isFocused;
        this.$dropdownExpanded = dropdownExpanded;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The force bit is ORed into the stored mask before updateChangedFlags; for example, a
        // mask of 0 becomes 1 and a mask of 4 becomes 5.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TextNotificationsKt.CountryPrefixField(this.$preferencesModel, this.$enrollmentInfo, this.$sectionTitle, this.$isEnabled, this.$coroutineScope, this.$isFocused, this.$dropdownExpanded, composer, n);
        return Unit.INSTANCE;
    }
}
