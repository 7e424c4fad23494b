/*
 * Tests the menu sheet that the main screen's menu button opens. setUp builds a fresh
 * ActivityMainScreen, and openSheet clicks the button and finds the ImagePickerSheet fragment by
 * its "menu" tag, after which each test taps one of its rows. Gallery results are fed back with
 * ShadowActivity.receiveResult, and the crop intent is checked together with AdConfig.imagePaths.
 * data registers one-row cursors so that content URIs resolve to paths. The last test calls
 * ImagePickerSheet.getPathFromUri directly on file, content, document-provider and media-store
 * URIs.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.*;
import android.webkit.WebView;
import android.widget.*;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.*;

import app.pdflist.ImagePickerSheet;
import app.prefs.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MenuSheetTest {
    private Application app;
    private ActivityController<ActivityMainScreen> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.reset();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        controller = Robolectric.buildActivity(ActivityMainScreen.class).setup();
    }

    private ImagePickerSheet openSheet() {
        controller.get().binding.menuButton.performClick();
        // Fragment commits run asynchronously, so idling first keeps the tag lookup from returning
        // null.
        TestSupport.idle();
        return (ImagePickerSheet) controller.get().getSupportFragmentManager().findFragmentByTag("menu");
    }

    /** The content resolver answers the uri with one row whose _data is path. */
    private Uri data(String uri, String path) {
        // A single _data column with one row; the shadow resolver hands this cursor back for any
        // query on uri.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList("_data"));
        cursor.setResults(new Object[][]{{path}});
        shadowOf(app.getContentResolver()).setCursor(Uri.parse(uri), cursor);
        return Uri.parse(uri);
    }

    @Test
    public void sheetOpensCollapsedAndRateOpensTheStore() {
        ImagePickerSheet sheet = openSheet();
        assertTrue(sheet.dialog.isShowing());
        assertNotNull(sheet.context);
        // 4 is BottomSheetBehavior.STATE_COLLAPSED.
        assertEquals(4, sheet.behavior.getState());
        sheet.dialog.findViewById(R.id.rateRow).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(sheet.dialog.isShowing());
    }

    @Test
    public void galleryPicksReachTheCropScreen() {
        // A file URI in the result data gives a single image whose path is the URI's path. Two
        // content URIs in ClipData give singleImage false and both _data paths, in order.
        assertTrue(pick(new Intent().setData(Uri.parse("file:///sdcard/a.jpg"))).getBooleanExtra("singleImage", false));
        assertEquals(Arrays.asList("/sdcard/a.jpg"), AdConfig.imagePaths);

        ClipData clip = ClipData.newRawUri("", data("content://picker/1", "/p/1.jpg"));
        clip.addItem(new ClipData.Item(data("content://picker/2", "/p/2.jpg")));
        Intent several = new Intent();
        several.setClipData(clip);
        assertFalse(pick(several).getBooleanExtra("singleImage", true));
        assertEquals(Arrays.asList("/p/1.jpg", "/p/2.jpg"), AdConfig.imagePaths);
    }

    private Intent pick(Intent result) {
        ImagePickerSheet sheet = openSheet();
        sheet.dialog.findViewById(R.id.galleryRow).performClick();
        ShadowActivity screen = shadowOf(controller.get());
        Intent chooser = screen.getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        screen.receiveResult(chooser, Activity.RESULT_OK, result);
        TestSupport.idle();
        Intent crop = screen.getNextStartedActivity();
        assertEquals(ActivityImageSelected.class.getName(), crop.getComponent().getClassName());
        assertFalse(crop.getBooleanExtra("capturedImage", true));
        assertFalse(sheet.dialog.isShowing());
        return crop;
    }

    @Test
    public void languageChoiceIsStoredAndApplied() {
        ActivityMainScreen screen = controller.get();
        Dialog languages = openLanguages();
        // English starts checked. Tapping French stores "fr", applies it to the screen's resources
        // and closes the dialog. After idling, the controller holds a new instance, so the
        // activity was recreated.
        assertTrue(((RadioButton) languages.findViewById(R.id.rdoEnglish)).isChecked());
        languages.findViewById(R.id.rdoFrench).performClick();
        assertEquals("fr", AppPreferences.preferences.getString("DefaultLanguage", null));
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertFalse(languages.isShowing());
        TestSupport.idle();
        assertNotSame(screen, controller.get());
    }

    @Test
    public void eachLanguageButtonMapsToItsCode() {
        // in the order of the dialog's buttons
        String[] codes = {"af", "ar", "nl", "en", "fr", "de", "hi", "in", "it", "ja", "ko", "pl", "pt", "ru", "es", "ta", "xx"};
        RadioGroup group = null;
        for (int i = 0; i < codes.length; i++) {
            AppPreferences.getInstance(app).setDefaultLanguage(codes[i]);
            group = openLanguages().findViewById(R.id.radioSelectLanguage);
            assertEquals(codes[i], i < 16 ? i : -1, group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId())));
        }
        // the recreates that these checks post are left queued
        for (int i = 0; i < 16; i++) {
            // Each tap must store the code of the button at that index.
            group.getChildAt(i).performClick();
            assertEquals(codes[i], AppPreferences.preferences.getString("DefaultLanguage", null));
        }
    }

    private Dialog openLanguages() {
        ImagePickerSheet sheet = openSheet();
        sheet.dialog.findViewById(R.id.languageRow).performClick();
        assertFalse(sheet.dialog.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void privacyPolicyShowsTheShippedPage() throws Exception {
        openSheet().dialog.findViewById(R.id.privacyRow).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The intent started by the privacy row is used as-is to build ActivityPrivacyPolicy. Its
        // WebView must have loaded the bundled asset, which contains "Privacy policy".
        WebView web = Robolectric.buildActivity(ActivityPrivacyPolicy.class, intent).setup().get().findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(new String(app.getAssets().open("privacy_policy.html").readAllBytes()).contains("Privacy policy"));
    }

    @Test
    public void pathFromUriCoversEachKind() {
        String ext = "com.android.externalstorage.documents";
        String dl = "com.android.providers.downloads.documents";
        String media = "com.android.providers.media.documents";
        // DocumentsContract.isDocumentUri asks the package manager for providers that answer
        // PROVIDER_INTERFACE, so each authority is registered before its URIs are tested.
        for (String authority : new String[]{ext, dl, media}) {
            ProviderInfo info = new ProviderInfo();
            info.authority = info.packageName = info.name = authority;
            shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
            shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(authority, authority),
                    new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        }
        // File URIs give their path, and a content URI gives its _data column. A content URI with
        // no cursor and an https URI both give null.
        assertEquals("/x/a.jpg", path(Uri.parse("file:///x/a.jpg")));
        assertEquals("/p/7.jpg", path(data("content://picker/7", "/p/7.jpg")));
        assertNull(path(Uri.parse("content://picker/8")));
        assertNull(path(Uri.parse("https://host/a.jpg")));
        // The primary volume maps to external storage plus the rest of the id; any other volume
        // gives null.
        assertEquals(Environment.getExternalStorageDirectory() + "/DCIM/a.jpg",
                path(DocumentsContract.buildDocumentUri(ext, "primary:DCIM/a.jpg")));
        assertNull(path(DocumentsContract.buildDocumentUri(ext, "1A2B:DCIM/a.jpg")));
        // A numeric download id is looked up under public_downloads, which is why a cursor is
        // registered there; a raw: id returns the text after the prefix.
        data("content://downloads/public_downloads/9", "/p/9.pdf");
        assertEquals("/p/9.pdf", path(DocumentsContract.buildDocumentUri(dl, "9")));
        assertEquals("/sdcard/Download/a.jpg", path(DocumentsContract.buildDocumentUri(dl, "raw:/sdcard/Download/a.jpg")));
        // an image in the host's media store, by its id
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "n.jpg");
        Uri image = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        assertTrue(path(image).endsWith(".jpg"));
        // The same media-store id must give the same path through the media provider's image: id
        // and the downloads provider's msf: id.
        assertEquals(path(image), path(DocumentsContract.buildDocumentUri(media, "image:" + image.getLastPathSegment())));
        assertEquals(path(image), path(DocumentsContract.buildDocumentUri(dl, "msf:" + image.getLastPathSegment())));
    }

    private String path(Uri uri) {
        return ImagePickerSheet.getPathFromUri(app, uri);
    }
}
