/*
 * Reports the link-success view with userDataCopy's value at call time.
 */
package com.galberio.mobile.android.util.adobetarget

import app.account3.HomeViewModel

fun HomeViewModel.trackValroRenLinkSuccess() {
    trackValroRenLinkSuccessView(
        userData = userDataCopy.value
    )
}
