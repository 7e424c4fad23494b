package app.scanner.adapter;

import android.view.View;

import app.model.FileEntry;
import app.pdflist.PdfListFragment;

import java.util.ArrayList;

public class DeleteClickListener implements View.OnClickListener {
    public final FileListAdapter fragment;
    public final FileEntry item;

    public DeleteClickListener(FileListAdapter fragment, FileEntry item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Wraps the single entry in a list so it takes the same path as a multi-file delete.
        PdfListFragment pdfListFragment = (PdfListFragment) fragment.listener;
        FileEntry item2 = item;
        ArrayList<FileEntry> files = new ArrayList<>();
        files.add(item2);
        pdfListFragment.deletePdfs(files);
    }
}
