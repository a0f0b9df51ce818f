/*
 * Write-only request body. A caller builds a FileDate and a Storage, attaches both to the outer
 * object with the setters, and the object is then serialized. There are no getters anywhere in it,
 * so nothing reads the values back through these classes.
 */
package com.torvodor.yoop.zdb.model;

/**
 * JSON body of an upload to the picture file server: the file itself and where it is stored.
 */
public class FileUploadRequest {
    /**
     * Stays null until setFile is called; the same holds for storage and setStorage.
     */
    private FileDate file;
    private Storage storage;

    public void setFile(FileDate file) {
        this.file = file;
    }

    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    /**
     * The picture: its data in the given format (e.g. "hex"), its name, whether it is private and
     * the thumbnail sizes to make ("240x240;450x450").
     */
    public static class FileDate {
        /**
         * Holds the file contents already encoded as text in the named format; no encoding is done
         * here.
         */
        private String data;
        private String format;
        private String name;
        /**
         * Defaults to false when setPrivacy is never called.
         */
        private boolean privacy;
        private String thumbnails;

        public void setData(String data) {
            this.data = data;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrivacy(boolean privacy) {
            this.privacy = privacy;
        }

        public void setThumbnails(String thumbnails) {
            this.thumbnails = thumbnails;
        }
    }

    /**
     * The owner of the stored file and its signature.
     */
    public static class Storage {
        private String owner;
        private String sign;

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
