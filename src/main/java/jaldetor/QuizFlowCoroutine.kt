package jaldetor

import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.JaldaNixRequest
import kotlinx.coroutines.CoroutineScope

/**
 * The submission that SubmitQuizAction launches in the view model's scope: the answers go to the
 * quiz service and its reply fills the view model's quiz flow state.
 */
class QuizFlowCoroutine(
    private val viewModel: JaldaNixViewModel,
    private val request: JaldaNixRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectQuizFlow(request)
}
