package app.scanner.listeners;

import android.view.View;
import android.widget.Toast;

import com.xma.pdf.scanner.camera.scan.document.scanner.MyApplication;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;

import androidx.appcompat.app.AlertDialog;

public class ConfirmSaveFiltersClickListener implements View.OnClickListener {
    public final ActivityFilters filters;
    public final AlertDialog dialog;

    public ConfirmSaveFiltersClickListener(ActivityFilters from, AlertDialog dialog) {
        this.filters = from;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        filters.progressDialog.show();
        // The JPG save runs on the executor; the dialog, toast and finish are queued after it, and
        // a failed save keeps the screen.
        FiltersSaveJpgTask task = new FiltersSaveJpgTask(filters);
        MyApplication.executorService.execute(task);
        MyApplication.executorService.execute(() -> filters.runOnUiThread(() -> {
            if (filters.progressDialog.isShowing()) filters.progressDialog.dismiss();
            if (!task.saved) {
                Toast.makeText(filters, "Can not Save the Files...", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(filters, "Files Saved...", Toast.LENGTH_SHORT).show();
            filters.finish();
            filters.overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }));
        dialog.dismiss();
    }

}
