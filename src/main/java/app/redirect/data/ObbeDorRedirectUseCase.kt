package app.redirect.data

import enrollment.JalviLiaRequest
import kotlinx.coroutines.flow.Flow
interface ObbeDorRedirectUseCase {

    /**
     * Returns a Flow with an unspecified element type for the given request.
     */
    fun mapRequest(request: JalviLiaRequest): Flow<*>
}
