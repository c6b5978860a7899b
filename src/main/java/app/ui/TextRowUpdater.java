/*
 * Saves the arguments of ErrorDialogButtonsKt.OptionalText so that invoke can repeat the call with
 * the Composer that Compose passes in.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for OptionalText, holding three strings, an enabled flag and one flag
 * word.
 */
public final class TextRowUpdater implements Function2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ String description;
    public final /* synthetic */ boolean isEnabled;
    public final /* synthetic */ int changedFlags;

    /**
     * Of the two leading ints, only the second is kept, as changedFlags; the first is dropped.
     */
    public TextRowUpdater(int updateChangedFlags, int updateChangedFlags2, String title, String subtitle, String description, boolean isEnabled) { this.title = title; this.subtitle = subtitle; this.description = description; this.isEnabled = isEnabled; this.changedFlags = updateChangedFlags2; }

    /**
     * The first flag argument is always updateChangedFlags(1), and the stored changedFlags goes in
     * last without adjustment. The Integer argument is unboxed and ignored.
     */
    @Override
    public final Object invoke(Object modifier, Object font) { Composer composer = (Composer) modifier; ((Integer) font).intValue(); int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1); int i = changedFlags; ErrorDialogButtonsKt.OptionalText(title, subtitle, description, isEnabled, composer, updateChangedFlags, i); return Unit.INSTANCE; }
}
