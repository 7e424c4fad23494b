/*
 * Pairs a File with a boolean deleteOnExit flag. Both fields are public and can also be reached
 * through the getters and the setter.
 */
package app.model;

import java.io.File;

public class FileEntry {
    public File file;
    public boolean deleteOnExit;

    /**
     * The no-argument constructor leaves file null and deleteOnExit false until they are assigned
     * directly.
     */
    public FileEntry() {
    }

    public FileEntry(File file, boolean deleteOnExit) {
        this.file = file;
        this.deleteOnExit = deleteOnExit;
    }

    public File getFile() {
        return file;
    }

    public boolean isDeleteOnExit() {
        return deleteOnExit;
    }

    public void setDeleteOnExit(boolean deleteOnExit) {
        this.deleteOnExit = deleteOnExit;
    }

}
