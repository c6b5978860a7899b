/*
 * Implements a no-argument callback whose action depends on kind. Kind 0 navigates to the
 * create-profile screen, and kind 1 updates a field on its target. Kind 2 builds and returns a
 * polymorphic serial descriptor, and any other kind resets a household member's opt-in state. The
 * target is cast separately in each branch, so a target of the wrong type throws
 * ClassCastException only when the callback is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ship.ui

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class DispatchingFunction0
    (
    private val target: Any,
    private val kind: Int) : Function0<Any?> {
        @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
        override fun invoke(): Any? {
            when (kind) {
                0 -> {
                    (target as NavController).navigate(LoginAndSignUpDestination.CreateProfileScreen())
                    return Unit
                }
                1 -> {
                    val t = target as androidx.compose.animation.core.a_2
                    // When d is null, e becomes 0L. Otherwise the value of k is read as a Number
                    // and converted to Long.
                    t.e = t.d?.let { (it.k.value as Number).toLong() } ?: 0L
                    return Unit
                }
                2 -> {
                    val polymorphicSerializer = target as PolymorphicSerializer<*>
                    // The builder action is a DispatchingFunction1 with kind 4, cast to the
                    // builder-receiver function type that buildSerialDescriptor expects.
                    val serialDescriptorBuildClasses = buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN,
                        builderAction = DispatchingFunction1(polymorphicSerializer, 4) as ClassSerialDescriptorBuilder.() -> Unit
                    )
                    // ContextDescriptor pairs the built descriptor with the serializer's
                    // baseClass.
                    return ContextDescriptor(serialDescriptorBuildClasses, polymorphicSerializer.baseClass)
                }
                else -> {
                    val viewModel = target as HouseholdMemberViewModel
                    val defaultState = DefaultState()
                    // the current holder has to be present before it is replaced
                    viewModel.stateHolder.value as StateHolder<*>
                    // The cast above throws if stateHolder holds null or a value of another type,
                    // so the opt-in state is replaced only when a holder exists.
                    viewModel.optInState.value = StateHolder(defaultState)
                    return Unit
                }
            }
        }
    }
