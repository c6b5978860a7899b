/*
 * Holds every argument of SavedCardScreens.CheckboxRow, so the row can be redrawn on recomposition
 * with the same values. These are header visibility, title, subtitle, user data, enabled state,
 * click callback and changed flags.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposableLambda implements Function2 {
    public final boolean showHeader;
    public final String title;
    public final String subtitle;
    public final UserDataPreference userData;
    public final boolean isEnabled;
    public final Function1 onClick;
    public final int changedFlags;

    public ContentComposableLambda(boolean showHeader, String title, String subtitle, UserDataPreference userData, boolean isEnabled, Function1 onClick, int changedFlags) {
        this.showHeader = showHeader;
        this.title = title;
        this.subtitle = subtitle;
        this.userData = userData;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Only null-checks changed; the number passed in is not used.
        changed.getClass();
        // Unlike the wrappers that pass 1, this ORs bit 0 into the captured flags before updating
        // them; for example, captured flags 6 become 7.
        SavedCardScreens.INSTANCE.CheckboxRow(this.showHeader, this.title, this.subtitle, this.userData, this.isEnabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
