/*
 * Redraws PreferenceOptionsContent with the dialog visibility state, user preference, selection
 * callback and enabled flag, plus the first constructor integer and flags built from the constant
 * 1.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatefulContentWrapperCopy implements Function2 {
    public final MutableState dialogVisible;
    public final boolean enabled;
    public final Function1 onSelect;
    public final int changedFlags;
    public final UserDataPreference userPreference;

    /**
     * The first int is kept in changedFlags and later passed as the first argument of
     * PreferenceOptionsContent, not through updateChangedFlags.
     */
    public StatefulContentWrapperCopy(int changedFlags, int i,
                               MutableState dialogVisible,
                               UserDataPreference userPreference, Function1 onSelect, boolean enabled) {
        this.dialogVisible = dialogVisible;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.userPreference = userPreference;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // Argument order mirrors PreferenceDropdownMenu's: the stored int, the flags and the
        // state, then the composer fourth, then preference, callback and enabled.
        PreferenceMenus.PreferenceOptionsContent(this.changedFlags, RecomposeScopeImplKt.updateChangedFlags(1), this.dialogVisible, composer, this.userPreference, this.onSelect, this.enabled);
        return Unit.INSTANCE;
    }
}
