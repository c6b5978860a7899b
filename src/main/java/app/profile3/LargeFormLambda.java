/*
 * Restart lambda for ProfileMenuSections.ProfileSection. It holds the three modifiers, the enabled
 * flag, the texts, the leading and trailing painters, the click handler and the trailing slot from
 * the original call. On each restart it replays that call with the new Composer, a fresh first
 * changed mask, a second mask of 0 and the stored defaults mask.
 */
package app.profile3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LargeFormLambda implements Function2 {
    public final Modifier modifier;
    public final Modifier iconModifier;
    public final Modifier textModifier;
    public final boolean enabled;
    public final String title;
    public final Painter leadingIcon;
    public final Painter trailingIcon;
    public final String subtitle;
    public final String description;
    public final String contentDescription;
    public final Function0 onClick;
    public final Function2 trailingContent;
    /**
     * Default-argument mask for ProfileSection, passed unchanged as its last argument.
     */
    public final int defaults;

    public LargeFormLambda(Modifier modifier, Modifier iconModifier, Modifier textModifier, boolean enabled, String title, Painter leadingIcon, Painter trailingIcon, String subtitle, String description, String contentDescription, Function0 onClick, Function2 trailingContent, int changed, int defaults) {
        this.modifier = modifier;
        this.iconModifier = iconModifier;
        this.textModifier = textModifier;
        this.enabled = enabled;
        this.title = title;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.subtitle = subtitle;
        this.description = description;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.trailingContent = trailingContent;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Built from the constant 1, so the first changed mask carries only the low force bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // ProfileSection takes two changed masks because its parameters need more bits than one
        // int holds. The second mask is passed as 0, so it carries no change information about the
        // later arguments.
        ProfileMenuSections.ProfileSection(this.modifier, this.iconModifier, this.textModifier, this.enabled, this.title, this.leadingIcon, this.trailingIcon, this.subtitle, this.description, this.contentDescription, this.onClick, this.trailingContent, composer, changed, 0, this.defaults);
        return Unit.INSTANCE;
    }
}
