@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.address6

import app.belnenia.AddAddressViewModel
import app.address.edit.EditAddressViewModel
import app.household.HouseholdMemberViewModel
import com.galberio.mobile.android.claims.createclaim.model.ContactAddress
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import kotlinx.serialization.descriptors.SerialDescriptor
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// `kind` selects which of the merged callbacks this instance runs.
class ContactInfoHandler(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel: EditAddressViewModel = captured as AddAddressViewModel
                val value = p1 as String
                viewModel.updateAddressLine3(value)
                Unit
            }
            1 -> {
                val description = captured as String
                val semantics = p1 as SemanticsPropertyReceiver
                E_2.i(description, semantics)
                Unit
            }
            // The cast is to Long?, so a null argument is accepted and stored as null.
            2 -> {
                (captured as androidx.compose.animation.core.a_2).k = p1 as Long?
                Unit
            }
            3 -> {
                val address = captured as ContactAddress
                val state = p1 as ContactInfoState
                // The same address goes into contactInfo, together with its fullName, and into
                // contactAddress, so both copies agree after this update.
                state.copy(
                    contactInfo = state.contactInfo.copy(fullName = address.fullName, address = address),
                    contactAddress = address,
                )
            }
            4 -> {
                val serializer = captured as PolymorphicSerializer<*>
                val builder = p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                // Builds a descriptor with two elements, a "type" string and a polymorphic "value"
                // named from the base class's simple name.
                builder.element("type", String.serializer().descriptor)
                builder.element("value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">", SerialKind.CONTEXTUAL,
                        *arrayOf<SerialDescriptor>()
                    )
                )
                // Copies serializer.b into the builder's annotations after both elements are added.
                builder.annotations = serializer.b
                Unit
            }
            else -> {
                val viewModel = captured as HouseholdMemberViewModel
                val refreshing = p1 as Boolean
                viewModel.isRefreshing.value = refreshing
                Unit
            }
        }
    }
}
