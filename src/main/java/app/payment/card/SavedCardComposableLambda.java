/*
 * Recomposition wrapper for AddEditCardScreenKt.SavedCardItem. It keeps the navigation controller,
 * the saved card, the user data preference and an int, so the item can be redrawn with them.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SavedCardComposableLambda implements Function2 {
    public final NavHostController controller;
    public final SavedCardModel card;
    public final UserDataPreference userData;
    /**
     * Passed to SavedCardItem as an ordinary fourth argument, not merged into the trailing changed
     * flags.
     */
    public final int changedFlags;

    public SavedCardComposableLambda(NavHostController controller, SavedCardModel card, UserDataPreference userData, int changedFlags, int changed) {
        this.controller = controller;
        this.card = card;
        this.userData = userData;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Only null-checks changed; the callee's flags are always updateChangedFlags(1).
        changed.getClass();
        AddEditCardScreenKt.SavedCardItem(this.controller, this.card, this.userData, this.changedFlags, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
