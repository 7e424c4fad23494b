/*
 * Robolectric tests that walk through capture, cropping, filtering and saving. Pages move between
 * activities through AdConfig's static lists (imagePaths, images, pages, selected). Those lists
 * are why setUp resets them and why tests fill imagePaths before opening the crop screen. The
 * tests write small solid-colour JPGs and then assert on page widths, pixels and page counts, and
 * on the files that appear in the documents and thumbnails folders. Clicks go through click(),
 * which moves the clock forward first.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Point;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityCamera;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.prefs.AdConfig;
import app.scanner.adapter.FilterAdapter;

import ui.material.util.MaterialUtils;

@RunWith(RobolectricTestRunner.class)
public class CaptureFlowTest {
    private Application app;

    @Before
    public void setUp() {
        // Resets the static lists and files left by earlier tests; every test here fills
        // AdConfig.imagePaths itself.
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Each click lands two seconds after the previous one on the clock, so no two taps ever count
     * as too close together.
     */
    private static void click(View view) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
    }

    @Test
    public void cameraWithoutDeviceKeepsItsControls() throws Exception {
        ActivityCamera camera = Robolectric.buildActivity(ActivityCamera.class).setup().get();
        TestSupport.idle();
        click(camera.binding.captureButton);
        // The test has no camera device, so a capture only shows the no-camera toast.
        assertEquals(app.getString(R.string.no_camera), ShadowToast.getTextOfLatestToast());
        click(camera.binding.flashButton);
        assertEquals("No flash available on your device", ShadowToast.getTextOfLatestToast());
        // The multi button turns off single selection, so shots gather up until Done is pressed.
        click(camera.binding.multiButton);
        assertFalse(camera.singleSelection);
        TestSupport.writeJpg(new File(MaterialUtils.getCapturedDirectory(camera), "1.jpg"), 40, 60, TestSupport.RED);
        camera.onShotSaved();
        // The second shot is 50 wide and given a modification time one minute earlier than the
        // first shot's.
        File older = TestSupport.writeJpg(new File(MaterialUtils.getCapturedDirectory(camera), "2.jpg"), 50, 60, TestSupport.RED);
        older.setLastModified(older.lastModified() - 60_000);
        camera.onShotSaved();
        // Two saved shots show as "Done (2)" and make the button visible.
        assertEquals("Done (2)", camera.binding.doneButton.getText().toString());
        assertEquals(View.VISIBLE, camera.binding.doneButton.getVisibility());
        click(camera.binding.doneButton);
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityImageSelected.class.getName(), crop.getComponent().getClassName());
        assertTrue(crop.getBooleanExtra("capturedImage", false));
        assertFalse(crop.getBooleanExtra("singleImage", true));
        Robolectric.buildActivity(ActivityImageSelected.class, crop).setup();
        // The 50-wide shot is first even though its file is named 2.jpg, so shots are ordered by
        // age, oldest first, not by name.
        assertEquals(50, AdConfig.images.get(0).getWidth());
        assertEquals(2, AdConfig.images.size());

        camera = Robolectric.buildActivity(ActivityCamera.class).setup().get();
        // The gallery button opens a chooser; the result is fed back by hand with a file URI for a
        // JPG.
        click(camera.binding.galleryButton);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File jpg = TestSupport.writeJpg(new File(app.getExternalFilesDir(null), "g.jpg"), 40, 60, TestSupport.RED);
        shadowOf(camera).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        crop = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityImageSelected.class.getName(), crop.getComponent().getClassName());
        // A gallery pick opens the crop screen as a single, non-captured image, and its path is
        // the only entry in imagePaths.
        assertFalse(crop.getBooleanExtra("capturedImage", true));
        assertTrue(crop.getBooleanExtra("singleImage", false));
        assertEquals(Arrays.asList(jpg.getPath()), AdConfig.imagePaths);
    }

    @Test
    public void importedPagesAreCroppedFilteredAndSavedAsPdfAndJpg() throws Exception {
        File dir = app.getExternalFilesDir(null);
        // Two pages: a 200×300 red one and a 300×200 blue one.
        AdConfig.imagePaths.add(TestSupport.writeJpg(new File(dir, "a.jpg"), 200, 300, TestSupport.RED).getPath());
        AdConfig.imagePaths.add(TestSupport.writeJpg(new File(dir, "b.jpg"), 300, 200, TestSupport.BLUE).getPath());
        ActivityImageSelected crop = Robolectric.buildActivity(ActivityImageSelected.class,
                new Intent().putExtra("singleImage", false).putExtra("capturedImage", false)).setup().get();
        assertEquals("1/2", crop.binding.nameText.getText().toString());
        // Crops the first page to 100×150, which Next stores as page 0.
        crop.binding.cropView.setCropPoints(new Point[]{new Point(0, 0), new Point(100, 0), new Point(100, 150), new Point(0, 150)});
        click(crop.binding.nextButton);
        assertEquals("2/2", crop.binding.nameText.getText().toString());
        // On the last page, Next becomes invisible and only Done remains.
        assertEquals(View.INVISIBLE, crop.binding.nextButton.getVisibility());
        click(crop.binding.doneImage);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityFilters.class.getName(), next.getComponent().getClassName());
        assertEquals(100, AdConfig.pages.get(0).bitmap.getWidth());

        ActivityFilters filters = Robolectric.buildActivity(ActivityFilters.class, next).setup().get();
        RecyclerView list = filters.binding.filterList;
        // Lays out 2000×300 pixels of the filter list, so view holders exist for positions 2 and
        // 6.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 300);
        // Makes AsyncTask work run at once on the calling thread, so each filter result is ready
        // after idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.imageView));
        TestSupport.idle();
        // Filter 6 turns the red page into this exact colour at pixel (50, 50).
        assertEquals(Color.rgb(35, 225, 225), AdConfig.pages.get(0).bitmap.getPixel(50, 50));
        click(filters.binding.rotateButton);
        // Rotating the 100×150 page turns it 150 wide.
        assertEquals(150, AdConfig.pages.get(0).bitmap.getWidth());
        // a filter chosen after a turn keeps it
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView));
        TestSupport.idle();
        assertEquals(150, AdConfig.pages.get(0).bitmap.getWidth());
        int gray = AdConfig.pages.get(0).bitmap.getPixel(50, 50);
        // Filter 2 gives equal red, green and blue at the sampled pixel, which means a grey
        // result.
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));

        click(filters.binding.saveButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.rdoPdf).performClick();
        TestSupport.drain();
        File[] pdfs = MaterialUtils.getPicturesDirectory(app).listFiles();
        // One save as PDF gives exactly one file in the documents folder, and that file has both
        // pages.
        assertEquals(1, pdfs.length);
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfs[0], ParcelFileDescriptor.MODE_READ_ONLY))) {
            assertEquals(2, renderer.getPageCount());
        }
        // The thumbnail takes the PDF's name with .jpg in place of .pdf.
        assertTrue(new File(MaterialUtils.getThumbsDirectory(app), pdfs[0].getName().replace(".pdf", ".jpg")).exists());
        assertTrue(filters.isFinishing());

        filters = Robolectric.buildActivity(ActivityFilters.class, next).setup().get();
        click(filters.binding.saveButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.rdoJpg).performClick();
        TestSupport.drain();
        // Saving the same two pages as JPG adds one file per page, which makes 3 files with the
        // PDF.
        assertEquals(3, MaterialUtils.getPicturesDirectory(app).listFiles().length);
        assertTrue(AdConfig.selected.isEmpty());
        ActivityMainScreen main = Robolectric.buildActivity(ActivityMainScreen.class).setup().get();
        // The main screen lists all three, because refreshFiles accepts both .pdf and .jpg.
        assertEquals(3, main.scannedFiles.size());
    }

    @Test
    public void aSaveIsReportedOnceWrittenAndAFailedOneKeepsTheScreen() throws Exception {
        click(cropScreen(1).binding.doneImage);
        ActivityFilters filters = Robolectric.buildActivity(ActivityFilters.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // a plain file where the documents folder goes: the PDF can't be written
        File pictures = MaterialUtils.getPicturesDirectory(app);
        // Puts a plain file where the documents folder goes, so the PDF can't be written there.
        assertTrue(pictures.delete() && pictures.createNewFile());
        click(filters.binding.saveButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.rdoPdf).performClick();
        // The progress dialog shows and the screen stays open until the background save ends.
        assertTrue(filters.progressDialog.isShowing());
        assertFalse(filters.isFinishing());
        TestSupport.drain();
        assertFalse(filters.progressDialog.isShowing());
        // After the failed save, the dialog closes, the failure toast shows and the screen stays
        // open for another try.
        assertEquals("Can not Save the Files...", ShadowToast.getTextOfLatestToast());
        assertFalse(filters.isFinishing());
    }

    /**
     * Builds a crop screen over pages that are 40 + i wide, so three pages are 40, 41 and 42 wide;
     * one page opens it as a single image.
     */
    private ActivityImageSelected cropScreen(int pages) throws Exception {
        for (int i = 0; i < pages; i++) {
            File jpg = new File(app.getExternalFilesDir(null), i + ".jpg");
            AdConfig.imagePaths.add(TestSupport.writeJpg(jpg, 40 + i, 60, TestSupport.GREEN).getPath());
        }
        return Robolectric.buildActivity(ActivityImageSelected.class,
                new Intent().putExtra("singleImage", pages == 1).putExtra("capturedImage", false)).setup().get();
    }

    /**
     * Deletes the current page through the remove button and the dialog's Yes.
     */
    private void deletePage(ActivityImageSelected crop) {
        click(crop.binding.removeButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.Yes).performClick();
    }

    @Test
    public void pageNavigationStopsAtTheEnds() throws Exception {
        ActivityImageSelected crop = cropScreen(2);
        // Prev on the first page keeps it at page 1, and a second Next on the last page keeps it
        // at page 2, position 1.
        click(crop.binding.prevButton);
        assertEquals(1, crop.pageNumber);
        click(crop.binding.nextButton);
        click(crop.binding.nextButton);
        assertEquals(2, crop.pageNumber);
        assertEquals(1, crop.position);
        click(crop.binding.doneImage);
        ActivityFilters filters = Robolectric.buildActivity(ActivityFilters.class, shadowOf(app).getNextStartedActivity()).setup().get();
        click(filters.binding.nextButton);
        click(filters.binding.nextButton);
        assertEquals("2/2", filters.binding.pageText.getText().toString());
        assertEquals(View.INVISIBLE, filters.binding.nextButton.getVisibility());
        // The filter screen shows the second page, whose width is 41.
        assertEquals(41, ((BitmapDrawable) filters.binding.imageView.getDrawable()).getBitmap().getWidth());
        click(filters.binding.prevButton);
        click(filters.binding.prevButton);
        assertEquals(0, filters.position);
        assertEquals(View.INVISIBLE, filters.binding.prevButton.getVisibility());
    }

    /**
     * Four corners in clockwise order from the top left, covering width × height.
     */
    private static Point[] corners(int width, int height) {
        return new Point[]{new Point(0, 0), new Point(width, 0), new Point(width, height), new Point(0, height)};
    }

    /**
     * Checks both the page count and each page's width in order.
     */
    private static void assertPageWidths(int... widths) {
        assertEquals(widths.length, AdConfig.pages.size());
        for (int i = 0; i < widths.length; i++) {
            assertEquals(widths[i], AdConfig.pages.get(i).bitmap.getWidth());
        }
    }

    @Test
    public void pagesAreStoredAtTheirPositions() throws Exception {
        ActivityImageSelected crop = cropScreen(3);
        click(crop.binding.nextButton);
        // Only page 2 is cropped, to 20 wide, and Done is pressed from page 1.
        crop.binding.cropView.setCropPoints(corners(20, 60));
        click(crop.binding.prevButton);
        click(crop.binding.doneImage);
        // Each page is stored at its own index: page 1 stays 40, page 2 is 20 and page 3 stays 42.
        assertPageWidths(40, 20, 42);
    }

    @Test
    public void aDeletedPageLeavesTheOthersTheirOwnPoints() throws Exception {
        ActivityImageSelected crop = cropScreen(3);
        crop.binding.cropView.setCropPoints(corners(20, 60));
        click(crop.binding.nextButton);
        // Deletes page 2 of 3 after page 1 was cropped to 20 wide.
        deletePage(crop);
        // The first page is on screen with its own 20-wide points, and the next page is the old
        // third one, still at its full 42.
        assertEquals(20, crop.binding.cropView.getCropPoints()[1].x);
        click(crop.binding.nextButton);
        assertEquals(42, crop.binding.cropView.getCropPoints()[1].x);
        click(crop.binding.doneImage);
        assertPageWidths(20, 42);
    }

    @Test
    public void deletingTheFirstLastAndOnlyPage() throws Exception {
        ActivityImageSelected crop = cropScreen(3);
        // Deleting page 1 of 3 leaves pages 41 and 42 wide, shown as "1/2".
        deletePage(crop);
        assertEquals(2, AdConfig.images.size());
        assertEquals(41, AdConfig.images.get(0).getWidth());
        assertEquals("1/2", crop.binding.nameText.getText().toString());
        click(crop.binding.nextButton);
        // Deleting page 2 of 2 leaves the 41-wide page at position 0, and the remove button is
        // hidden while one page is left.
        deletePage(crop);
        assertEquals(41, AdConfig.images.get(0).getWidth());
        assertEquals(0, crop.position);
        assertEquals(View.GONE, crop.binding.removeButton.getVisibility());
        // performClick still fires on a hidden button, so this deletes the only page; the list is
        // then empty and the screen finishes.
        deletePage(crop);
        assertTrue(AdConfig.images.isEmpty());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void everyFilterChangesThePage() {
        // A 60×60 page whose red and green channels change across it and whose blue alternates by
        // pixel, so every filter has something to change.
        Bitmap page = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 60; y++) {
                page.setPixel(x, y, Color.rgb(x * 4, y * 4, (x + y) % 2 == 0 ? 90 : 170));
            }
        }
        Set<String> results = new HashSet<>();
        for (int filter = 0; filter < 9; filter++) {
            int[] pixels = new int[3600];
            FilterAdapter.applyFilter(filter, page).getPixels(pixels, 0, 60, 0, 0, 60, 60);
            results.add(Arrays.toString(pixels));
        }
        // Each of the 9 filters gives different pixels from all the others.
        assertEquals(9, results.size());
    }

    @Test
    public void pointsThatCantCropAreRefused() throws Exception {
        ActivityImageSelected crop = cropScreen(2);
        // Corners in crossing order, (0,0), (30,50), (30,0), (0,50), are refused with a toast, and
        // no page is stored.
        crop.binding.cropView.setCropPoints(new Point[]{new Point(0, 0), new Point(30, 50), new Point(30, 0), new Point(0, 50)});
        click(crop.binding.nextButton);
        assertEquals("Can not Crop the Image...", ShadowToast.getTextOfLatestToast());
        assertTrue(AdConfig.pages.isEmpty());
        // Three points on one line, (0,0), (10,10), (20,20), are refused as well; Done stores
        // nothing and starts no activity.
        crop.binding.cropView.setCropPoints(new Point[]{new Point(0, 0), new Point(10, 10), new Point(20, 20), new Point(0, 50)});
        click(crop.binding.doneImage);
        assertTrue(AdConfig.pages.isEmpty());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
