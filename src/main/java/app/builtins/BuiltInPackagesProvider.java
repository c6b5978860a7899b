/*
 * Supplies the package views of four standard packages of the built-ins module, in this order: the
 * built-ins root, collections, ranges and annotation.
 */
package app.builtins;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;

public final class BuiltInPackagesProvider implements Function0<List<? extends PackageViewDescriptor>> {

    public final KotlinBuiltIns builtIns;

    public BuiltInPackagesProvider(KotlinBuiltIns kotlinBuiltIns) {
        this.builtIns = kotlinBuiltIns;
    }

    @Override
    public List<PackageViewDescriptor> invoke() {
        KotlinBuiltIns kotlinBuiltIns = this.builtIns;
        // Each call fetches the views from the module again. Arrays.asList gives a fixed-size
        // list, so callers can't add or remove entries.
        return Arrays.asList(
                kotlinBuiltIns.getBuiltInsModule().getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME),
                kotlinBuiltIns.getBuiltInsModule().getPackage(StandardNames.COLLECTIONS_PACKAGE_FQ_NAME),
                kotlinBuiltIns.getBuiltInsModule().getPackage(StandardNames.RANGES_PACKAGE_FQ_NAME),
                kotlinBuiltIns.getBuiltInsModule().getPackage(StandardNames.ANNOTATION_PACKAGE_FQ_NAME)
        );
    }
}
