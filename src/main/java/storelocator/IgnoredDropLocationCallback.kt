/*
 * No-op drop-location callbacks, one of which also takes a Boolean flag.
 */
package storelocator

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel

private val ignoredDropLocationCallback: (DropLocationModel, Boolean) -> Unit =
    { _, _ -> }

private val ignoredDropLocationSelection: (DropLocationModel) -> Unit =
    { _ -> }
