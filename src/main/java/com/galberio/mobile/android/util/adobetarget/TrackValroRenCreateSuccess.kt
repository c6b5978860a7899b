/*
 * Reports the create-success view with the current userDataCopy value.
 */
package com.galberio.mobile.android.util.adobetarget

import app.account3.HomeViewModel

fun HomeViewModel.trackValroRenCreateSuccess() {

    trackValroRenCreateSuccessView(
        userData = userDataCopy.value
    )

}
