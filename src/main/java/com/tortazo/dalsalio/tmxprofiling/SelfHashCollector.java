/*
 * Computes hashes of the app and of its native module libraries, keeps them in fields, and later
 * copies them into an attribute map. collectSelfHashes fills the fields and addSelfHashes only
 * reads them, so attributes appear only after a collection has run. The app hashes are computed
 * once per instance while the module hashes are recomputed on every call.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

/**
 *  A ProfileCollector that collects Self Hashes.
 */
public class SelfHashCollector extends ProfileCollector {

    /* Self hashes MD5 and SHA256 */
    private String appSelfHashMd5;
    private String appSelfHashSha256;
    /* Base module, auth module, device security module hashes */
    private String baseModuleHash;
    private String authModuleHash;
    private String dshModuleHash;

    public SelfHashCollector(long captureTimeout) {
        super(captureTimeout);
    }
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SELF_HASH;
    }

    @Override
    public void addSelfHashes(Map<String, String> attributes) {
        // A null map is ignored; null or empty hashes add no entry at all, so failed hashes leave
        // no key in the map.
        if(attributes == null) return;

        if(StringUtils.isNonEmpty(appSelfHashMd5))
            attributes.put(FirebaseKeys.APP_SELF_HASH_MD5.getKey(), appSelfHashMd5);

        if(StringUtils.isNonEmpty(appSelfHashSha256))
            attributes.put(FirebaseKeys.APP_SELF_HASH_SHA256.getKey(), appSelfHashSha256);

        if(StringUtils.isNonEmpty(baseModuleHash))
            attributes.put(FirebaseKeys.SELF_HASH_BASE_MODULE.getKey(), baseModuleHash);

        if(StringUtils.isNonEmpty(authModuleHash))
            attributes.put(FirebaseKeys.SELF_HASH_AUTH_MODULE.getKey(), authModuleHash);

        if(StringUtils.isNonEmpty(dshModuleHash))
            attributes.put(FirebaseKeys.SELF_HASH_DSH_MODULE.getKey(), dshModuleHash);
    }

    @Override
    public void collectSelfHashes(ProfileData data, Map<String, String> result) throws InterruptedException
    {
        // Config and timing are both needed below; if either is missing, nothing is computed and
        // the fields keep their earlier values.
        if (data.getConfig() == null || data.getTiming() == null) return;
        String nativeLibPath;

        /* Compute the app self hashes */
        if(appSelfHashMd5 == null)
        {
            // Both app hashes are computed together, guarded only by the MD5 field; if hashing
            // gives null, both are computed again on the next call.
            appSelfHashMd5 = HashUtils.hash(data.getConfig(), HashAlgorithm.MD5);
            appSelfHashSha256 = HashUtils.hash(data.getConfig(), HashAlgorithm.SHA256);
        }

        /* Native library directory of the application presented by Android */
        String jarLibPath = data.getConfig().context.getApplicationInfo().nativeLibraryDir;

        /* Append basemodule name */
        if(StringUtils.isNonEmpty(jarLibPath) )
        {
            // The path is the directory plus "/lib" plus the fixed module name; the trailing
            // concat adds nothing.
            nativeLibPath = jarLibPath.concat("/lib".concat("TMXProfiling-7.5-59-jni").concat(""));
            // The result is stored as returned; a null or empty hash is skipped later by
            // addSelfHashes.
            baseModuleHash = NativeLibrary.getInstance().hashFile(nativeLibPath);

        }

        /*  Compute hash for Authentication module */
        nativeLibPath = buildNativeLibPath(data.getTiming(), "MODULE_TYPE_AUTHENTICATION", data.getConfig());
        // An empty path means the directory or library name was unknown, and the hash field then
        // keeps its previous value.
        if(StringUtils.isNonEmpty(nativeLibPath))
        {
            authModuleHash = NativeLibrary.getInstance().hashFile(nativeLibPath);
        }

        /* Compute hash for DSH module */
        nativeLibPath = buildNativeLibPath(data.getTiming(), "MODULE_TYPE_DEVICE_SECURITY", data.getConfig());
        if(StringUtils.isNonEmpty(nativeLibPath))
        {
            dshModuleHash = NativeLibrary.getInstance().hashFile(nativeLibPath);
        }
    }


    /* Builds the native library path for a module, or an empty string */
    private String buildNativeLibPath(ProfileContext timing, String moduleName, ProfileConfig config) {
        final String jarLibPath = config.context.getApplicationInfo().nativeLibraryDir;
        // The timing object maps a module type name to its library file name, which may be empty.
        final String moduleLibName = timing.getLibName(moduleName);

        final boolean isJarLibPathNonEmpty = StringUtils.isNonEmpty(jarLibPath);
        final boolean isModuleLibNameNonEmpty = isJarLibPathNonEmpty && StringUtils.isNonEmpty(moduleLibName);

        // Returns "" when either the directory or the module library name is empty; the second
        // flag already includes the first.
        if(!isModuleLibNameNonEmpty || !isJarLibPathNonEmpty) return "";

        // For example, directory "/d" and library name "auth" give "/d/libauth".
        return jarLibPath.concat("/lib".concat(moduleLibName).concat(""));
    }
}
