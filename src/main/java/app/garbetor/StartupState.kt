package app.garbetor

import com.galberio.mobile.android.startup.datamodel.StartupModel
import app.screen.compose.DataStateHolder as BaseState
// The default model is built on construction but not kept.
class StartupState(
    model: StartupModel = StartupModel()
) : BaseState()
