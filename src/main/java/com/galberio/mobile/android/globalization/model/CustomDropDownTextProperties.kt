/*
 * Mutable settings for a dropdown: its items, selection, texts and a selection callback.
 */
package com.galberio.mobile.android.globalization.model

class CustomDropDownTextProperties {
    var selectedIndex: Int = 0
    var selectedValue: String = ""
    var items: Array<String>? = null
    var label: String = ""
    var placeholder: String = ""
    /**
     * Defaults to a no-op, so calling it before assignment does nothing.
     */
    var onItemSelected: (String) -> Unit = {}
    val minWidth = 0f
}
