package common

import app.support.getPackageTypeLabel
import app.support.mapPackageTypeToCode

/** The packaging code and description that a rate request carries for a package type (app.support's rating rules). */
object PackageTypeUtils {
    fun getPackagingCode(packageType: String?): String = mapPackageTypeToCode(packageType)

    fun getPackagingDescription(packageType: String?): String = getPackageTypeLabel(packageType)
}
