/*
 * Looks up a class by short name in the standard built-ins package of the supplied KotlinBuiltIns
 * and returns its class descriptor. Each call reads the package's member scope afresh, so the
 * class keeps no state besides the built-ins instance. A class that can't be found is treated as a
 * broken invariant, not as a normal result.
 */
package app.builtins;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * Resolves a short name to a class in the package named by StandardNames.BUILT_INS_PACKAGE_FQ_NAME.
 */
public final class BuiltInClassLookup implements Function1<Name, ClassDescriptor> {

    /**
     * Source of the built-ins module; every lookup goes through it.
     */
    public final KotlinBuiltIns builtIns;

    public BuiltInClassLookup(KotlinBuiltIns kotlinBuiltIns) {
        this.builtIns = kotlinBuiltIns;
    }

    @Override
    public ClassDescriptor invoke(Name name) {
        FqName fqName = StandardNames.BUILT_INS_PACKAGE_FQ_NAME;
        MemberScope memberScope = this.builtIns.getBuiltInsModule().getPackage(fqName).getMemberScope();
        // The scope is cast to AbstractScopeAdapter, so any other scope type fails here with
        // ClassCastException.
        ClassifierDescriptor classifier = ((AbstractScopeAdapter) memberScope).getContributedClassifier(name, NoLookupLocation.FROM_BUILTINS);
        // A missing name throws AssertionError, whose message joins the package name and the short
        // name into the full class name.
        if (classifier == null) {
            throw new AssertionError("Built-in class " + fqName.child(name) + " is not found");
        }
        if (classifier instanceof ClassDescriptor) {
            return (ClassDescriptor) classifier;
        }
        // A classifier that exists but is not a class descriptor is also an AssertionError, so
        // invoke never returns null.
        throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifier);
    }
}
