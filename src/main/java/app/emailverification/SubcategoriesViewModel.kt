package app.emailverification

import androidx.compose.runtime.mutableStateOf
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
}
