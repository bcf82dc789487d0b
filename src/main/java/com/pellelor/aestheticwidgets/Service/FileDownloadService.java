/*
 * Runs one DownloadRequest on a new thread. It streams the URL into destFile, posts percent
 * progress, can unzip the file into extractDir, and then posts either success or failure. The
 * request and listener fields must be set before start, which copies them. Changes made after
 * start do not affect a download already running.
 */
package com.pellelor.aestheticwidgets.Service;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads one file on a worker thread and can unzip it afterwards. Every status callback is
 * posted through the handler given to the FileDownloader.
 */
public class FileDownloadService {

    public interface OnDownloadStatusListener {
        void onDownloadStart();

        void onProgress(int percent);

        void onFailed();

        void onDownloadSuccess();
    }

    public static class DownloadRequest {
        public final String url;
        public final String destFile;
        /** Unzip destFile into extractDir once it is downloaded. */
        public boolean extract;
        /**
         * This flag is read only when extract is true, and only after the unzip has succeeded.
         */
        public boolean deleteAfterExtract;
        /**
         * This value must be set when extract is true. new File(null) throws, which ends as
         * onFailed.
         */
        public String extractDir;

        public DownloadRequest(String url, String destFile) {
            this.url = url;
            this.destFile = destFile;
        }
    }

    public static class FileDownloader {
        public final Handler callbackHandler;
        public DownloadRequest request;
        public OnDownloadStatusListener listener;

        public FileDownloader(Handler callbackHandler) {
            this.callbackHandler = callbackHandler;
        }

        public void start(Context context) {
            // These snapshots keep the worker on the values that were set when start was called.
            final DownloadRequest req = request;
            final OnDownloadStatusListener l = listener;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // onDownloadStart is posted before connecting, so it arrives even when the
                    // connection then fails.
                    callbackHandler.post(l::onDownloadStart);
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(req.url).openConnection();
                        int code = connection.getResponseCode();
                        // Any status outside 200–299 fails. For example, 304 / 100 = 3, so it
                        // throws.
                        if (code / 100 != 2) {
                            connection.disconnect();
                            throw new Exception("HTTP " + code);
                        }
                        // The length is -1 when the server does not send one. In that case no
                        // progress is posted.
                        long total = connection.getContentLengthLong();
                        File dest = new File(req.destFile);
                        if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
                        try (InputStream in = new BufferedInputStream(connection.getInputStream());
                             OutputStream out = new FileOutputStream(dest)) {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int lastPercent = -1;
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                if (total > 0) {
                                    // The percent is computed in long before the cast. For
                                    // example, 4096 bytes of 10000 gives 40. A value is posted
                                    // only when it changes, so at most 101 updates go out.
                                    final int percent = (int) (done * 100 / total);
                                    if (percent != lastPercent) {
                                        lastPercent = percent;
                                        callbackHandler.post(() -> l.onProgress(percent));
                                    }
                                }
                            }
                        } finally {
                            // The connection is closed in finally, whether the copy ends normally
                            // or throws.
                            connection.disconnect();
                        }
                        // The unzip runs only after the streams are closed, so the archive on disk
                        // is complete.
                        if (req.extract) {
                            unzip(dest, new File(req.extractDir));
                            if (req.deleteAfterExtract) dest.delete();
                        }
                        callbackHandler.post(l::onDownloadSuccess);
                    } catch (Exception e) {
                        // Any exception lands here, including HTTP errors, I/O errors and the zip
                        // path check. A partly written destFile stays on disk.
                        callbackHandler.post(l::onFailed);
                    }
                }
            }).start();
        }

        /**
         * Reads the entries in stream order and writes each one under targetDir. Existing files
         * are overwritten. Each in.read returns only the current entry's bytes until -1.
         */
        static void unzip(File zip, File targetDir) throws Exception {
            try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)))) {
                byte[] buffer = new byte[8192];
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    File out = new File(targetDir, entry.getName());
                    String base = targetDir.getCanonicalPath();
                    String outPath = out.getCanonicalPath();
                    // Both paths are canonical, so an entry "../x" resolves outside base and
                    // throws. Requiring base plus a separator stops "/data/out2" from passing for
                    // base "/data/out".
                    if (!outPath.equals(base) && !outPath.startsWith(base + File.separator)) {
                        throw new Exception("Zip entry outside target folder: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // Parent folders are created here, because an entry's directory entry may come
                    // later in the archive or be absent.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) os.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
