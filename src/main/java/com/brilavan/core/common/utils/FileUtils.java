/*
 * Appends UTF-8 text to a file named by path, making any missing parent folders first; write
 * failures are logged, not thrown.
 */
package com.brilavan.core.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the game SDK.
 */
public class FileUtils {

    /**
     * Appends the text to the file, creating it and its folder when missing.
     */
    public static void writeFile(String path, String content) {
        File file = new File(path);
        File dir = file.getParentFile();
        // A bare file name has no parent, so dir is null and no folder is made.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The true flag opens in append mode, so each call adds to the end; try-with-resources
        // closes the stream even when write throws.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger2.error("FileUtils", "writeFile " + path + ": " + e);
        }
    }
}
