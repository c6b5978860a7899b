/*
 * Holds a startup model as data state, defaulting to a newly constructed StartupModel.
 */
package app.state3

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.startup.datamodel.StartupModel

class ImsCookieData(
    @JvmField var startupModel: StartupModel = StartupModel()
) : DataStateHolder()
