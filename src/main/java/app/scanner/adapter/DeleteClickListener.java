/*
 * Deletes one file entry when its delete control is clicked: the adapter's listener is cast to
 * PdfListFragment and given a one-item list through deletePdfs, the same path a multi-file delete
 * takes.
 */
package app.scanner.adapter;

import android.view.View;

import app.model.FileEntry;
import app.pdflist.PdfListFragment;

import java.util.ArrayList;

public class DeleteClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileEntry item;

    public DeleteClickListener(FileListAdapter adapter, FileEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PdfListFragment pdfListFragment = (PdfListFragment) adapter.listener;
        ArrayList<FileEntry> files = new ArrayList<>();
        files.add(item);
        pdfListFragment.deletePdfs(files);
    }
}
