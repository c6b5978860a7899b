/*
 * Compose content lambda that draws StoreDetailsKt.ChangeStoreButton with a captured modifier,
 * click handler and enabled flag.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierActionContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Captured change mask. invoke sets its lowest bit before normalizing, so 0 becomes 1 and 2
     * becomes 3.
     */
    public final int changed;

    public ModifierActionContent(int changed, Modifier modifier, Function0 onClick, boolean enabled) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // ChangeStoreButton takes the mask and composer first, then modifier, handler and flag.
        StoreDetailsKt.ChangeStoreButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
