package quizusecase

import app.service.contract.JaldaNixService
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.JaldaNixRequest
import kotlinx.coroutines.flow.Flow
import quizmodel.Enrollment

/**
 * Asks the security-quiz service for the questions (a request without answers) or submits the
 * answers (a request whose questions each hold the chosen answer).
 */
class JaldaNixUseCase(private val service: JaldaNixService) {
    @Suppress("UNCHECKED_CAST")
    fun execute(request: JaldaNixRequest): Flow<Resource<Enrollment>> =
        service.submitJaldaNix(request) as Flow<Resource<Enrollment>>
}
