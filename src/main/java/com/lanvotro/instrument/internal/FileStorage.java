/*
 * Declares string-file operations keyed by a directory name and a file name, so the storage
 * backend sits behind one interface.
 */
package com.lanvotro.instrument.internal;

import java.util.List;

public interface FileStorage {
    void writeFile(String directory, String fileName, String data);
    String readFile(String directory, String fileName);
    boolean directoryExists(String directory);
    void deleteDirectory(String directory);
    List<String> listFiles(String directory);
    void deleteFile(String directory, String fileName);
    boolean fileExists(String directory, String fileName);
}
