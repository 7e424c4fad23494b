/*
 * Orders File objects by last-modified time, earliest first; both arguments must be Files, or the
 * casts throw ClassCastException.
 */
package app.scanner.listeners;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator {
    public FileDateComparator(ActivityImageSelected selected) {
    }

    @Override
    public int compare(Object object1, Object object2) {
        File file1 = (File) object1;
        File file2 = (File) object2;

        // Comparing the two values rather than subtracting them keeps the long timestamps from
        // overflowing an int result.
        if (file1.lastModified() < file2.lastModified()) {
            return -1;
        } else if (file1.lastModified() > file2.lastModified()) {
            return 1;
        }
        return 0;
    }
}
