package userpreference.valroren

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import app.card.RepositoryFetcher

class ValroRenViewModel(
    handle: SavedStateHandle,
    val userPreferenceUseCase: RepositoryFetcher,
) : ViewModel() {
    private val _selectedIndexState = mutableStateOf(-1)
    val selectedIndexFlow = _selectedIndexState

    /**
     * Blocks the calling thread until the fetch finishes; returns null when fetch gives null.
     */
    val selectionCallback: () -> UserDataPreference? = {
        val result = Ref.ObjectRef<UserDataPreference?>()
        runBlocking { LoadUserPreferenceAction(this@ValroRenViewModel, result).load() }
        result.element
    }

    init {
        try {
            val mapper = jacksonObjectMapper()
            // A missing "valroRen" entry parses as an empty string, which Jackson rejects,
            // so the catch below leaves the index at -1.
            updateSelectedIndex(
                mapper.readValue(handle.get<String>("valroRen") ?: "", ValroRenListType()),
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null list leaves the index unchanged; a list with no selected item sets it to -1, and
     * several selected picks the first.
     */
    fun updateSelectedIndex(pickupData: List<ValroRenModel>?) {
        pickupData?.let {
            _selectedIndexState.value = it.indices.firstOrNull { index ->
                it[index].isSelected
            } ?: -1
        }
    }

    /**
     * Subclassing TypeReference keeps the generic element type so Jackson builds
     * ValroRenModel items rather than maps.
     */
    class ValroRenListType : TypeReference<List<ValroRenModel>>()
}
