/*
 * Stand-in: the Java side of the profiling SDK's native library. The library itself (a .so built
 * for each processor) is not part of this project, so loadNativeLibrary throws
 * UnsatisfiedLinkError, NativeLibrary marks the library unavailable and calls none of the native
 * methods below.
 */
package com.tortazo.dalsalio;

import android.content.Context;

public class NativeGathererHelper {

    /** Loads the library; the two flags are the native side's own load options. */
    public boolean loadNativeLibrary(String libraryName, boolean forceLoad, boolean multipleCpuArchCheck) {
        System.loadLibrary(libraryName);
        return true;
    }

    public native void finit();

    public native Object getAddresses(Class<?> entryType);

    public native String getBinaryArch();

    public native int jniDetectedDebugStatus(String packageName);

    public native String urlEncode(String input);

    public native String sha1HexEncode(byte[] input);

    public native String sha256HexEncode(byte[] input);

    public native String[] checkURLs(String[] urls);

    public native String validatePackage(String packageName);

    public native String[] getFontList(String fontLocation);

    public native String getTextSectionHash(String packageName);

    public native String[] getNetworkInfo();

    public native String getConnections(Context context);

    public native String getRandomString(int length);

    public native long getTamperCode(int flags);

    public native long getAppTime(String packageName, boolean checkSystem);

    public native int waitUntilCancelled();

    public native int cancel();

    public native String hashFile(String filePath, int hashType);

    public native String sha1Base32Encode(byte[] input);

    public native String md5(String input);

    public native String xor(String a, String b);

    public native int getSelinuxMode();

    public native int getCpuCores();

    public native void setInfoLogging(int level);
}
