/*
 * Holds a charges response in a mutable property on top of the shared DataStateHolder base.
 */
package app.dallenor.home

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.preferences.dallenor.charges.data.model.JalviLiaResponse

/**
 * Starts with an empty JalviLiaResponse until a real one is assigned.
 */
class ObbeDorChargesData(
    var enrollmentResponse: JalviLiaResponse = JalviLiaResponse(),
) : BaseState()
