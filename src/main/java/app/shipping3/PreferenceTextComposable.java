/*
 * Re-runs AgreeAndPayText with the stored text, enabled flag, preferences and click callback
 * whenever invoked with a Composer; the Integer second argument is unboxed and discarded.
 */
package app.shipping3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LoginComposablesKt.showLoginAction, carrying the text, the enabled flag, the
 * preferences and the click callback unchanged.
 */
public final class PreferenceTextComposable implements Function2 {
    public final String text;
    public final boolean enabled;
    public final UserDataPreference preferences;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * changedFlags is kept and merged into every re-run.
     */
    public PreferenceTextComposable(String text, boolean enabled, UserDataPreference preferences, Function0 onClick, int changedFlags) {
        this.text = text;
        this.enabled = enabled;
        this.preferences = preferences;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer and flags go last, after the four stored values; the stored flags with bit
        // 0 set pass through updateChangedFlags first.
        LoginComposablesKt.AgreeAndPayText(this.text, this.enabled, this.preferences, this.onClick, value, flags);
        return Unit.INSTANCE;
    }
}
