/*
 * Describes an image as either a resource ID or a URI, never both. fromPath turns a bare path into
 * a file URI, and the URI constructor percent-decodes file URIs whose path does not exist.
 */
package pdf.render.source;

import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

public final class ImageSource {
    public final Uri uri;
    public final Integer resourceId;
    public boolean valid;

    public ImageSource(int resource) {
        this.uri = null;
        this.resourceId = resource;
        this.valid = true;
    }

    public ImageSource(Uri uri) {
        String uriString = uri.toString();
        // A file URI whose path does not exist may still be percent-encoded
        if (uriString.startsWith("file:///") && !new File(uriString.substring(7)).exists()) {
            try {
                uri = Uri.parse(URLDecoder.decode(uriString, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        this.uri = uri;
        this.resourceId = null;
        this.valid = true;
    }

    public static ImageSource fromPath(String path) {
        Objects.requireNonNull(path, "Uri must not be null");
        if (!path.contains("://")) {
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            path = "file:///" + path;
        }
        return new ImageSource(Uri.parse(path));
    }
}
