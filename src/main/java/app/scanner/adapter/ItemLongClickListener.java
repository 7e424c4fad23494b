/*
 * A long press on a row starts selection mode at that position and gives haptic feedback.
 */
package app.scanner.adapter;

import android.view.HapticFeedbackConstants;
import android.view.View;

import app.pdflist.PdfListFragment;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final FileListAdapter adapter;
    public final int position;

    public ItemLongClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        ((PdfListFragment) adapter.listener).startSelection(position);
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}
