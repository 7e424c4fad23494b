/*
 * Deletes one image-list entry on click: it casts the adapter's listener to the main screen
 * activity and hands it a new one-element list holding the item captured at bind time.
 */
package app.scanner.adapter;

import android.view.View;

import app.model.FileInfo;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import java.util.ArrayList;

public class DeleteClickListener2 implements View.OnClickListener {
    private final ImageListAdapter adapter;
    private final FileInfo item;

    public DeleteClickListener2(ImageListAdapter adapter, FileInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityMainScreen screen = (ActivityMainScreen) adapter.listener;
        ArrayList<FileInfo> list = new ArrayList<>();
        list.add(item);
        screen.deleteFiles(list);
    }
}
