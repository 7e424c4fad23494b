package app.model;

public class FileInfo {
    public String name;
    public String mimeType;
    public String path;
    public boolean locked;
    public String previewPath;
    public boolean selected;
}
