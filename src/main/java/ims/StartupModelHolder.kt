package ims

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.startup.datamodel.StartupModel

/**
 * The state type is nullable while this property always holds a non-null model.
 */
class StartupModelHolder(var startupModel: StartupModel = StartupModel())
    : BaseState()
