/*
 * Declares one call, written on a single line, that fetches subcategories from a request, a public
 * key and a fragment string, returning SubCategoriesApiResponse in Resource.
 */
package app.service.contract

import com.galberio.mobile.android.signup.usersignup.data.model.SubCategoriesApiResponse
import com.galberio.mobile.android.signup.usersignup.data.model.SubcategoriesRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface SubcategoryService {fun getSubcategories(request: SubcategoriesRequest, publicKey: String, fragment: String): Flow<Resource<SubCategoriesApiResponse>>}
