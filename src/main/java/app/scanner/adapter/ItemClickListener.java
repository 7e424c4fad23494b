/*
 * Handles a tap on a file row. While selection mode is on, the tap toggles that row; otherwise it
 * opens the file at that position in MyPdfViewerActivity by absolute path.
 */
package app.scanner.adapter;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import app.pdflist.PdfListFragment;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.MyPdfViewerActivity;

import java.io.File;

public class ItemClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;

    public ItemClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PdfListFragment pdfListFragment = (PdfListFragment) adapter.listener;
        int position2 = position;
        // Selection mode is checked first, so taps never open files while rows are being picked.
        if (pdfListFragment.isSelectionActive) {
            pdfListFragment.toggleSelection(position2);
            return;
        }
        // The file is found by position in the fragment's pdfFiles, so the position must still
        // index that list.
        File file = new File(pdfListFragment.pdfFiles.get(position2).file.getAbsolutePath());
        FileProvider.getUriForFile(pdfListFragment.context, pdfListFragment.context.getPackageName() + ".provider", file);
        Intent intent = new Intent(pdfListFragment.context, MyPdfViewerActivity.class);
        // The viewer reads the path from the pdf_file_url extra.
        intent.putExtra("pdf_file_url", file.getAbsolutePath());
        pdfListFragment.context.startActivity(intent);
    }
}
