package ims

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.startup.datamodel.StartupModel

/**
 * The state type is nullable while this property always holds a non-null model.
 */
class StartupModelHolder(var startupModel: StartupModel = StartupModel())
    : BaseState() {
    /** The compiled form that callers write as `StartupModelHolder(0)`: the mask of defaulted arguments, all of them here. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()

    /** The state's [app.screen.compose.DataState], under the name the rewards screen reads. */
    val status: app.screen.compose.DataState? get() = dataState
}
