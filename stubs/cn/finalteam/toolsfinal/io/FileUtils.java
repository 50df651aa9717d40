// Stand-in for ToolsFinal's io.FileUtils (cn.finalteam.toolsfinal.io), not served by the registry:
// reading, writing and emptying files (UTF-8), parent folders made as needed.
package cn.finalteam.toolsfinal.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtils {

    private FileUtils() {
    }

    public static String readFileToString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void write(File file, CharSequence data) throws IOException {
        write(file, data, false);
    }

    public static void write(File file, CharSequence data, boolean append) throws IOException {
        writeBytes(file, String.valueOf(data).getBytes(StandardCharsets.UTF_8), append);
    }

    public static void writeByteArrayToFile(File file, byte[] data) throws IOException {
        writeBytes(file, data, false);
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static void cleanDirectory(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException("Not a readable directory: " + directory);
        }
        IOException failure = null;
        for (File file : files) {
            if (file.isDirectory()) {
                try {
                    cleanDirectory(file);
                } catch (IOException e) {
                    failure = e;
                }
            }
            if (!file.delete()) {
                failure = new IOException("Unable to delete " + file);
            }
        }
        if (failure != null) {
            throw failure;
        }
    }

    private static void writeBytes(File file, byte[] data, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new FileNotFoundException("Unable to create " + parent);
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
        }
    }
}
