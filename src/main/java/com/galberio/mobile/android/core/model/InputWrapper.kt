package com.galberio.mobile.android.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The text of one input field and the string resource id of its validation error, null while the
 * text is valid. Parcelable so that it survives in a SavedStateHandle.
 */
@Parcelize
data class InputWrapper(
    @JvmField val value: String = "",
    val errorId: Int? = null,
) : Parcelable
