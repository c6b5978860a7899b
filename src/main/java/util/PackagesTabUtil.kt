package util

import com.galberio.mobile.android.R

/** The picture on a package type's card. No type has art of its own: each shows the entry fields' package picture. */
object PackagesTabUtil {
    @Suppress("UNUSED_PARAMETER")
    fun getPackageImage(packageType: String?): Int = R.drawable.ic_package_entry_fields
}
