/*
 * Copies all bytes from one stream to another through buffered wrappers and returns the byte
 * count. Both streams are closed when the copy ends, and any failure is printed rather than
 * thrown.
 */
package com.cydelix.beauty.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtil {

    // buffer size used for reading and writing
    private static final int BUFFER_SIZE = 2048;
    
    private IOUtil() {
    }

    /**
     * The result counts the bytes handed to the output before any failure. On an exception the
     * trace is printed and that partial count is returned.
     */
    public static int copy(InputStream in, OutputStream out) {
        int count = 0;
        byte[] data = new byte[BUFFER_SIZE];
        BufferedInputStream input = new BufferedInputStream(in, BUFFER_SIZE);
        BufferedOutputStream output = new BufferedOutputStream(out, BUFFER_SIZE);
        int read;
        try {
            while ((read = input.read(data, 0, BUFFER_SIZE)) != -1) {
                output.write(data, 0, read);
                count += read;
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return count;
    }
}
