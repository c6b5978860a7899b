package addressbook.data

import app.addressbook.ui.AddressBookActionType
import app.di.AppComponent
import app.login.session.SessionManager
import backend.Backend
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The address book's service as the injector builds it (AppComponent's repository), against the
 * web-service replacement with alice signed in: her book listed, an address added, one without a
 * postal code refused with the service's message.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = DataStoreManager(context)

    @Before
    fun signIn() = runBlocking {
        Backend.start()
        val token = Backend.issueToken("alice")
        store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
    }

    @After
    fun signOut() = runBlocking {
        store.clear()
        SessionManager.getInstance().clear()
    }

    private val repository get() = AppComponent().addressBookRepository.get()

    private fun names(resource: Resource<*>) =
        (resource.data as app.address.model2.AddressBookData).addressList.map { it.name }

    @Test
    fun theBookIsListedAndAnAddedAddressJoinsIt() = runBlocking {
        val listed = repository().toList()
        assertTrue(listed.first() is Resource.Loading)
        assertEquals(listOf("Bob Walker"), names(listed.last() as Resource.Success))

        val saved = repository.saveAddressBook(AddressBookActionType.ADD, AddressBookFormModel(name = "Carol Diaz",
            addressLine1 = "5 Elm St", city = "Austin", state = "TX", postalCode = "73301")).toList().last()
        assertEquals(listOf("Bob Walker", "Carol Diaz"), names(saved as Resource.Success))
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST ") && it.endsWith("/manageAddressBook 200") })
        assertTrue(Backend.data.withArray("addressBook").any { it.path("Name").asText() == "Carol Diaz" && it.path("userId").asText() == "alice" })
    }

    @Test
    fun anAddressWithoutAPostalCodeIsRefused() = runBlocking {
        val saved = repository.saveAddressBook(AddressBookActionType.ADD, AddressBookFormModel(name = "Carol Diaz",
            addressLine1 = "5 Elm St", city = "Austin", state = "TX")).toList().last()
        assertEquals(listOf("Bob Walker"), names(saved as Resource.Success))
        assertTrue(saved.data.toString(), saved.data.toString().contains("The address has no PostalCode."))
        assertEquals(1, Backend.data.withArray("addressBook").size())
    }
}
