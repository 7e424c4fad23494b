package app.scanner.adapter;

import android.view.View;
import android.widget.Toast;

import app.model.FileEntry;
import app.pdflist.PdfListFragment;
import app.util.DocumentUtils;

import java.io.File;

public class ExportClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileEntry item;

    public ExportClickListener(FileListAdapter adapter, FileEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Assumes the adapter's listener is a PdfListFragment. Any exception from the export call
        // is printed and told in a toast, so a failed export never crashes the click.
        PdfListFragment pdfListFragment = (PdfListFragment) adapter.listener;
        try {
            DocumentUtils.shareFile(pdfListFragment.context, new File(item.file.getAbsolutePath()));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(pdfListFragment.context, "Can not Share the File...", Toast.LENGTH_SHORT).show();
        }
    }
}
