package app.scanner.adapter;

import android.content.Intent;
import android.view.View;

import app.model.FileEntry;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.MyPdfViewerActivity;

public class OpenViewerClickListener implements View.OnClickListener {
    public final FileListAdapter activity;
    public final FileEntry item;

    public OpenViewerClickListener(FileListAdapter activity, FileEntry item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MyPdfViewerActivity.class);
        // Uses the same extra key as ItemClickListener. Keep the two identical.
        intent.putExtra("pdf_file_url", item.file.getAbsolutePath());
        activity.context.startActivity(intent);
    }
}
