/*
 * Recomposition entry that re-renders EnrollmentDropdown.renderSelectedIndicator with the captured
 * text, view model and two color values, using the Composer given to invoke.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredTextForwarder implements Function2 {
    public final long colorA;
    public final long colorB;
    public final String text;
    public final HomeViewModel viewModel;

    /**
     * The last int parameter is not stored, because invoke derives its flags from a fixed value
     * instead.
     */
    public ColoredTextForwarder(String text, HomeViewModel homeViewModel, long colorA, long colorB, int changed) {
        this.text = text;
        this.viewModel = homeViewModel;
        this.colorA = colorA;
        this.colorB = colorB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags come from the constant 3457, so they are the same on every call however this
        // object was built.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3457);
        EnrollmentDropdown.renderSelectedIndicator(this.text, this.viewModel, this.colorA, this.colorB, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
