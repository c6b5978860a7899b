/*
 * Replays an AppTopBar call: the fields hold twenty of its arguments, two changed words and a
 * defaults mask, and invoke calls AppTopBar with them, six trailing nulls, the composer and three
 * changed words. Every field is final and set once in the constructor, so each replay uses the
 * values the object was built with.
 */
package app.ui;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

/**
 * Restart block for AppTopBar. It keeps about twenty arguments plus two changed words
 * and a defaults mask, so the section can be replayed as it was first called.
 */
public final class OutlinedTextFieldComposable implements Function2 {

    public final String title;

    public final String subtitle;

    public final String hint;

    public final Painter icon;

    public final String label;

    public final String supportingText;

    public final TopBarType state;
    public final boolean enabled;

    public final TextStyle textStyle;

    /**
     * onClick and onDone are both Function0, so swapping them in the constructor compiles; each
     * must reach its own AppTopBar slot.
     */
    public final Function0 onClick;

    public final String prefix;

    public final String suffix;

    public final String placeholder;

    /**
     * A three-argument function passed through without being called.
     */
    public final Function3 trailingIcon;

    public final Color containerColor;

    public final Color contentColor;

    public final String leadingText;

    public final String trailingText;

    public final String errorText;

    public final Function0 onDone;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * One bit per AppTopBar parameter, from bit 0, marking those that took their defaults on the
     * first call.
     */
    public final int defaultFlags;

    public OutlinedTextFieldComposable(String title, String subtitle, String hint, Painter icon, String label, String supportingText, TopBarType state, boolean enabled, TextStyle textStyle, Function0 onClick, String prefix, String suffix, String placeholder, Function3 trailingIcon, Color containerColor, Color contentColor, String leadingText, String trailingText, String errorText, Function0 onDone, int changedFlags, int changedFlags2, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.icon = icon;
        this.label = label;
        this.supportingText = supportingText;
        this.state = state;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.prefix = prefix;
        this.suffix = suffix;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.leadingText = leadingText;
        this.trailingText = trailingText;
        this.errorText = errorText;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Low bit set: the restarted group must recompose.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // This word covers parameters eleven to twenty, prefix through onDone. In the call below,
        // the third word is 0 because parameters 21 to 26 are the six nulls, and OR-ing 0x3F00000,
        // which is 0b111111 shifted left by 20, sets mask bits 20 to 25, marking those six
        // zero-indexed parameters as defaulted so AppTopBar uses its own defaults rather than the
        // nulls.
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Order must match AppTopBar's declaration. Many neighbouring parameters are
        // strings or Colors, so a swap compiles silently. The defaults mask goes last, after both
        // changed words.
        ShipperComponents.AppTopBar(this.title, subtitle, hint, icon, label, supportingText, state, enabled, textStyle, onClick, prefix, suffix, placeholder, trailingIcon, this.containerColor, contentColor, leadingText, trailingText, errorText, onDone, null, null, null, null, null, null, composer, flags, flags2, 0, defaultFlags | 0x3F00000);
        return Unit.INSTANCE;
    }
}
