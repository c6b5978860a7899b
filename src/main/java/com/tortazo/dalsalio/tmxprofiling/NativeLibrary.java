/*
 * Wraps a native helper behind one shared instance and turns its calls into plain Java results.
 * Callers first run loadLibrary or checkLibDirectory, which sets the libAvailable flag. Most of
 * the remaining methods call the helper only while that flag is set. They catch any Throwable, log
 * it, and return a fixed default such as null, an empty string, 0 or -1. Several collection
 * methods also check the thread's interrupt status after the native call returns and throw
 * InterruptedException, so a cancelled worker stops even though the native code finished.
 */
package com.tortazo.dalsalio.tmxprofiling;

import android.os.Build;

import com.tortazo.dalsalio.NativeGathererHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NativeLibrary {
    private static final String TAG = LogHelper.getTag(NativeLibrary.class);
    /**
     * Set by loadLibrary and cleared by release. It gates nearly every helper call, so until a
     * load succeeds those methods return their defaults without touching native code.
     */
    public boolean libAvailable = false;
    private final Lock loadLock = new ReentrantLock();
    /**
     * Only checkLibDirectory sets this, and only after a failed load finds matching files. Nothing
     * here resets it to false.
     */
    private boolean libFilesFound = false;
    private static final String nativeErrorMessage = "Native code:";
    private static final String interruptMessage = "Thread interrupt detected, throwing";

    private final NativeGathererHelper helper;

    /**
     * Private so that the Holder's single instance is the only one. The helper is created once and
     * kept for the life of that instance.
     */
    private NativeLibrary(){
        helper = new NativeGathererHelper();
    }

    public static NativeLibrary getInstance(){
        return Holder.getInstance();
    }

    /**
     * Goes through the shared instance and returns null when the library is not loaded or the
     * native call throws. The helper is given the entry class so it can build the array itself,
     * and its result is cast back to that array type.
     */
    public static NetworkAddressHelper.AddressEntry[] getNetworkAddressEntries(){
        NetworkAddressHelper.AddressEntry[] addressEntries = null;
        try {
            NativeLibrary nativeLibrary = NativeLibrary.getInstance();
            if( nativeLibrary.isLibAvailable() ) {

                addressEntries = (NetworkAddressHelper.AddressEntry[]) nativeLibrary.getHelper()
                        .getAddresses(NetworkAddressHelper.AddressEntry.class);
            }
        }
        catch( Throwable t ) {
            LogHelper.logError(TAG, nativeErrorMessage, t );
        }
        return addressEntries;
    }

    /**
     * Holder-class idiom: INSTANCE is built when Holder is first initialized, on the first
     * getInstance call, and the JVM's class initialization ensures only one is created even when
     * threads race.
     */
    public static class Holder {
        private static final NativeLibrary INSTANCE = new NativeLibrary();

        private Holder() {
        }

        public static NativeLibrary getInstance(){
            return INSTANCE;
        }
    }

    public String getBinaryArch() {
        String binaryArch = null;
        try {
            if ( libAvailable ) {
                binaryArch = helper.getBinaryArch();
            }
        } catch ( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return binaryArch;
    }

    public String getJniDebugStatus(String packageName) {
        // -1 is the "no answer" marker. It stays when the library is absent or the call throws,
        // and then an empty string is returned.
        int result = -1;

        try {

            if( libAvailable ) {
                result = helper.jniDetectedDebugStatus( packageName );
            }

        } catch( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }

        // Any other code is reported as a boolean string. For example 0 gives "false", 3 gives
        // "true", and -1 gives "".
        return ( -1 == result ) ? "" : String.valueOf( result > 0 );
    }

    /**
     * URL encodes an input string.
     *
     * @param   input        String to encode.
     * @return  Encoded string or null if the encoding fails.
     */
    public String urlEncode( final String input ) {
        String result = null;
        try {
            if( libAvailable && null != input ) {
                result = helper.urlEncode( input );
            }
        } catch( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return result;
    }

    public String sha1HexEncode( final byte[] input ) {
        String result = null;
        try {
            if( libAvailable && null != input ) {
                result = helper.sha1HexEncode( input );
            }
        } catch( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return result;
    }

    public String sha256HexEncode( final byte[] input ) {
        String result = null;
        try {
            if( libAvailable && null != input ) {
                result = helper.sha256HexEncode( input );
            }
        } catch( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return result;
    }

    /**
     * The interrupt check runs whether or not the native call succeeded. Thread.interrupted also
     * clears the flag before the exception is thrown, so the exception alone carries the
     * interrupt.
     */
    public String[] checkURLs( final String[] urls ) throws InterruptedException {
        String[] result = null;

        try {
            LogHelper.logDebug(TAG, libAvailable ? " available " : "not available ");
            if( libAvailable && null != urls ) {
                result = helper.checkURLs( urls );
            }
        } catch( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }

        if( Thread.interrupted() ) {
            LogHelper.logDebug( TAG, interruptMessage );
            throw new InterruptedException();
        }

        return result;
    }

    public String validatePackage( final String pkgName ) {

        String installerPkgName = null;

        try {
            if( libAvailable ) {
                installerPkgName = helper.validatePackage( pkgName );
            }

        } catch ( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }

        return installerPkgName;
    }

    public List<String> getFontList(String fontLocation) throws InterruptedException {
        List<String> fontList = null;

        try {
            if( libAvailable && null != fontLocation ) {
                String[] fonts = helper.getFontList( fontLocation );
                if( null != fonts ) {
                    // Arrays.asList gives a fixed-size list backed by the native array, so callers
                    // cannot add or remove entries.
                    fontList = Arrays.asList( fonts );
                }
            }
        } catch ( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }

        if( Thread.interrupted() ) {
            LogHelper.logDebug( TAG, interruptMessage );
            throw new InterruptedException();
        }

        return fontList;
    }

    /**
     * Tries a load first and scans the library directory only when the load fails, recording
     * whether any file name there contains libraryName. The return value is still libAvailable;
     * the scan result is read through isLibFilesFound.
     */
    public boolean checkLibDirectory( final ProfileConfig config,
                                      final String libraryName,
                                      final boolean forceLoad,
                                      final boolean multipleCpuArchCheck ) {
        class LibFileFilter implements FilenameFilter {

            @Override
            public boolean accept(File dir, String name) {
                return name.contains(libraryName);
            }
        }

        // The directory path is resolved before the try block, so an exception thrown while
        // resolving it is not caught by the SecurityException handler below.
        String libPath = new AndroidVersion.LibDirectoryResolver(config).getLibDirectory();

        try {
            if( !loadLibrary( libraryName, forceLoad, multipleCpuArchCheck ) ) {
                File folder = new File(libPath);
                FilenameFilter filter = new LibFileFilter();
                String[] files = folder.list(filter);

                // Both null, returned when the folder cannot be listed, and an empty listing leave
                // libFilesFound unchanged.
                if (null != files && 0 != files.length) {
                    libFilesFound = true;
                }
            }

        } catch (SecurityException e) {
            LogHelper.logDebug(TAG, "lib directory not available " + e.toString());
        }

        return libAvailable;
    }

    /**
     * Loads the native library once, guarded by a lock.
     * @param   libraryName      Name of the library to load.
     * @param   forceLoad        Passed on to the native helper.
     * @param   multipleCpuArchCheck Passed on to the native helper.
     *
     * @return  Whether the library is available.
     */
    public boolean loadLibrary( final String libraryName, boolean forceLoad, boolean multipleCpuArchCheck ) {
        // Fast path without the lock once a load has already succeeded.
        if ( libAvailable ) {
            return libAvailable;
        }
        try {
            loadLock.lock();

            // Checked again under the lock: a thread that waited while another thread loaded the
            // library returns here instead of loading a second time.
            if ( libAvailable ) {
                return libAvailable;
            }

            try {
                libAvailable = helper.loadNativeLibrary( libraryName, forceLoad, multipleCpuArchCheck );
                LogHelper.logDebug( TAG, ( libAvailable ? "lib available " : "lib not available " ) );
            } catch ( final UnsatisfiedLinkError | SecurityException | NullPointerException e ) {
                LogHelper.logWarning( TAG, "lib not available " + e.getMessage() );
                libAvailable = false;
            } catch ( Throwable t ) {
                libAvailable = false;
                LogHelper.logError( TAG, nativeErrorMessage, t );
            }
        } finally {
            // The unlock is in finally, so both early returns inside the locked block still
            // release the lock.
            loadLock.unlock();
        }

        return libAvailable;
    }

    /**
     * finit runs only when the library is loaded. Clearing the flag afterwards makes later calls
     * return defaults and lets loadLibrary attempt a fresh load.
     */
    public void release() {
        if( libAvailable ) {
            helper.finit();
        }
        libAvailable = false;
    }

    public String getTextSectionHash( String packageName ) {
        // Starts as an empty string, not null, so callers get "" when the library is absent or the
        // call fails.
        String txtSectionHash = "";
        try {
            if( libAvailable ) {
                txtSectionHash = helper.getTextSectionHash( packageName );
            }
        } catch( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return txtSectionHash;
    }

    public String[] getNetworkAddresses()throws InterruptedException {
        String[] response = null;

        try {
            // Only runs below AndroidVersion.Sdk.Required.VERSION. On that level or newer, null is
            // returned without calling native code.
            if( libAvailable && Build.VERSION.SDK_INT <
                    AndroidVersion.Sdk.Required.VERSION) {

                response = helper.getNetworkInfo();
            }
        } catch ( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }

        if( Thread.interrupted() ){
            LogHelper.logDebug( TAG, interruptMessage );
            throw new InterruptedException();
        }

        return response;
    }

    public String getConnections(ProfileConfig config) {
        String response = null;

        try {
            // Same SDK gate as getNetworkAddresses. The config must be non-null when the gate
            // passes, because its context is read for the native call.
            if( libAvailable && Build.VERSION.SDK_INT <
                    AndroidVersion.Sdk.Required.VERSION) {

                response = helper.getConnections(config.context);
            }
        } catch ( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }

        return response;
    }

    public String getRandomString( int i ) {
        String randomString = null;
        try {
            // A non-positive length returns null without calling native code.
            if ( libAvailable && i > 0 ) {
                randomString = helper.getRandomString( i );
            }
        } catch ( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return randomString;
    }

    public long getTamperCode( int i ) {
        // 0 doubles as the default for a missing library or a failed call.
        long tamperCode = 0;
        try {
            if ( libAvailable ) {
                tamperCode = helper.getTamperCode( i );
            }
        } catch ( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return tamperCode;
    }

    public long getAppTime( String packageName, boolean checkSystem ) {
        long appTime = 0;
        try {
            if ( libAvailable ) {
                appTime = helper.getAppTime( packageName, checkSystem );
            }
        } catch ( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return appTime;
    }

    public int waitUntilCancelled(){
        // -1 is returned when the library is absent or the call throws. Otherwise the helper's own
        // result is passed through.
        int result = -1;
        try {
            if( libAvailable ){
                result = helper.waitUntilCancelled();
            }
        } catch ( Throwable t ){
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return result;
    }

    public int cancelCollection() {
        int result = -1;
        try {
            if ( libAvailable ) {
                result = helper.cancel();
            }
        } catch ( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return result;
    }

    public String hashFile( final String filePath, HashAlgorithm hashType ) throws InterruptedException {
        String hash = null;
        try {
            // hashType is dereferenced only after the checks pass. A null hashType at that point
            // throws inside the try and is logged, and null is returned.
            if( libAvailable && PermissionUtils.isValidString( filePath )){
                hash = helper.hashFile( filePath, hashType.code );
            }
        } catch ( Throwable t ){
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }

        if( Thread.interrupted() ) {
            LogHelper.logDebug( TAG, interruptMessage );
            throw new InterruptedException();
        }

        return hash;
    }

    public String sha1Base32Encode( byte[] input ) {
        String result = null;
        try {
            // Unlike sha1HexEncode, an empty array is rejected here as well as null, and yields
            // null.
            if( libAvailable && null != input && 0 < input.length) {
                result = helper.sha1Base32Encode( input );
            }
        } catch( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return result;
    }

    public String md5Hash( final String input ) {
        String result = null;
        try {
            if( libAvailable && null != input ) {
                result = helper.md5( input );
            }
        } catch( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return result;
    }

    public String xorStrings( final String a, final String b ){
        String result = null;
        try {
            // Both strings must pass PermissionUtils.isValidString before the helper is called.
            // Otherwise the result is null.
            if( libAvailable &&
                    PermissionUtils.isValidString( b ) && PermissionUtils.isValidString( a ) ) {
                result = helper.xor( a, b );
            }
        } catch ( Throwable t ){
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
        return result;
    }

    public SelinuxMode getSelinuxMode() throws InterruptedException {
        SelinuxMode selinuxMode = null;
        try {
            if( libAvailable ) {
                int code = helper.getSelinuxMode();

                // Only codes 0 through 4 are used as enum ordinals. For example, code 2 selects
                // SelinuxMode.values()[2], while -1 or 7 leave the result null.
                if( 0 <= code && code <= 4) {
                    selinuxMode = SelinuxMode.values()[code];
                }
            }
        } catch ( Throwable t ){
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }

        if( Thread.interrupted() ) {
            LogHelper.logDebug( TAG, interruptMessage );
            throw new InterruptedException();
        }

        return selinuxMode;
    }

    /**
     * Reflects only the directory scan in checkLibDirectory, not whether the library actually
     * loaded.
     */
    public boolean isLibFilesFound() {
        return libFilesFound;
    }

    public boolean isLibAvailable(){
        return libAvailable;
    }

    /**
     * Exposes the raw helper. Calls made through it skip the availability gate and the exception
     * handling the wrapper methods give.
     */
    public NativeGathererHelper getHelper() {
        return helper;
    }

    public int getCpuCores() {
        // 0 means the count could not be obtained.
        int cpuCores = 0;
        try {
            if ( libAvailable ) {
                cpuCores = helper.getCpuCores();
            }
        } catch ( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }

        return cpuCores;
    }

    /**
     * Ignored when the library is not loaded. The level is passed through to native code
     * unchanged.
     */
    public void setInfoLogging( int level ) {
        try {
            if ( libAvailable ) {
                helper.setInfoLogging( level );
            }
        } catch ( Throwable t ) {
            LogHelper.logError( TAG, nativeErrorMessage, t );
        }
    }
}
