/*
 * Restart block that draws one of two composables, chosen by kind. Kind 0 calls
 * HomeScreen.SectionTitle with a captured title. Any other kind calls DeliverAllRow with a
 * captured MutableState. Both take the Composer from the first argument and pass on the captured
 * changed mask with its lowest bit set.
 */
package app.home;

import jalvirix.JalviRixLocationPreferencesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSwitchLambda implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final Object payload;

    /**
     * The parameter order differs from the field order: the first int is the changed mask and the
     * second selects the target.
     */
    public ContentSwitchLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.payload = obj;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        switch (this.kind) {
            case 0:
                String title = (String) this.payload;
                Composer composer = (Composer) content;
                ((Integer) changedFlags).getClass();

                int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreen.SectionTitle(title, composer, i);
                return Unit.INSTANCE;
            default:
                MutableState shown = (MutableState) this.payload;
                Composer composer2 = (Composer) content;
                ((Integer) changedFlags).intValue();

                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                JalviRixLocationPreferencesKt.DeliverAllRow(shown, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
