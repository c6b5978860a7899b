/*
 * Works out at construction whether data collection is on by default, and keeps that flag beside a
 * delegate that is passed in. The lookup order is a stored shared preference, then the app
 * manifest's meta-data, then a default of true.
 */
package firebase.datacollection;

import app.core.event.Tagged;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionConfig
{
    public final Tagged delegate;
    public final boolean dataCollectionEnabled;
    
    public DataCollectionConfig(final Context target, final String anObject, final Tagged delegate) {
        // Preferences are read through device-protected storage, so the lookup also works before
        // the user unlocks the device. The file name adds the given string to a fixed prefix, so
        // each distinct string gets its own preferences file.
        final Context t = target.createDeviceProtectedStorageContext();
        final SharedPreferences sharedPreferences = t.getSharedPreferences("com.google.firebase.common.prefs:" + anObject, 0);
        this.delegate = delegate;
        boolean firebaseDataCollectionDefaultEnabled = true;
        // A stored preference takes precedence over the manifest meta-data flag.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            firebaseDataCollectionDefaultEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        else {
            try {
                final PackageManager packageManager = t.getPackageManager();
                if (packageManager != null) {
                    final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(t.getPackageName(), 128);
                    if (applicationInfo != null) {
                        final BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            firebaseDataCollectionDefaultEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            }
            catch (PackageManager.NameNotFoundException ex) {}
        }
        this.dataCollectionEnabled = firebaseDataCollectionDefaultEnabled;
    }
}
