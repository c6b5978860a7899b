package app.emailverification

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.support.AppConfig
import com.galberio.mobile.android.signup.usersignup.data.model.SubcategoriesRequest
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import app.service.contract.SubcategoryService
import state.SubCategoriesState

class SubcategoriesViewModel(
    val repository: SubcategoryService,
) : ViewModel() {

    /**
     * Exposes the same mutable holder, so callers such as the collector write state directly.
     */
    private val _uiState = mutableStateOf(SubCategoriesState())
    val uiState = _uiState

    private val _hasCategory021 = mutableStateOf(false)
    val hasCategory021 = _hasCategory021

    private val _hasCategory001 = mutableStateOf(false)
    val hasCategory001 = _hasCategory001

    /** Whether the subcategories were asked for: the e-mail PIN screen's add-address prompt follows. */
    val isEnrollmentRequested = mutableStateOf(false)

    /** A user with subcategory 021 is enrolled at once, without the prompt. */
    val isAutoEnrollEnabled get() = _hasCategory021

    /** Loads the subcategories after the e-mail check, for the user and the token of the sign-up. */
    fun loadSubcategories(email: String, userId: String, authToken: String) {
        isEnrollmentRequested.value = true
        viewModelScope.launch {
            FetchSubcategoriesLambda(this@SubcategoriesViewModel, SubcategoriesRequest(locale = AppConfig.localeCode), userId, authToken)()
        }
    }
}
