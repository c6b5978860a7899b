package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The shared dialogs of ErrorDialogButtons.kt called in their compiled form, for Kotlin callers that pass their composer by hand. */
@SuppressWarnings("unchecked")
final class AppDialogsCompiled {
    private AppDialogsCompiled() {
    }

    /**
     * The single-button ConfirmDialog with its first ten parameters (title to onConfirm), then the
     * composer, the changed word and the default mask; the parameters after onConfirm take their
     * defaults.
     */
    static void confirmDialog(String title, String desc, String additionalDesc, String descCntDesc,
            String positiveCntDesc, String testTagTitle, String testTagDesc, String testTagPositive, String positive,
            Function0<?> onConfirm, Composer composer, int changed, int defaults) {
        ErrorDialogButtonsKt.ConfirmDialog(title, desc, additionalDesc, descCntDesc, positiveCntDesc, testTagTitle,
                testTagDesc, testTagPositive, positive, (Function0<Unit>) onConfirm, null, null, null, null, null, null,
                null, composer, changed, 0, defaults | 0x1fc00);
    }

    /** The two-button DeclineDialog: its params, confirm, decline and dismiss, then the composer and the changed word. */
    static void declineDialog(AlertDialogExtraParams params, Function0<?> onConfirm, Function0<?> onDecline,
            Function0<?> onDismissRequest, Composer composer, int changed) {
        ErrorDialogButtonsKt.DeclineDialog(params, (Function0<Unit>) onConfirm, (Function0<Unit>) onDecline,
                (Function0<Unit>) onDismissRequest, composer, changed);
    }
}
