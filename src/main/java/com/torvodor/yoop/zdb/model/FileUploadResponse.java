/*
 * Read-only reply wrapper: callers take getObj() and then getStorageName(). obj starts null, so
 * check getObj() before calling into it.
 */
package com.torvodor.yoop.zdb.model;

/**
 * Answer of the picture file server to an upload; obj names the stored file.
 */
public class FileUploadResponse {
    private FileUploadResult obj;

    public FileUploadResult getObj() {
        return obj;
    }

    public static class FileUploadResult {
        /**
         * The stored file's path on the file server, to be sent as a picture url.
         */
        private String storageName;

        public String getStorageName() {
            return storageName;
        }
    }
}
