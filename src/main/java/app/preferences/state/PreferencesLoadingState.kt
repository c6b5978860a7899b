/*
 * Holds preferences data while it is in the loading state. It passes DataState.LOADING to
 * DataStateHolder, and the data defaults to a default-built PreferencesDataModel.
 */
package app.preferences.state

import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

class PreferencesLoadingState(@JvmField val preferencesData: PreferencesDataModel = PreferencesDataModel()) : DataStateHolder(DataState.LOADING)
