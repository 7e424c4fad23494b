/*
 * Opens the row's file in MyPdfViewerActivity: its absolute path goes into the pdf_file_url extra,
 * and the activity is started from the adapter's context.
 */
package app.scanner.adapter;

import android.content.Intent;
import android.view.View;

import app.model.FileEntry;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.MyPdfViewerActivity;

public class OpenViewerClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileEntry item;

    public OpenViewerClickListener(FileListAdapter adapter, FileEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MyPdfViewerActivity.class);
        intent.putExtra("pdf_file_url", item.file.getAbsolutePath());
        adapter.context.startActivity(intent);
    }
}
