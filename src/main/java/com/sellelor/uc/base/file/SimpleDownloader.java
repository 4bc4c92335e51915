package com.sellelor.uc.base.file;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the downloaders: fetches an address over HTTP, refuses files over the size limit and gives up on an address
 * once it has failed the recorded number of times.
 */
public abstract class SimpleDownloader implements Downloader {

    /** The largest file fetched, in bytes, until {@link #updateMaxFileSize} says otherwise. */
    protected int mMaxFileSize = 10 * 1024 * 1024;

    /** Addresses that failed and how many times they may count as tried. */
    private final Map<String, Integer> httpTriedTimes = new HashMap<>();

    private static final int MAX_TRIED_TIMES = 3;

    /** The body at the address, null when it can't be had. */
    protected abstract byte[] getFromHttp(String urlString);

    @Override
    public byte[] download(String urlString) {
        synchronized (httpTriedTimes) {
            Integer tried = httpTriedTimes.get(urlString);
            if (tried != null && tried >= MAX_TRIED_TIMES) {
                return null;
            }
        }
        return getFromHttp(urlString);
    }

    @Override
    public void updateMaxFileSize(int maxFileSize) {
        mMaxFileSize = maxFileSize;
    }

    /** Records the tries of an address; a success clears them. */
    protected void updateHttpTriedTimes(String urlString, int times, boolean success) {
        synchronized (httpTriedTimes) {
            if (success) {
                httpTriedTimes.remove(urlString);
            } else {
                httpTriedTimes.put(urlString, times);
            }
        }
    }

    /** A stream whose skip goes on until it has skipped all it was asked to, or the stream ends. */
    protected static class FlushedInputStream extends FilterInputStream {

        public FlushedInputStream(InputStream in) {
            super(in);
        }

        @Override
        public long skip(long n) throws IOException {
            long total = 0L;
            while (total < n) {
                long skipped = in.skip(n - total);
                if (skipped == 0L) {
                    if (read() < 0) {
                        break;
                    }
                    skipped = 1L;
                }
                total += skipped;
            }
            return total;
        }
    }
}
