package app.membership3;

import androidx.compose.foundation.text.input.internal.G1_2;
import androidx.compose.foundation.text.input.internal.u1_2;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Index 0 resets the fourth name variation. Index 1 picks one of two values depending on whether
 * the lookup result is non-null, and any other index runs the stored callback.
 */
public final class FieldStateLambda implements Function0 {
    public final int switching_field;
    public final Object object;

    public FieldStateLambda(Object obj, int i) {
        this.switching_field = i;
        this.object = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                NameEditViewModel nameEditViewModel = (NameEditViewModel) this.object;
                nameEditViewModel.variation3Shown.setValue(Boolean.FALSE);
                nameEditViewModel.onNameVariation4Changed("");
                return Unit.INSTANCE;
            }
            case 1: {
                // If the lookup returns non-null, this gives the b value, and otherwise the a
                // value.
                return j0.e_2.a((G1_2) this.object) != null ? u1_2.b : u1_2.a;
            }
            default: {
                ((Function0) this.object).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
