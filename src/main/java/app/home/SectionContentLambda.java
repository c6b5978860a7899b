/*
 * Composable content callback that draws AddressPromptKt.AddressButton from a title, a subtitle
 * and a callback.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final String subtitle;
    public final int flags;
    public final Function0 content;
    public final String title;

    /**
     * Flags come first here but are passed last, and content is passed to AddressButton after both
     * strings.
     */
    public SectionContentLambda(int flags, String title, String subtitle, Function0 content) {
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Bit 0 of flags is set before updateChangedFlags, so stored 0 becomes 1; the caller's
        // changed argument is ignored.
        AddressPromptKt.AddressButton(this.title, this.subtitle, this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
