/*
 * Robolectric tests for the PDF list fragment that the main screen opens. show() writes each PDF
 * with a matching JPG thumbnail, builds the main activity, waits for its background loading, then
 * taps the file-manager button and fetches the fragment by its "pdfList" tag. rows() reads the
 * laid-out RecyclerView children keyed by the text they show, and both() sets these beside the
 * main screen adapter's items, so a rename or delete can be checked in both places. Started
 * activities are read back from the application shadow one at a time.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.MyPdfViewerActivity;

import app.model.FileInfo;
import app.pdflist.PdfListFragment;
import app.prefs.AdConfig;
import ui.material.util.MaterialUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Date;
import java.util.TreeMap;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class PdfListTest {
    /**
     * These are resolved when JUnit builds the test instance, which happens before setUp runs
     * reset().
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final File dir = MaterialUtils.getPicturesDirectory(app);
    private final File thumbs = MaterialUtils.getThumbsDirectory(app);
    private ActivityMainScreen main;
    private PdfListFragment list;

    @Before
    public void setUp() {
        // Static state such as AppPreferences, AdConfig flags and FileProvider roots survives
        // between tests under Robolectric, so every test starts from here.
        TestSupport.reset();
    }

    /** Saves the PDFs with their thumbnails, then opens the PDF list from the main screen. */
    private void show(String... names) throws Exception {
        for (String name : names) {
            // The thumbnail name swaps ".pdf" for ".jpg": "a_pdf.pdf" has no other ".pdf", so it
            // becomes "a_pdf.jpg", the file the rename test expects to move.
            TestSupport.writePdf(new File(dir, name), TestSupport.RED);
            TestSupport.writeJpg(new File(thumbs, name.replace(".pdf", ".jpg")), 8, 8, TestSupport.RED);
        }
        // setup() takes the activity through create, start and resume. drain() then waits for the
        // executor work and for what it posted back, so the main adapter is filled before the list
        // opens.
        main = Robolectric.buildActivity(ActivityMainScreen.class).setup().get();
        TestSupport.drain();
        main.findViewById(R.id.fileManagerButton).performClick();
        list = (PdfListFragment) main.getSupportFragmentManager().findFragmentByTag("pdfList");
    }

    /** The rows shown, by name. */
    private TreeMap<String, View> rows() {
        // Pending main-thread work, such as adapter updates after a rename or delete, must run
        // first or the rows would be stale.
        TestSupport.idle();
        TreeMap<String, View> rows = new TreeMap<>();
        RecyclerView view = list.binding.recyclerView;
        for (int i = 0; i < view.getChildCount(); i++) {
            // Only attached children are read. The TreeMap sorts rows by name, so names() prints
            // them alphabetically, for example "[a.pdf, b.pdf]". Two rows with the same name would
            // collapse into one.
            rows.put(((TextView) view.getChildAt(i).findViewById(R.id.fileName)).getText().toString(), view.getChildAt(i));
        }
        return rows;
    }

    private View row(String name) {
        return rows().get(name);
    }

    private String names() {
        return rows().keySet().toString();
    }

    /** The PDF list's rows, then the main screen's. */
    private String both() {
        TreeSet<String> names = new TreeSet<>();
        // The main screen's items go into a TreeSet, so the result reads like "[b.pdf, c.pdf]
        // [b.pdf, c.pdf]": the list's rows first, then the main adapter's names.
        for (FileInfo info : main.adapter.allItems) {
            names.add(info.getName());
        }
        return names() + " " + names;
    }

    private void dialog(int id) {
        // Clicks a view inside the dialog shown most recently, which is the one the last tap
        // opened.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private Intent next() {
        // Each call consumes one started intent and returns null when none is queued, as
        // selectionRules checks.
        return shadowOf(app).getNextStartedActivity();
    }

    private Uri uri(String name) {
        // Builds the content URI the app is expected to share, using the authority of the package
        // name plus ".provider".
        return FileProvider.getUriForFile(app, app.getPackageName() + ".provider", new File(dir, name));
    }

    private void action(int id) {
        // Runs the menu item's handler as if it were tapped. This needs an action mode started by
        // a long-click, otherwise actionMode is null.
        list.actionMode.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void listShowsEveryPdfWithNameAndDateOrTheEmptyImage() throws Exception {
        // With no PDFs written, the list is empty and the placeholder image is shown.
        show();
        assertEquals(View.VISIBLE, list.binding.imageView.getVisibility());
        assertEquals("[]", names());

        // b.pdf sits in a sibling "other" folder, and photo.jpg sits in the pictures folder
        // itself. The assertions show that the first is listed and the JPG is not.
        File other = TestSupport.writePdf(new File(dir.getParentFile(), "other/b.pdf"), TestSupport.RED);
        TestSupport.writeJpg(new File(dir, "photo.jpg"), 8, 8, TestSupport.RED);
        show("a.pdf");
        assertEquals(View.GONE, list.binding.imageView.getVisibility());
        assertEquals("[a.pdf, b.pdf]", names());
        // The date row shows the part of Date.toString for the file's modification time that comes
        // before "GMT".
        assertEquals(new Date(other.lastModified()).toString().split("GMT")[0],
                ((TextView) row("b.pdf").findViewById(R.id.createDate)).getText().toString());

        SwipeRefreshLayout refresh = list.binding.refreshLayout;
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        assertFalse(refresh.isRefreshing());
        assertEquals("[a.pdf, b.pdf]", names());
    }

    @Test
    public void rowTapOpensTheViewer() throws Exception {
        show("a.pdf");
        // Tapping a row starts the viewer with the PDF's absolute path in the "pdf_file_url"
        // extra.
        row("a.pdf").performClick();
        Intent intent = next();
        assertEquals(MyPdfViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(new File(dir, "a.pdf").getAbsolutePath(), intent.getStringExtra("pdf_file_url"));
    }

    @Test
    public void renameRefusesAnExistingNameThenRenamesFileAndThumbnail() throws Exception {
        show("a_pdf.pdf", "b.pdf");
        row("a_pdf.pdf").findViewById(R.id.editFileName).performClick();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.newFileName);
        // The rename dialog starts with the name without its extension.
        assertEquals("a_pdf", input.getText().toString());
        // The padding is expected not to matter: " b " is refused because b.pdf exists, and
        // a_pdf.pdf stays.
        input.setText(" b ");
        dialog(R.id.Rename);
        assertEquals("File Already Exist with this Name", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "a_pdf.pdf").exists());

        // The second attempt uses a new name, so the PDF and its thumbnail both move, and both
        // lists are expected to show the new name.
        row("a_pdf.pdf").findViewById(R.id.editFileName).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.newFileName)).setText("c");
        dialog(R.id.Rename);
        assertFalse(new File(dir, "a_pdf.pdf").exists() || new File(thumbs, "a_pdf.jpg").exists());
        assertTrue(new File(dir, "c.pdf").exists() && new File(thumbs, "c.jpg").exists());
        assertEquals("[b.pdf, c.pdf] [b.pdf, c.pdf]", both());
    }

    @Test
    public void deleteAsksThenDeletesFileAndThumbnail() throws Exception {
        // reset() set every AdConfig boolean to false, so the ad flags must be set before show()
        // for the delete dialog to show its ad placeholder.
        AdConfig.nativeEnabled = true;
        AdConfig.deleteNativeEnabled = true;
        show("a.pdf", "b.pdf");
        row("a.pdf").findViewById(R.id.deleteFile).performClick();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.fl_adplaceholder).getVisibility());
        // No only closes the dialog and keeps the file.
        dialog(R.id.No);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(dir, "a.pdf").exists());

        row("a.pdf").findViewById(R.id.deleteFile).performClick();
        // Yes removes the PDF and its thumbnail, updates both lists, and posts a snackbar on the
        // main activity.
        dialog(R.id.Yes);
        assertFalse(new File(dir, "a.pdf").exists() || new File(thumbs, "a.jpg").exists());
        assertEquals("[b.pdf] [b.pdf]", both());
        TextView snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Record(s) Deleted", snackbar.getText().toString());
    }

    @Test
    public void exportOpensTheShareChooser() throws Exception {
        show("a.pdf");
        // The share button wraps an ACTION_SEND intent in a chooser, and that intent's stream is
        // the FileProvider URI.
        row("a.pdf").findViewById(R.id.share).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(uri("a.pdf"), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void actionModeSharesOneOrSeveralAndDeletesThroughTheDialog() throws Exception {
        show("a.pdf", "b.pdf", "c.pdf");
        // A long-click starts the action mode with that row selected. Sharing a single selection
        // uses ACTION_SEND and ends the mode.
        row("a.pdf").performLongClick();
        action(R.id.action_share);
        Intent one = next();
        assertEquals(Intent.ACTION_SEND, one.getAction());
        assertEquals(uri("a.pdf"), one.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(list.actionMode);

        // Inside the action mode a tap adds a row to the selection instead of opening it. Two
        // selected rows share as ACTION_SEND_MULTIPLE, in list order a then c.
        row("a.pdf").performLongClick();
        row("c.pdf").performClick();
        action(R.id.action_share);
        Intent several = next();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, several.getAction());
        assertEquals("[" + uri("a.pdf") + ", " + uri("c.pdf") + "]",
                several.getParcelableArrayListExtra(Intent.EXTRA_STREAM).toString());

        row("b.pdf").performLongClick();
        row("c.pdf").performClick();
        // The delete action closes the action mode before its confirmation dialog, and Yes removes
        // b and c.
        action(R.id.action_delete);
        assertNull(list.actionMode);
        dialog(R.id.Yes);
        assertEquals("[a.pdf] [a.pdf]", both());
    }

    @Test
    public void selectionRules() throws Exception {
        show("a.pdf", "b.pdf", "c.pdf");
        row("a.pdf").performLongClick();
        // The action mode's title is the number of selected rows.
        assertEquals("1", list.actionMode.getTitle());
        // Tapping the only selected row clears the selection and ends the mode without opening the
        // viewer. The next tap opens it as usual.
        row("a.pdf").performClick();
        assertNull(list.actionMode);
        assertNull(next());
        row("a.pdf").performClick();
        assertEquals(MyPdfViewerActivity.class.getName(), next().getComponent().getClassName());

        row("b.pdf").performLongClick();
        // Select all marks every row activated. Tapping c then drops it, so the count goes from 3
        // to 2 and a stays selected.
        action(R.id.action_select_all);
        assertEquals("3", list.actionMode.getTitle());
        assertTrue(row("c.pdf").isActivated());
        row("c.pdf").performClick();
        assertEquals("2", list.actionMode.getTitle());
        assertFalse(row("c.pdf").isActivated());
        assertTrue(row("a.pdf").isActivated());
    }
}
