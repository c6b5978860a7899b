package com.zalviria.sdk;

import android.content.Context;

import java.io.File;

/**
 * Tells whether the device has room for what a study records.
 */
public class StorageChecker {
    private static final long MEGABYTE = 1024L * 1024L;
    private static File storageDir;

    Context context;

    /**
     * Makes sure the app's storage directory exists before a study starts writing to it.
     */
    public static void prepare(Context context) {
        storageDir = context.getFilesDir();
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdirs();
        }
    }

    /**
     * @param requiredMegabytes the space the study needs, in megabytes
     */
    public boolean hasSpace(int requiredMegabytes) {
        File dir = storageDir != null ? storageDir : context.getFilesDir();
        return dir.getUsableSpace() >= requiredMegabytes * MEGABYTE;
    }
}
