/*
 * On confirm, shows the filter screen's progress dialog and runs a FiltersSavePdfTask on the
 * shared executor. It then asks ActivityFilters to report the outcome from the task's saved flag
 * and closes the confirm dialog.
 */
package app.scanner.listeners;

import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.MyApplication;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;

import androidx.appcompat.app.AlertDialog;

public class SaveFiltersClickListener implements View.OnClickListener {

    public final ActivityFilters filters;
    public final AlertDialog dialog;

    public SaveFiltersClickListener(ActivityFilters from, AlertDialog dialog) {
        this.filters = from;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        filters.progressDialog.show();
        // The PDF save runs on the executor; its outcome is told once it has run.
        FiltersSavePdfTask task = new FiltersSavePdfTask(filters);
        MyApplication.executorService.execute(task);
        // The lambda reads task.saved each time it is called, so it sees the value the task sets,
        // not the value at queue time.
        ActivityFilters.reportSaveWhenDone(filters, () -> task.saved);
        // The confirm dialog closes at once and does not wait for the PDF to be written.
        dialog.dismiss();
    }

}
