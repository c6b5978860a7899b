package quizmodel

import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizQuestions
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.ResponseStatus

/**
 * One answer of the security-quiz service: the response status, the enrollment token the next
 * call carries, the quiz vendor's transaction id and the questions (with their answers) to show.
 */
data class Enrollment(
    val responseStatus: ResponseStatus = ResponseStatus(),
    val enrollmentToken: String = "",
    val vendorTID: String = "",
    val quizQuestions: ArrayList<QuizQuestions>? = ArrayList()
)
