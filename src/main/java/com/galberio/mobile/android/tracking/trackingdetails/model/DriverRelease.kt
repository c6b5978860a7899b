/*
 * String codes for approve, cancel and save, plus a marker annotation.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

const val APPROVE = "1"
const val CANCEL = "0"
const val SAVE = ""
/**
 * Source retention means the annotation is gone at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DriverRelease
