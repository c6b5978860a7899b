/*
 * Names three cases for when a store is next available: today, next day, or a later day.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

enum class StoreNextAvailableType {
    TODAY,
    NEXT_DAY,
    UPCOMING_DAY
}
