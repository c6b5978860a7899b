/*
 * Diagnostic helpers that log memory figures, check for an emulator and print the app's signing
 * key hashes.
 */
package com.galberio.mobile.android.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.galberio.mobile.constants.AppValues;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DebugUtils {

	public static void sliceStringToOutput(String textToSlice){
	}
	
	/**
	 * Logs available memory, the low-memory flag and the threshold, tagged with the calling
	 * context's class name.
	 */
	public static void getMemoryInfo(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		Log.i(context.getClass().getSimpleName(), " memoryInfo.availMem " + memoryInfo.availMem + "\n");
		Log.i(context.getClass().getSimpleName(), " memoryInfo.lowMemory " + memoryInfo.lowMemory + "\n");
		Log.i(context.getClass().getSimpleName(), " memoryInfo.threshold " + memoryInfo.threshold + "\n");
	}

	
	/**
	 * A network operator named "Android" is taken as the sign of an emulator.
	 */
	public static boolean isEmulator(Context context){
		 TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	        String networkOperator = tm.getNetworkOperatorName();
	        if ("Android".equals(networkOperator)) {
	            return true;
	        }
	        return false;
	}
	
	/**
	 * For each signature of the package named AppValues.APP_NAME, logs the URL-safe Base64 of its
	 * SHA-1 digest at error level. A missing package or digest algorithm produces no output.
	 */
	public static void dumpKeyHash(Context context) {
	    try {
	        PackageInfo info = context.getPackageManager().getPackageInfo(
	                AppValues.APP_NAME, 
	                PackageManager.GET_SIGNATURES);
	        for (Signature signature : info.signatures) {
	            // A new digest for each signature keeps each hash independent of the previous one.
	            MessageDigest md = MessageDigest.getInstance("SHA");
	            md.update(signature.toByteArray());
	            Log.e("MY KEY HASH:", Base64.encodeToString(md.digest(), Base64.URL_SAFE));
	        }
	    } catch (PackageManager.NameNotFoundException e) {

	    } catch (NoSuchAlgorithmException e) {

	    }
	}
	
	
}
