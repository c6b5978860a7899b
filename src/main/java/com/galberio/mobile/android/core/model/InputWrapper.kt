package com.galberio.mobile.android.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The text of one input field and the string resource id of its validation error, null while the
 * text is valid. Parcelable so that it survives in a SavedStateHandle.
 */
@Parcelize
data class InputWrapper(
    @JvmField var value: String = "",
    val errorId: Int? = null,
) : Parcelable {
    /** The text under the name some screens read and set it by. */
    var text: String
        get() = value
        set(text) { value = text }

    /** The error message's resource id, under the name some screens read it by. */
    val error: Int? get() = errorId
}
