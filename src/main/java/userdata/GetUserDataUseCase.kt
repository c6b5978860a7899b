package userdata

import app.userprefs2.UserPrefsRepositoryImpl

/** Reads the stored user data and the app's configuration for the ship screens. */
class GetUserDataUseCase(private val repository: UserPrefsRepositoryImpl) {
    suspend fun loadUserData() = repository.loadUserDataPreference()

    suspend fun loadConfiguration() = repository.fetchConfiguration()
}
