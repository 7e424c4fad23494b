/*
 * Long-click handler for an image row: it forwards the bind-time position to the main screen's
 * onItemLongClick, gives long-press haptic feedback, and returns true so no click follows.
 */
package app.scanner.adapter;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

public class ItemLongClickListener2 implements View.OnLongClickListener {
    private final ImageListAdapter adapter;
    private final int position;

    public ItemLongClickListener2(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        ((ActivityMainScreen) adapter.listener).onItemLongClick(position);
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        return true;
    }
}
