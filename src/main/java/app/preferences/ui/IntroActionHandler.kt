/*
 * A single function object that takes one of four jobs, chosen by kind, and casts payload and the
 * argument to the types that job needs.
 */
package app.preferences.ui

import com.galberio.mobile.android.claims.createclaim.model.IntroState
import app.claims.upload.CreateClaimViewModel
import app.userlogin.flow.PinRecoveryViewModel
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.FieldKey
import kotlinx.serialization.builtins.serializer

private class IntroActionHandler(
    private val kind: Int,
    private val payload: Any
) : (Any?) -> Any? {
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun invoke(p1: Any?): Any? {
        // A payload or argument of the wrong type for the chosen kind throws ClassCastException at
        // the cast.
        when (kind) {
            0 -> {
                val tag = payload as String
                val semantics = p1 as SemanticsPropertyReceiver
                o1.E_2.i(tag, semantics)
            }
            1 -> {
                val viewModel = payload as CreateClaimViewModel
                val state = p1 as IntroState
                // This is the only branch that returns a value: a copy of the intro state whose
                // searchQueryDebounceFlow is the view model's car_make string, with all other
                // fields kept.
                return state.copy(
                    searchQueryDebounceFlow = viewModel.strings[R.string.car_make]
                )
            }
            2 -> {
                val vm = payload as PinRecoveryViewModel
                val state = p1 as FocusState
                vm.onTextFieldFocusChanged(FieldKey.PIN6, state.isFocused)
            }
            else -> {
                // Builds a two-element descriptor, a String "type" plus a contextual "value",
                // whose serial name is built from the base class's simple name; for a base class
                // Shape that name is kotlinx.serialization.Sealed<Shape>.
                val descriptorPair = payload as kotlinx.serialization.SealedClassSerializer<*>
                val builder = p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    kotlinx.serialization.descriptors.buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" + descriptorPair.baseClass.simpleName + ">",
                        kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL,
                        arrayOf(),
                        lambdas.DescriptorBuilderLambda(descriptorPair, 3)
                    )
                )
                // The serializer's annotations are copied onto the outer descriptor after both
                // elements are added.
                builder.annotations = descriptorPair._annotations
            }
        }
        // Kinds 0, 2 and the descriptor branch fall through to here and return Unit.
        return Unit
    }
}
