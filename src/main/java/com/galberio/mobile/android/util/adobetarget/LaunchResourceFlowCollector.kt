/*
 * Collects the view model's deeplink flow in viewModelScope and passes each Success value to
 * processDeeplink, tagged ADOBE_TARGET.
 */
package com.galberio.mobile.android.util.adobetarget

import androidx.lifecycle.viewModelScope
import app.account3.HomeViewModel
import kotlinx.coroutines.launch

fun HomeViewModel.launchResourceFlowCollector() {
    viewModelScope.launch {
        hasCollectedResource = true
        deeplink.collect {
            if (it is Resource.Success) {
                processDeeplink(it.data, source = DeepLinkHandler.DeepLinkSource.ADOBE_TARGET)
            }
            // Reset after every emission, success or not.
            hasCollectedResource = false
        }
    }
}
