/*
 * Packs the arguments of one of two composables so that Compose can call it again: kind 0 re-calls
 * SortMenuKt.menuItem, and kind 1 re-calls LocationScreensKt.LabelWithIcon. Each constructor fixes
 * kind and fills the shared fields, and invoke casts the Object fields back to the types its
 * branch needs.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import graphics.IconPainter;
import app.location.ui.LocationScreensKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatch implements Function2 {
    public final int kind;
    public final String text;
    /**
     * Holds the description String for kind 0 and the Modifier for kind 1. invoke casts by kind,
     * so each constructor must keep this pairing.
     */
    public final Object value;
    public final IconPainter palette;
    public final int changedFlags;
    public final int flags;
    /**
     * Holds the Function1 click handler for kind 0 and the Color tint for kind 1.
     */
    public final Object callback;

    public ComposableDispatch(int changedFlags, String title, String description, IconPainter image, int flags, Function1 onSort, int i) {
        this.kind = 0;
        this.changedFlags = changedFlags;
        this.text = title;
        this.value = description;
        this.palette = image;
        this.flags = flags;
        this.callback = onSort;
    }

    public ComposableDispatch(String title, Modifier modifier, IconPainter image, Color tint, int changedFlags, int flags) {
        this.kind = 1;
        this.text = title;
        this.value = modifier;
        this.palette = image;
        this.callback = tint;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // Only the two constructors set kind, to 0 or 1, so default handles the label-with-icon
        // case.
        switch (this.kind) {
            case 0:
                String description = (String) this.value;
                Function1 onClick = (Function1) this.callback;
                Composer c = (Composer) composer;
                ((Integer) i).getClass();
                // In this branch the stored changedFlags is passed as menuItem's first argument,
                // and the changed mask is a fresh updateChangedFlags(1).
                int metadata = RecomposeScopeImplKt.updateChangedFlags(1);
                SortMenuKt.menuItem(changedFlags, text, description, palette, flags, onClick, c, metadata);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.value;
                Color tint = (Color) this.callback;
                Composer c2 = (Composer) composer;
                ((Integer) i).getClass();
                // Bit 0 is set on the stored mask first, so a stored 4 becomes 5 before
                // updateChangedFlags. flags goes to LabelWithIcon's last parameter.
                int metadata2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LocationScreensKt.LabelWithIcon(text, modifier, palette, tint, c2, metadata2, flags);
                return Unit.INSTANCE;
        }
    }
}
