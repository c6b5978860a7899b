/*
 * Runnable that carries a file name, contents and Context to a background executor and, when run,
 * writes the contents through StringUtils.saveFileNow, replacing any existing file.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;

/**
 * Async FS writer
 */
final class FileWriteTask implements Runnable {
    private String filename;
    private String contents;
    private Context context;

    public FileWriteTask(String filename, String contents, Context context) {
        this.filename = filename;
        this.contents = contents;
        this.context = context;
    }

    @Override
    public final void run() {
        StringUtils.saveFileNow(filename, contents, context);
    }
}
