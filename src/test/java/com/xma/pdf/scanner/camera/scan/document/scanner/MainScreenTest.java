/*
 * Exercises the main screen's list of scanned files under Robolectric. setUp writes four files
 * with known preview sizes and timestamps, and start builds the activity and runs
 * TestSupport.drain before any row is touched. Rows are reached by forcing the RecyclerView
 * through a measure and layout pass. Each test then drives taps, long presses, dialogs and the
 * search view, and checks files on disk, the adapter's row count and the intents started. Search
 * filtering finishes off the test thread, so checks on filtered rows poll through awaitRows.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.*;

import app.prefs.*;
import app.scanner.adapter.ImageListAdapter;
import ui.material.util.MaterialUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;
    private File pics;
    private File thumbs;
    private ActivityController<ActivityMainScreen> controller;
    private ActivityMainScreen screen;

    /** Rows newest first: a.pdf, b.pdf (thumbnails 30 px wide), c.jpg, d.jpg (60 px). */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.reset();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        pics = MaterialUtils.getPicturesDirectory(app);
        thumbs = MaterialUtils.getThumbsDirectory(app);
        String[] names = {"a.pdf", "b.pdf", "c.jpg", "d.jpg"};
        for (int i = 0; i < 4; i++) {
            File file = new File(pics, names[i]);
            // The first two names become PDFs whose thumbnails swap "pdf" for "jpg" (a.pdf gets
            // thumbs/a.jpg, 30 px wide). The rest are 60 px images stored directly, so a preview's
            // width tells a thumbnail from the image itself.
            if (i < 2) {
                TestSupport.writePdf(file, TestSupport.RED);
                TestSupport.writeJpg(new File(thumbs, names[i].replace("pdf", "jpg")), 30, 40, TestSupport.RED);
            } else {
                TestSupport.writeJpg(file, 60, 80, TestSupport.BLUE);
            }
            // Times fall by one million ms per index, from 1,000,000,000,000 for a.pdf to
            // 997,000,000,000 for d.jpg. With rows sorted newest first, position i is therefore
            // names[i].
            file.setLastModified(1_000_000_000_000L - i * 1_000_000L);
        }
    }

    private void start() throws Exception {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(ActivityMainScreen.class).setup();
        screen = controller.get();
        TestSupport.drain();
    }

    private View row(int position) {
        RecyclerView list = screen.binding.fileList;
        // A 3000 px square gives room to lay out all four rows; findViewHolderForAdapterPosition
        // returns null for a position that has no laid-out holder. Measuring on every call picks
        // up rows changed since the last call.
        int size = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 3000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int previewWidth(View row) {
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getBitmap().getWidth();
    }

    private boolean has(File folder, String name) {
        return new File(folder, name).exists();
    }

    /**
     * Only the most recently shown dialog is searched, so the caller must have just opened the
     * dialog holding id.
     */
    private void click(int id) {
        getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void listShowsEachFileAndRescans() throws Exception {
        start();
        View pdf = row(0);
        View jpg = row(2);
        assertEquals("a.pdf", ((TextView) pdf.findViewById(R.id.fileName)).getText().toString());
        assertNotEquals("", ((TextView) pdf.findViewById(R.id.createDate)).getText().toString());
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.isPdf).getVisibility());
        assertEquals(View.GONE, jpg.findViewById(R.id.isPdf).getVisibility());
        assertEquals(30, previewWidth(pdf));
        assertEquals(60, previewWidth(jpg));
        // e.jpg appears only after the first scan. The pull-to-refresh listener is read from
        // SwipeRefreshLayout's private mListener field and called directly, so a count of 5 shows
        // that refreshing rescans the folder.
        TestSupport.writeJpg(new File(pics, "e.jpg"), 10, 10, TestSupport.RED);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(screen.swipeRefresh, "mListener")).onRefresh();
        assertEquals(5, screen.adapter.getItemCount());
        for (File file : pics.listFiles()) {
            file.delete();
        }
        // With the folder emptied, a refresh leaves zero rows and shows emptyContainer.
        screen.refreshFiles();
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(View.VISIBLE, screen.binding.emptyContainer.getVisibility());
    }

    @Test
    public void searchFiltersByNameIgnoringCase() throws Exception {
        start();
        // Upper-case "B.P" matching b.pdf alone is what shows that case is ignored.
        search("B.P", 1);
        assertEquals("b.pdf", screen.adapter.filteredItems.get(0).getName());
        search("", 4);
        // the filter's worker step leaves the rows shown alone until its results are published
        ImageListAdapter.ImageFilter filter = (ImageListAdapter.ImageFilter) screen.adapter.getFilter();
        // performFiltering runs here on the test thread, so the count stays 4 until publishResults
        // applies the result.
        var results = filter.performFiltering("c.j");
        assertEquals(4, screen.adapter.getItemCount());
        filter.publishResults("c.j", results);
        assertEquals(1, screen.adapter.getItemCount());
    }

    private void search(String query, int rows) throws InterruptedException {
        screen.searchBinding.searchView.setQuery(query, false);
        awaitRows(rows);
    }

    /** The filter runs on a thread of its own. */
    private void awaitRows(int count) throws InterruptedException {
        // Polls at most 200 times at 10 ms, about two seconds, idling the main thread each time.
        // The final assert reports the count actually reached.
        for (int i = 0; i < 200 && screen.adapter.getItemCount() != count; i++) {
            Thread.sleep(10);
            TestSupport.idle();
        }
        assertEquals(count, screen.adapter.getItemCount());
    }

    @Test
    public void openStartsTheViewerOfTheType() throws Exception {
        start();
        row(0).performClick();
        Intent pdf = shadowOf(app).getNextStartedActivity();
        assertEquals(MyPdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        // Row 0 is a.pdf, so the PDF viewer receives its path under pdf_file_url; row 3 is d.jpg
        // and goes to the image viewer under jpg_file_path.
        assertEquals(new File(pics, "a.pdf").getPath(), pdf.getStringExtra("pdf_file_url"));
        row(3).performClick();
        Intent jpg = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityFullImageView.class.getName(), jpg.getComponent().getClassName());
        assertEquals(new File(pics, "d.jpg").getPath(), jpg.getStringExtra("jpg_file_path"));
        // a row's tap from before a search that left fewer rows opens nothing
        View stale = row(3);
        // After filtering to one row, the view held for old position 3 no longer matches any row.
        search("B.P", 1);
        stale.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheFileThroughTheProvider() throws Exception {
        start();
        row(1).findViewById(R.id.share).performClick();
        // The started activity is a chooser wrapping the send intent in EXTRA_INTENT. Row 1 is
        // b.pdf, and its stream URI uses the package name plus ".provider" as authority.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/b.pdf"));
    }

    @Test
    public void renameMovesFileAndThumbnailAndRefusesClash() throws Exception {
        start();
        // "b" clashes with b.pdf: a toast appears and both a.pdf and its thumbnail stay. " report
        // " then yields report.pdf and thumbs/report.jpg, so surrounding spaces are dropped and
        // the extension kept. The renamed file also keeps its place at index 0.
        rename(0, "b");
        assertEquals("File Already Exist with this Name", ShadowToast.getTextOfLatestToast());
        assertTrue(has(pics, "a.pdf"));
        assertTrue(has(thumbs, "a.jpg"));
        rename(0, " report ");
        assertFalse(has(pics, "a.pdf"));
        assertFalse(has(thumbs, "a.jpg"));
        assertTrue(has(thumbs, "report.jpg"));
        assertEquals("report.pdf", screen.scannedFiles.get(0).getName());
        rename(3, "photo");
        assertEquals("photo.jpg", screen.scannedFiles.get(3).getName());
        assertTrue(has(pics, "photo.jpg"));
    }

    private void rename(int position, String name) {
        row(position).findViewById(R.id.editFileName).performClick();
        ((EditText) getLatestDialog().findViewById(R.id.newFileName)).setText(name);
        click(R.id.Rename);
        // The dialog must close both after a clash and after a rename that succeeds.
        assertFalse(getLatestDialog().isShowing());
    }

    @Test
    public void deleteAsksThenRemovesFileAndThumbnail() throws Exception {
        start();
        row(0).findViewById(R.id.deleteFile).performClick();
        click(R.id.Yes);
        assertFalse(has(pics, "a.pdf"));
        assertFalse(has(thumbs, "a.jpg"));
        // Deleting a.pdf also removes thumbs/a.jpg and leaves three rows.
        assertEquals(3, screen.adapter.getItemCount());
    }

    @Test
    public void longPressSelectsRowsToDeleteTogether() throws Exception {
        start();
        // The long press selects b.pdf. Tapping d.jpg selects it, and the two taps on c.jpg select
        // and unselect it, so the count reads 2. Confirming deletes those two files, leaves a.pdf
        // and c.jpg, and ends selection mode.
        row(1).performLongClick();
        assertTrue(screen.selectionMode);
        row(3).performClick();
        row(2).performClick();
        row(2).performClick();
        assertEquals("2", screen.binding.countText.getText().toString());
        screen.binding.selectButton.performClick();
        click(R.id.Yes);
        assertFalse(has(pics, "b.pdf"));
        assertFalse(has(pics, "d.jpg"));
        assertEquals(2, screen.adapter.getItemCount());
        assertFalse(screen.selectionMode);
        // unselecting the last row, or back, ends selection mode
        row(0).performLongClick();
        row(0).performClick();
        assertFalse(screen.selectionMode);
        row(1).performLongClick();
        screen.onBackPressed();
        assertFalse(screen.selectionMode);
        // Back must also clear the selected flag on the row, not only the mode.
        assertFalse(screen.scannedFiles.get(1).isSelected());
    }

    @Test
    public void anotherQueryEndsTheSelectionAndARefreshKeepsTheQuery() throws Exception {
        start();
        row(3).performLongClick();
        // A new query ends selection mode and hides selectButton. Clearing the query after
        // selecting c.jpg in the filtered list does the same.
        search("C.J", 1);
        assertFalse(screen.selectionMode);
        assertEquals(View.GONE, screen.binding.selectButton.getVisibility());
        row(0).performLongClick();
        search("", 4);
        assertFalse(screen.selectionMode);
        // Only d.jpg is deleted, which shows that c.jpg's earlier selection did not carry over.
        row(3).performLongClick();
        screen.binding.selectButton.performClick();
        click(R.id.Yes);
        assertFalse(has(pics, "d.jpg"));
        assertTrue(has(pics, "c.jpg"));
        search("B.P", 1);
        // With rows a.pdf, b.pdf and c.jpg left, "B.P" shows b.pdf alone. Tapping it opens the
        // viewer, and the pause and resume that follow must refilter the reloaded rows by the same
        // query.
        row(0).performClick();
        controller.pause().resume();
        TestSupport.drain();
        awaitRows(1);
        assertEquals("b.pdf", screen.adapter.filteredItems.get(0).getName());
    }

    @Test
    public void backShowsExitDialogWithRating() throws Exception {
        start();
        String store = "market://details?id=" + app.getPackageName();
        screen.onBackPressed();
        ((RatingBar) getLatestDialog().findViewById(R.id.ratingBar)).setRating(4);
        // A rating of 4 only shows a thanks toast. A rating of 5 opens the store at once, and
        // rateButton opens it again and closes the dialog.
        assertEquals("Thanks for Feedback", ShadowToast.getTextOfLatestToast());
        click(R.id.cancelButton);
        assertFalse(getLatestDialog().isShowing());
        screen.onBackPressed();
        ((RatingBar) getLatestDialog().findViewById(R.id.ratingBar)).setRating(5);
        assertEquals(store, shadowOf(app).getNextStartedActivity().getDataString());
        click(R.id.rateButton);
        assertEquals(store, shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(getLatestDialog().isShowing());
        screen.onBackPressed();
        click(R.id.exitButton);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void removeAdsStaysUnpaidUntilTheStoreReportsAPurchase() throws Exception {
        // Both banner flags are set before start, so the ad container begins visible.
        AdConfig.bannerEnabled = true;
        AdConfig.mainScreenBannerEnabled = true;
        start();
        removeAds();
        assertFalse(AdConfig.purchased);
        assertEquals(View.VISIBLE, screen.binding.adContainer.getVisibility());
        c.b.a.a.a.c_2.recordPurchase(screen.getString(R.string.product_purchase_id));
        // Only after a purchase of the product id is recorded does the same path set purchased,
        // store AppPurchased in preferences and hide the ad container.
        removeAds();
        assertTrue(AdConfig.purchased);
        assertTrue(AppPreferences.preferences.getBoolean("AppPurchased", false));
        assertEquals(View.GONE, screen.binding.adContainer.getVisibility());
    }

    /** From the menu sheet; the store's purchase screen pauses this one. */
    private void removeAds() throws Exception {
        // Idling lets the menu sheet show before removeAdsRow is clicked. The tap must close the
        // sheet, and the drain after the pause and resume runs before the caller checks purchase
        // state.
        screen.binding.menuButton.performClick();
        TestSupport.idle();
        click(R.id.removeAdsRow);
        assertFalse(getLatestDialog().isShowing());
        controller.pause().resume();
        TestSupport.drain();
    }
}
