/*
 * Implements L_2 by building a G_2 from a t0_2 layout and passing it through O_2.e. It also
 * carries a static Compose helper that closes the current node or replace group, opens a new keyed
 * replace group, and reports whether the view model instance changed.
 */
package ui.textselection;

import androidx.compose.foundation.text.selection.E_2;
import androidx.compose.foundation.text.selection.G_2;
import androidx.compose.foundation.text.selection.L_2;
import androidx.compose.foundation.text.selection.O_2;
import androidx.compose.foundation.text.selection.n_2;
import androidx.compose.foundation.text.selection.t0_2;
import androidx.compose.runtime.Composer;

import app.enrollment2.NameEditViewModel;

public final class SelectionLayoutFactory implements L_2 {
    // Passes the flag and key to the composer, then returns its answer for the view model.
    public static boolean changedAfterUpdate(Composer composer, boolean flag, int key, NameEditViewModel viewModel) {
        // The open node or group must be closed before startReplaceGroup opens the next one, so
        // these three calls have to stay in this order.
        if (flag) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changedInstance(viewModel);
    }

    @Override // androidx.compose.foundation.text.selection.L_2
    public G_2 a(t0_2 layout) {
        // The first two G_2 arguments come from info.a applied to info's a and b fields. The third
        // is true only when layout.a() equals CROSSED, and the result goes to O_2.e together with
        // the layout.
        E_2 info = layout.c;
        return O_2.e(new G_2(info.a(info.a), info.a(info.b), layout.a() == n_2.CROSSED), layout);
    }
}
