/*
 * Stores every argument of an UploadFailedCard call so the call can be repeated later. Compose
 * invokes it with a Composer and an Integer, and it re-runs UploadFailedCard with the stored
 * failure and enabled flags, modifier, click handler and text.
 */
package claims.details.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClaimActionButtonLambda implements Function2 {
    /**
     * The changed mask from the original call, reused on each repeat after bit 0 is set.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean isFailed;
    public final boolean isEnabled;
    public final String text;

    public ClaimActionButtonLambda(boolean isFailed, boolean isEnabled, Modifier modifier, Function0 onClick, String text, int changedFlags, int defaultFlags) {
        this.isFailed = isFailed;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored changed mask before updateChangedFlags, so a changedFlags
        // of 6 goes in as 7; defaultFlags is passed on untouched.
        UploadFailedCardKt.UploadFailedCard(this.isFailed, this.isEnabled, this.modifier, this.onClick, this.text, (androidx.compose.runtime.Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
