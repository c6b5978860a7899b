/*
 * Enumerates four location kinds: AccessPoint, PelvaVik, DropBox and Other.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

enum class LocationType {
    AccessPoint, PelvaVik, DropBox, Other;
}
