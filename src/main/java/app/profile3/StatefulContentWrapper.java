/*
 * Redraws PreferenceDropdownMenu with a selection value, dialog visibility state, user preference,
 * selection callback and enabled flag, forwarding the stored change flags with bit zero set.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatefulContentWrapper implements Function2 {
    public final MutableState dialogVisible;
    public final boolean enabled;
    public final int selection;
    public final UserDataPreference userPreference;
    public final Function1 onSelect;
    public final int changedFlags;

    /**
     * Constructor order differs from both the fields and the callee: selection and flags come
     * first, and enabled comes last.
     */
    public StatefulContentWrapper(int selection, int changedFlags,
                                  MutableState dialogVisible,
                                  UserDataPreference userPreference,
                                  Function1 onSelect, boolean enabled) {
        this.dialogVisible = dialogVisible;
        this.enabled = enabled;
        this.selection = selection;
        this.userPreference = userPreference;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // PreferenceDropdownMenu takes selection, flags and dialog state, then the composer in
        // fourth place, then preference, callback and enabled; a changedFlags of 4 becomes 5
        // before updateChangedFlags.
        PreferenceMenus.PreferenceDropdownMenu(this.selection, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.dialogVisible, composer, this.userPreference, this.onSelect, this.enabled);
        return Unit.INSTANCE;
    }
}
