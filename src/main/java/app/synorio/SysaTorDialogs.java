package app.synorio;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import sysator.SysaTorViewModel;

/**
 * The driver instructions' dialogs in the compiled form that the action tray's sheet content calls
 * (its arguments, then the composer and the change flags), forwarding to SysaTorScreenKt2.kt.
 */
public final class SysaTorDialogs {
    private SysaTorDialogs() {
    }

    public static void ConfirmationDialog(CoroutineScope scope, String keyToCheck, String trackingNumber,
            SysaTorViewModel viewModel, NavController navController, Function0 modal, Composer composer, int changed) {
        SysaTorScreenKt2.ConfirmationDialog(scope, keyToCheck, trackingNumber, viewModel, navController, modal, composer, changed);
    }
}
