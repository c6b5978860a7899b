package app.verifyidentity.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizQuestions
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jaldanix.GetJaldaNixState
import jaldetor.JaldaNixViewModel
import androidx.navigation.NavHostController
import java.util.ArrayList

/**
 * Populates the quiz LazyColumn: one entry per question, then the submit button.
 */
class QuizLazyListBuilder(
    val items: ArrayList<QuizQuestions>,
    val viewModel: JaldaNixViewModel,
    val navController: NavHostController,
    val quizState: GetJaldaNixState,
    val title: String
) : (LazyListScope) -> Unit {
    /**
     * Questions are registered first and the submit button after, so the button always follows the
     * last question.
     */
    override fun invoke(p1: LazyListScope) {
        val count = items.size

        // Count comes from the list size; an empty list still shows the submit button.
        p1.items(
            count, null,
            ItemKeyLambda(items),
            { index -> QuizItemContent(items, viewModel)(this, index) }
        )

        p1.item(
            content = { QuizItemComposable(navController, quizState, viewModel, title)(this) }
        )
    }
}
