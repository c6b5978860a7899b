/*
 * Wraps nullable preferences data in the shared base state type. The no-argument constructor
 * passes null, and @JvmField exposes the mutable field directly to Java.
 */
package app.account

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.screen.compose.DataStateHolder as BaseState
class PreferenceDataState : BaseState {
    @JvmField var preferencesData: PreferencesDataModel? = null

    constructor() : this(null)

    constructor(preferencesData: PreferencesDataModel?) : super() {
        this.preferencesData = preferencesData
    }
}
