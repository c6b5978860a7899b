/*
 * Compose restart callback that replays one of two stored calls: kind 0 redraws the name rows from
 * a Modifier and ShipModel, and any other kind lays out inline children for an AnnotatedString.
 * Both branches forward the changed mask captured at construction, with bit 0 added, not the mask
 * passed to invoke.
 */
package app.payment.charges;

import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.shipping2.ShipModel;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 expects a Modifier and ShipModel, any other kind an AnnotatedString and a List; changed is the value
 * captured from the original call.
 */
public final class ComposeWithModifierLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * The caller's original changed mask, kept so that each replay can rebuild its flags from it.
     */
    public final int changed;

    public ComposeWithModifierLambda(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                ShipModel shipModel = (ShipModel) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 keeps the captured bits and sets bit 0; for example a captured 6
                // becomes 7 before it is passed to updateChangedFlags.
                int nameChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UserDetailsScreens.INSTANCE.renderNameRows(modifier, shipModel, composer, nameChanged);
                return unit;
            default:
                AnnotatedString text = (AnnotatedString) this.first;
                List list = (List) this.second;
                Composer textComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Derived the same way as in kind 0, so both branches treat the captured mask
                // identically.
                int textChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AnnotatedStringResolveInlineContentKt.InlineChildren(text, list, textComposer, textChanged);
                return unit;
        }
    }
}
