package app.address.search2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.address.search3.AddressSearchViewModel
import androidx.navigation.NavHostController
public suspend fun AddressResultSaver(navController: NavHostController, viewModel: AddressSearchViewModel, context: Context) {
    // The address is stored for the previous entry first, so it is there whichever path follows.
    navController.previousBackStackEntry
        ?.savedStateHandle
        ?.set("addressData", viewModel.selectedAddress)
    // Index 9 returns the address to the calling activity with result code -1 (RESULT_OK) and
    // finishes it; otherwise the back stack is popped.
    if (viewModel.focusedIndex == 9) {
        val intent = Intent()
        intent.putExtra("googleTypeAheadResult", viewModel.selectedAddress)
        val activity = context as Activity
        activity.setResult(-1, intent)
        activity.finish()
    } else {
        navController.popBackStack()
        // The ship entry reads a picked address from the entry below it (as the contact picker leaves it there).
        navController.previousBackStackEntry?.savedStateHandle?.set("addressData", viewModel.selectedAddress)
    }
}
