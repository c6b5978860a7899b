/*
 * Helpers for appending a formatted float with a suffix, and for switching Compose groups before
 * checking whether a view model instance changed.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

public final class ComposeHelpersKt {
    public static void appendFloat(float value, StringBuilder builder, String suffix) {
        builder.append(C1.h_2.b(value));
        builder.append(suffix);
    }

    public static final boolean updateAndCheck(Composer composer, boolean flag, int index, AddressEditViewModel viewModel) {
        // The current node or replace group must be closed before the new replace group keyed by
        // index opens.
        if (flag) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(index);
        return composer.changedInstance(viewModel);
    }
}
