/*
 * Compose content lambda that calls CopyableLabel with a stored title, message and content
 * callback.
 */
package app.auth.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SessionErrorContent implements Function2 {
    public final String title;
    public final String message;
    public final Function3 content;
    public final int flags;

    public SessionErrorContent(String str, String str2, Function3 function3, int i) {
        this.title = str;
        this.message = str2;
        this.content = function3;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their low bit set before updateChangedFlags, and the resulting mask
        // is passed last to CopyableLabel.
        int iChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CopyableLabelKt.CopyableLabel(this.title, this.message, this.content, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
