/*
 * Opens the file path given in the "pdf_file_url" extra, puts the file's name in the title and
 * renders the file in a PDFView.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pdfview.PDFView;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import java.io.File;

/**
 * Shows the PDF of the "pdf_file_url" extra, page below page.
 */
public class MyPdfViewerActivity extends AppCompatActivity {
    public PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        // The extra is read as a plain file path, not a URI; new File throws NullPointerException
        // when the extra is absent.
        File file = new File(getIntent().getStringExtra("pdf_file_url"));
        ((TextView) findViewById(R.id.titleText)).setText(file.getName());
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        pdfView = findViewById(R.id.pdfView);
        pdfView.fromFile(file).show();
    }
}
