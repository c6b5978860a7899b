/*
 * React Native package that supplies one native module. getModule builds a VectorIconsModule only
 * for the name RNElnoVia and returns null for every other name. Module metadata comes from
 * ElnoViaModuleInfoProvider.
 */
package elnovia;

import com.facebook.react.BaseReactPackage;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.oblador.vectoricons.VectorIconsModule;

import com.facebook.react.module.model.ReactModuleInfoProvider;

public final class ElnoViaPackage extends BaseReactPackage {
    @Override
    public final NativeModule getModule(String name, ReactApplicationContext context) {
        // name.equals throws on a null name.
        if (!name.equals("RNElnoVia")) {
            return null;
        }
        return new VectorIconsModule(context);
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new ElnoViaModuleInfoProvider();
    }
}
