/*
 * Carries a mutable, nullable list of drop locations as DataStateHolder state.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import app.screen.compose.DataStateHolder

data class StoreLocatorModel(
        var dropLocation: MutableList<DropLocationModel>? = mutableListOf()) : DataStateHolder()
