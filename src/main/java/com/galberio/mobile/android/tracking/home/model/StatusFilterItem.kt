/*
 * Pairs a package status with its count and checked state.
 */
package com.galberio.mobile.android.tracking.home.model

data class StatusFilterItem(
    val packageStatus: PackageStatus,
    val count: Int,
    val isChecked: Boolean
) {
}
