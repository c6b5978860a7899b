/*
 * Computes the member list of a GivenFunctionsMemberScope, adding fake overrides of supertype
 * members. On invoke it reads the scope's own declarations and collects the member descriptors of
 * the supertypes reached through scope.b. It groups the callable ones by name, then by whether
 * they are functions. Each group goes to OverridingUtil with a callback that adds results to a
 * shared list. The returned list puts those results before the explicit declarations.
 */
package app.reflect.overrides

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.`GivenFunctionsMemberScope$createFakeOverrides$4`
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt

internal class FakeOverrideCollector(private val scope: GivenFunctionsMemberScope) :
    Lambda<List<DeclarationDescriptor>>(0), Function0<List<DeclarationDescriptor>> {

    override fun invoke(): List<DeclarationDescriptor> {
        val newExplicitDeclarations = scope.h()
        // Filled only through the createFakeOverrides callback during the loop below; 3 is just
        // the starting capacity.
        val fakeOverrides = ArrayList<DeclarationDescriptor>(3)
        val declarationsFromSupertypes = scope.b.j().c().flatMap {
            ResolutionScope.DefaultImpls.a(it.p(), null, 3)
        }
        // Descriptors that are not callable members are dropped here and never reach the override
        // matching.
        val declaredMembers = declarationsFromSupertypes.filterIsInstance<CallableMemberDescriptor>()
        val membersByName = declaredMembers.groupBy { it.name }

        // Members of each name are split into functions and the rest; only functions are
        // matched against the scope's own declarations when fake overrides are created.
        membersByName.forEach { (name, members) ->
            members.groupBy { it is FunctionDescriptor }.forEach { (isFunction, membersOfKind) ->
                val subjectsFromCurrent = if (isFunction) {
                    newExplicitDeclarations.filter { it.name == name }
                } else {
                    // For non-function members only supertype descriptors are passed; nothing from
                    // the current scope is matched against them.
                    emptyList()
                }

                OverridingUtil.d.h(
                    name,
                    membersOfKind,
                    subjectsFromCurrent,
                    scope.b,
                    `GivenFunctionsMemberScope$createFakeOverrides$4`(
                        fakeOverrides,
                        scope,
                    )
                )
            }
        }

        // With no supertype members this is CollectionsKt.b of an empty list followed by the
        // explicit declarations.
        return CollectionsKt.b(fakeOverrides) + newExplicitDeclarations
    }
}
