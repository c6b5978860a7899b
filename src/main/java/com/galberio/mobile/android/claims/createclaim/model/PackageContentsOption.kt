/*
 * Choices for what a package contains, each tied to the string resource for its label.
 */
package com.galberio.mobile.android.claims.createclaim.model

import androidx.annotation.StringRes
import com.galberio.mobile.android.R

enum class PackageContentsOption(@StringRes val labelRes: Int) {
    HazardousMaterials(R.string.cc2_contents_option_hazardous),
    Firearms(R.string.cc2_contents_option_firearms),
    NoneOfTheAbove(R.string.cc2_contents_option_none),
}
