/*
 * Maps each Resource from the subcategory fetch to a fresh SubCategoriesState on the view model's
 * uiState. A Success counts only with response code 0, which also refreshes the 001 and 021 flags.
 * Other codes and every Error end loading with an error code.
 */
package app.emailverification

import com.galberio.mobile.android.signup.usersignup.data.model.SubCategoriesApiResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import state.SubCategoriesState

class subcategoriesCollector(private val viewModel: SubcategoriesViewModel) :
    FlowCollector<Resource<SubCategoriesApiResponse>> {
    override suspend fun emit(value: Resource<SubCategoriesApiResponse>) {
        when (value) {
            is Resource.Loading -> {
                // Only loading is set; every other field takes the state's default.
                viewModel.uiState.value = SubCategoriesState(
                    loading = true,
                )
            }

            is Resource.Success -> {
                // A Success with null data changes nothing, so uiState keeps whatever the last
                // emission set.
                value.data?.let {
                    if(it.response.code == 0) {
                        // any is false for an empty list, so both flags go back to false when no
                        // subcategories come back.
                        viewModel.hasCategory001.value = it.subcategoryResponse.subcategories.any {it.subcategoryType == "001"}
                        viewModel.hasCategory021.value = it.subcategoryResponse.subcategories.any {it.subcategoryType == "021"}

                        viewModel.uiState.value = SubCategoriesState(
                            loading = false,
                            response = it
                        )
                    } else {
                        // The numeric code becomes the error text: code 12 gives errorCode "12".
                        val error = Resource.Error<SubCategoriesApiResponse>(
                            errorCode = it.response.code.toString()
                        )
                        viewModel.uiState.value = SubCategoriesState(
                            loading = false,
                            errorCode = error.errorCode
                        )
                    }
                }
            }

            is Resource.Error -> {
                viewModel.uiState.value = SubCategoriesState(
                    loading = false,
                    errorCode = value.errorCode
                )
            }
        }

    }
}
