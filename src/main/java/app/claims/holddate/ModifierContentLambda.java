/*
 * Holds one of two composable bodies, chosen by the constructor used and dispatched on the
 * variant. Variant 0 renders clickable alert text from a modifier, the home state and a
 * MutableState. Variant 1 renders labeled text from a label, a value and a text style. The two
 * bodies pass the stored flags to their composable in different ways.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dallenor.home.DalleNorHomeState;

import labels.LabeledTexts;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {

    // Selects which composable body invoke() runs
    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    public final int flags;

    /**
     * Fixes the variant to 0, and the int becomes the stored flags used when recomposing the alert
     * text.
     */
    public ModifierContentLambda(Modifier modifier, DalleNorHomeState dalleNorHomeState, MutableState mutableState, int i) {
        this.variant = 0;
        this.first = modifier;
        this.second = dalleNorHomeState;
        this.third = mutableState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                DalleNorHomeState dalleNorHomeState = (DalleNorHomeState) this.second;
                MutableState mutableState = (MutableState) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORs bit 1 into the stored flags before updating them; for example, stored flags
                // 6 become 7.
                ProfileScreens.ClickableAlertText(modifier, dalleNorHomeState, mutableState, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                String label = (String) this.first;
                String value = (String) this.second;
                TextStyle style = (TextStyle) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes a plain updateChangedFlags(1) and hands the stored flags to LabeledText
                // as a separate last argument.
                LabeledTexts.LabeledText(label, value, style, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes the variant to 1; only the fifth argument is stored as flags, while the fourth is not
     * kept.
     */
    public ModifierContentLambda(String label, String value, TextStyle style, int i, int flags) {
        this.variant = 1;
        this.first = label;
        this.second = value;
        this.third = style;
        this.flags = flags;
    }
}
