/*
 * Share handler for an image-list row: it builds a File from the bound item's stored path and
 * passes it, with the main screen's context, to DocumentUtils.shareFile.
 */
package app.scanner.adapter;

import android.view.View;

import app.model.FileInfo;
import app.util.DocumentUtils;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    private final ImageListAdapter adapter;
    private final FileInfo item;

    public ShareClickListener(ImageListAdapter adapter, FileInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityMainScreen screen = (ActivityMainScreen) adapter.listener;
        File file = new File(item.getFilePath());
        DocumentUtils.shareFile(screen.context, file);
    }
}
