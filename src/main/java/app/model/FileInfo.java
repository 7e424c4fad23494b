package app.model;

public class FileInfo {
    public String name;
    public String mimeType;
    public String path;
    public boolean locked;
    public String previewPath;
    public boolean selected;

    public String getName() {
        return name;
    }

    /**
     * The text the row shows under the name: the main screen stores the file's date in mimeType.
     */
    public String getPath() {
        return mimeType;
    }

    public String getFilePath() {
        return path;
    }

    /**
     * The path of the preview image: a PDF's thumbnail, or a JPG itself.
     */
    public String getExtension() {
        return previewPath;
    }

    public boolean isPdf() {
        return locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
