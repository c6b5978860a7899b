/*
 * Replays ClaimReviewComposables.PackageItemRow on the Composer given to invoke with a captured
 * package item state, selection flag and click callback, then returns Unit.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.PackageItemState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PackageItemContent implements Function2 {
    public final PackageItemState state;
    public final boolean selected;
    public final Function0 onClick;

    public PackageItemContent(PackageItemState state, boolean selected, Function0 onClick, int flags) {
        this.state = state;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed flags come from the fixed value 49 alone; nothing captured is mixed in, so
        // each replay passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        ClaimReviewComposables.PackageItemRow(state, selected, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
