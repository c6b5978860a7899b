package app.verifyidentity.ui

import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizQuestions

/**
 * Content type lookup for the question items.
 */
class ItemKeyLambda(val items: List<QuizQuestions>) : (Int) -> Any? {
    /**
     * Indexing still throws for an out-of-range position even though null is returned.
     */
    override fun invoke(p1: Int): Any? {
        // The item is read, but no content type is assigned.
        items[p1]
        return null
    }
}
