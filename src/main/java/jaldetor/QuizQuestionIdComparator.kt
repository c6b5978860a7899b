/*
 * Orders quiz questions by ascending id. A null question throws NullPointerException, while a null
 * id sorts before any non-null id.
 */
package jaldetor

import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizQuestions

import java.util.Comparator

class QuizQuestionIdComparator : Comparator<QuizQuestions> {
    override fun compare(first: QuizQuestions?, second: QuizQuestions?): Int {
        return compareValues(first!!.id, second!!.id)
    }
}
