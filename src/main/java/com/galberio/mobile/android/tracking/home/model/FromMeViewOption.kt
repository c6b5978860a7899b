package com.galberio.mobile.android.tracking.home.model

/**
 * Data class for from me for buttons
 */
data class FromMeViewOption(
    /**
     * Buttons enum for tag name
     */
    val button: FromMeViewButton,
    /**
     * Flag for down arrow indication
     */
    var isDownArrow:Boolean = true,
    /**
     * flag for active button indication
     */
    var isActive: Boolean = false) {


}
