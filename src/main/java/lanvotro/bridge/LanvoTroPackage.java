/*
 * Registers native pieces with React Native. Each call builds a new list that holds either one
 * native module bound to the given context or one view manager.
 */
package lanvotro.bridge;

import com.facebook.react.ReactPackage;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lanvotro.reactnative.LanvoTroLibraryModule;
import com.lanvotro.reactnative.QuantumViewManager;

import java.util.Arrays;
import java.util.List;

public final class LanvoTroPackage implements ReactPackage
{
    @Override
    public final List<NativeModule> createNativeModules(final ReactApplicationContext reactApplicationContext) {
        // Arrays.asList returns a fixed-size list, so callers cannot add entries to it or remove
        // them.
        return Arrays.asList(new NativeModule[]{new LanvoTroLibraryModule(reactApplicationContext)});
    }
    
    @Override
    public final List<ViewManager> createViewManagers(final ReactApplicationContext reactApplicationContext) {
        return Arrays.asList(new ViewManager[]{new QuantumViewManager()});
    }
}
