/*
 * Writes each page in AdConfig.pages as a JPEG into the directory from
 * MaterialUtils.getPicturesDirectory, then clears the selection and the captured files. saved is
 * set true before the loop and drops to false when any page's write throws. With no pages the task
 * does nothing and saved keeps its earlier value.
 */
package app.scanner.listeners;

import android.graphics.Bitmap;

import app.prefs.AdConfig;
import ui.material.util.MaterialUtils;
import app.util.PreferenceUtils;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;

public class FiltersSaveJpgTask implements Runnable {
    public final ActivityFilters filters;
    /** Set when every page is written. */
    public boolean saved;

    public FiltersSaveJpgTask(ActivityFilters filters) {
        this.filters = filters;
    }

    @Override
    public void run() {
        String timeStamp;
        String fileName;
        File imageFile;
        FileOutputStream out;
        if (AdConfig.pages.size() > 0) {
            saved = true;
            for (int index = 0; index < AdConfig.pages.size(); index++) {
                // The loop index goes into the name, so pages stamped in the same second still
                // differ, for example "IMG 0 …" and "IMG 1 …".
                timeStamp = "IMG " + index + " " + DateFormat.getDateTimeInstance().format(new Date());
                fileName = PreferenceUtils.createFileName(timeStamp, ".jpg");
                imageFile = new File(MaterialUtils.getPicturesDirectory(filters), fileName);
                Bitmap photo = null;
                try {
                    photo = AdConfig.pages.get(index).bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A page that fails to write is logged and skipped, and the save reported failed;
                // the loop goes on with the rest.
                try {
                    out = new FileOutputStream(imageFile);
                    // Quality 100 is the highest JPEG quality setting.
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    saved = false;
                }
            }
            // Cleanup runs even when some pages failed, so read saved after run returns to tell
            // whether every page was written.
            AdConfig.selected.clear();
            MaterialUtils.clearCapturedFiles(filters);
        }
    }
}
