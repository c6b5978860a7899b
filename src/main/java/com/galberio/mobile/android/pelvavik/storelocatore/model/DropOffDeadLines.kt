/*
 * A parcelable holder that pairs a deadline type code with its deadline list.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import android.os.Parcelable

@kotlinx.android.parcel.Parcelize
data class DropOffDeadLines(
    val type: String? = null,
    val deadLines: MutableList<DeadLine>? = null
) : Parcelable
