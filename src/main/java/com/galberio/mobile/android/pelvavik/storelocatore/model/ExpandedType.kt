package com.galberio.mobile.android.pelvavik.storelocatore.model

// Modal sheet's expanded type
enum class ExpandedType {
    HALF,
    FULL,
    COLLAPSED
}
