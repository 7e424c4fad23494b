package app.scanner.adapter;

import android.view.HapticFeedbackConstants;
import android.view.View;

import app.pdflist.PdfListFragment;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final FileListAdapter fragment;
    public final int position;

    public ItemLongClickListener(FileListAdapter fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        ((PdfListFragment) fragment.listener).startSelection(position);
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        return true;
    }
}
