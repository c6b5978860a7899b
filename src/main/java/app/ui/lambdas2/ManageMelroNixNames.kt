package app.ui.lambdas2

import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.UpsApp

/** The app's strings outside a composition, read from the application's resources. */
class Labels {
    fun getString(id: Int): String = UpsApp.appContext!!.getString(id)
}

/** A screen state's [DataStateHolder.dataState] under the name that the manage-accounts screen reads. */
val DataStateHolder.status: DataState? get() = dataState
