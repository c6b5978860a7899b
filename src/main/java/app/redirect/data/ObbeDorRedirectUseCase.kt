package app.redirect.data

import enrollment.JalviLiaRequest
import kotlinx.coroutines.flow.Flow as g_2
interface ObbeDorRedirectUseCase {

    /**
     * Returns a g_2 with an unspecified element type for the given request.
     */
    fun mapRequest(request: JalviLiaRequest): g_2<*>
}
