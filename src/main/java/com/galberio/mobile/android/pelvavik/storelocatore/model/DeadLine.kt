/*
 * Mutable Parcelable holder pairing a day and timestamp string with a no-pickup flag.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeadLine (var day        : String? = null,
                     var timeStamp  : String? = null,
                     var noPickUp : Boolean = false   ) : Parcelable
