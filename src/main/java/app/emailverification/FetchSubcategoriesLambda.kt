/*
 * Runs one subcategory fetch: calls the view model's repository with the request and two codes,
 * and passes each emitted result to subcategoriesCollector, which updates that view model.
 */
package app.emailverification

import com.galberio.mobile.android.signup.usersignup.data.model.SubcategoriesRequest

class FetchSubcategoriesLambda(
    private val viewModel: SubcategoriesViewModel,
    private val request: SubcategoriesRequest,
    private val categoryCode: String,
    private val countryCode: String
 ) {
    suspend operator fun invoke() {
        viewModel.repository.getSubcategories(request, categoryCode, countryCode).collect(collector = subcategoriesCollector(viewModel))
    }
}
