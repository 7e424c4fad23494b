/*
 * Handles a tap on an image-list row: in selection mode it toggles the row through the main
 * screen; otherwise it resolves the row's file from the filtered list and opens it in the PDF
 * viewer or the full image viewer, chosen by the path's last three characters.
 */
package app.scanner.adapter;

import android.content.Intent;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFullImageView;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.MyPdfViewerActivity;

import java.io.File;

public class OpenClickListener implements View.OnClickListener {
    private final ImageListAdapter adapter;
    private final int position;

    public OpenClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ActivityMainScreen screen = (ActivityMainScreen) adapter.listener;
        if (screen.selectionMode) {
            screen.toggleItemSelection(position);
        } else {
            // Stays null if the lookup throws; the empty extension then matches neither branch, so
            // file is never read while null.
            File file = null;
            String extension;
            try {
                // The position indexes the rows shown, which a search may have filtered.
                file = new File(adapter.filteredItems.get(position).getFilePath());
                // last three characters of the path decide which viewer opens it
                extension = file.getAbsolutePath().substring(file.getAbsolutePath().length() - 3);
            } catch (Exception e) {
                e.printStackTrace();
                // A row that can't be read opens nothing.
                extension = "";
            }
            // Matching is exact and case-sensitive: "/x/a.pdf" gives "pdf" and opens the PDF
            // viewer, while "/x/b.jpeg" gives "peg" and "A.PDF" gives "PDF", and both open
            // nothing.
            if (extension.equals("pdf")) {
                Intent intent = new Intent(screen, MyPdfViewerActivity.class);
                intent.putExtra("pdf_file_url", file.getAbsolutePath());
                screen.startActivity(intent);
            }
            if (extension.equals("jpg")) {
                Intent intent = new Intent(screen, ActivityFullImageView.class);
                intent.putExtra("jpg_file_path", file.getAbsolutePath());
                screen.startActivity(intent);
            }
        }
    }
}
