/*
 * Stores string files in named subdirectories of the app's private files directory, and reads,
 * lists, checks and deletes them. Each path resolves as files-dir/directory/fileName. Exceptions
 * are swallowed, so failures show up only as empty or false results.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContextFileStorage implements FileStorage {

    /**
     * Supplies getFilesDir for every path lookup, and is passed to StringUtils for the
     * whole-directory calls.
     */
    private final Context context;

    public ContextFileStorage(Context context) {
        this.context = context;
    }

    @Override
    public void writeFile(String directory, String fileName, String data) {
        FileOutputStream stream = null;
        try {
            File parentDir = new File(context.getFilesDir(), directory);
            if (!parentDir.exists()) {
                parentDir.mkdir();
            }
            File file = new File(parentDir, fileName);
            stream = new FileOutputStream(file);
            stream.write(data.getBytes());
            stream.close();
        } catch (Exception ignored) {
        } finally {
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public String readFile(String directory, String fileName) {
        String line;
        String fileContents = "";
        BufferedReader stream = null;
        try {
            File file = new File(new File(context.getFilesDir(), directory), fileName);
            if (file.exists()) {
                stream = new BufferedReader(new FileReader(file));
                StringBuilder content = new StringBuilder();
                // Read raw characters so line breaks are kept exactly as written.
                char[] buffer = new char[8192];
                int count;
                while ((count = stream.read(buffer)) != -1) {
                    content.append(buffer, 0, count);
                }
                fileContents = content.toString();
            }
        } catch (Exception ignored) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return fileContents;
    }

    @Override
    public List<String> listFiles(String directory) {
        List<String> fileNames = new ArrayList<>();
        try {
            File dir = new File(context.getFilesDir(), directory);
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        fileNames.add(f.getName());
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return fileNames;
    }

    @Override
    public boolean directoryExists(String directory) {
        return StringUtils.fileExists(directory, context);
    }

    @Override
    public void deleteDirectory(String directory) {
        StringUtils.deleteFile(directory, context);
    }

    @Override
    public void deleteFile(String directory, String fileName) {
        try {
            File dir = new File(context.getFilesDir(), directory);
            File file = new File(dir, fileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean fileExists(String directory, String fileName) {
        File dir = new File(context.getFilesDir(), directory);
        File file = new File(dir, fileName);
        return file.exists();
    }
}
