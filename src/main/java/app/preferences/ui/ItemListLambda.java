/*
 * Restarts updateSubcategory019Entities with two lists, a view model and a preferences model
 * captured at construction, plus the composer supplied on each call. A changed-flags word is
 * stored alongside them and adjusted before every call.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.PreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
    public final List items;
    public final ArrayList list;
    public final PreferenceViewModel item;
    public final PreferencesDataModel preferences;
    public final int changedFlags;

    public ItemListLambda(List items, ArrayList list, PreferenceViewModel item, PreferencesDataModel preferences,
            int changedFlags) {
        this.items = items;
        this.list = list;
        this.item = item;
        this.preferences = preferences;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Bit 0 is forced on before the update. For example, changedFlags 0 becomes 1, 4 becomes
        // 5, and 5 stays 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EnrollmentPreferencesKt.updateSubcategory019Entities(items, list, item, preferences,
                composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
