/*
 * Copies an InputStream into a file or reads it into a String, and closes the source stream when
 * done on every path shown. saveToPath clears any existing file at the path, creates the parent
 * directories and hands off to writeToFile, which copies in 1024-byte chunks. The text readers
 * decode through a BufferedReader and join the lines with nothing between them. I/O failures are
 * printed and swallowed, not thrown, so callers get an empty string or a partly written file
 * instead of an exception.
 */
package com.android.sns.sdk;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class StreamUtil {
    public static void saveToPath(InputStream source, String path) {
        try {
            File file = new File(path);
            // An existing file is deleted so a fresh empty one is created below, and mkdirs runs
            // before createNewFile so the parent directory exists.
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            writeToFile(source, file);
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(source);
        }
    }

    public static String readText(InputStream source) {
        return readTextWithEncoding(source, "UTF-8");
    }

    public static String readTextWithEncoding(InputStream source, String encoding) {
        try {
            // Lines are appended without their terminators, so "a\nb" comes back as "ab"; the
            // finally block closes both the reader and the source whatever the outcome.
            BufferedReader reader = new BufferedReader(new InputStreamReader(source, encoding), 8192);
            StringBuilder builder = new StringBuilder();
            try {
                String line = reader.readLine();
                while (line != null) {
                    builder.append(line);
                    line = reader.readLine();
                }
                return builder.toString();
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            } finally {
                closeQuietly(reader);
                closeQuietly(source);
            }
        } catch (UnsupportedEncodingException e2) {
            return readText(source);
        }
    }

    public static void writeToFile(InputStream source, File file) {
        FileOutputStream fileOutputStream = null;
        try {
            FileOutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = source.read(buffer);
                    // A read of 0 or -1 ends the copy; both streams are closed here on success and
                    // in each catch on failure.
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                closeQuietly(output);
                closeQuietly(source);
            } catch (FileNotFoundException e) {
                fileOutputStream = output;
                e.printStackTrace();
                closeQuietly(fileOutputStream);
                closeQuietly(source);
            } catch (IOException e2) {
                fileOutputStream = output;
                e2.printStackTrace();
                closeQuietly(fileOutputStream);
                closeQuietly(source);
            } catch (Throwable th2) {
                // the outer handler closes both streams and rethrows
                fileOutputStream = output;
                throw th2;
            }
        } catch (FileNotFoundException e3) {
            e3.printStackTrace();
            closeQuietly(fileOutputStream);
            closeQuietly(source);
        } catch (IOException e4) {
            e4.printStackTrace();
            closeQuietly(fileOutputStream);
            closeQuietly(source);
        } catch (Throwable th3) {
            closeQuietly(fileOutputStream);
            closeQuietly(source);
            throw th3;
        }
    }

    /**
     * Null-tolerant close that prints and swallows an IOException, so cleanup never replaces the
     * caller's own result with an exception.
     */
    private static void closeQuietly(Closeable target) {
        if (target != null) {
            try {
                target.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
