package app.dallenor.charges

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.dallenor.charges.data.model.JalviLiaResponse

/**
 * The charge of a hold's redirected deliveries as the charges loader receives it: the service's
 * answer and the state of the request.
 */
class JalviLiaState(val enrollment: JalviLiaResponse = JalviLiaResponse()) : DataStateHolder()
