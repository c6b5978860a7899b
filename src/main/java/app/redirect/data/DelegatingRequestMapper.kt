package app.redirect.data

import app.jalvilia.EnrollmentSource
import enrollment.JalviLiaRequest

/**
 * Passes each request straight to the enrollment source.
 */
class DelegatingRequestMapper(
    val jalviLiaRepository: EnrollmentSource,
) : ObbeDorRedirectUseCase {

    /**
     * The request reaches load unchanged, and its result is returned as is.
     */
    override fun mapRequest(request: JalviLiaRequest) = jalviLiaRepository.load(request)
}
