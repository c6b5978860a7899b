package elnovia;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.HashMap;
import java.util.Map;

import com.facebook.react.module.model.ReactModuleInfoProvider;

/**
 * Reports the single native module this package provides to React Native.
 */
public final class ElnoViaModuleInfoProvider implements ReactModuleInfoProvider {
    @Override
    public final Map getReactModuleInfos() {
        HashMap result = new HashMap();
        // Name and class name must both be "RNElnoVia" to match the name that getModule checks
        // for.
        ReactModuleInfo info = new ReactModuleInfo("RNElnoVia", "RNElnoVia", false, false, false, false);
        result.put("RNElnoVia", info);
        return result;
    }
}
