package app.ui;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import app.shipping.ui.ShipToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action with three behaviours chosen by kind.
 */
public final class SelectionActionDispatcher implements Function0 {
    public final /* synthetic */ int kind;
    // Captured callback / target.
    public final /* synthetic */ Object holder;

    public SelectionActionDispatcher(Object target, int kind) { this.kind = kind; this.holder = target; }

    /**
     * Kind 1 clears the phone number to an empty string. Any other kind returns the current
     * bounds from the selection state's derivedVisibleContentBounds rather than Unit.
     */
    @Override
    public final Object invoke() { switch (kind) { case 0: { ((Function0) holder).invoke(); return Unit.INSTANCE; } case 1: { ((ShipToViewModel) holder).onPhoneEntered(""); return Unit.INSTANCE; } default: { return (androidx.compose.ui.geometry.Rect) ((TextFieldSelectionState) holder).getDerivedVisibleContentBounds$foundation(); } } }
}
