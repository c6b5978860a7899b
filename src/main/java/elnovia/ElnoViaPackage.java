package elnovia;

import reactpackages.ModulePackageBase;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.oblador.vectoricons.VectorIconsModule;

import reactmodules.ModuleInfoProvider;

public final class ElnoViaPackage extends ModulePackageBase {
    @Override
    public final NativeModule getModule(String name, ReactApplicationContext context) {
        // Any other requested name returns null, meaning this package does not provide it.
        if (!name.equals("RNElnoVia")) {
            return null;
        }
        return new VectorIconsModule(context);
    }

    @Override
    public final ModuleInfoProvider getReactModuleInfoProvider() {
        return new ElnoViaModuleInfoProvider();
    }
}
