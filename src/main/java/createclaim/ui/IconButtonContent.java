/*
 * Draws an error banner by forwarding the captured text, click callback and modifier to
 * ClaimConfirmationKt.errorBanner, along with the Composer passed to invoke.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    public final int changedFlags;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String contentDescription;

    /**
     * The leading int becomes the change flags, whose lowest bit invoke sets. The string argument
     * is stored as contentDescription and is what errorBanner gets as its message.
     */
    public IconButtonContent(int i, Modifier modifier, String str, Function0 function0) {
        this.contentDescription = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // errorBanner takes its message, click and modifier, then the composer and the flags.
        ClaimConfirmationKt.errorBanner(contentDescription, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
