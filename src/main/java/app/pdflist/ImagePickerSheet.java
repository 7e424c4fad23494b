/*
 * Shows the main screen's menu as a bottom sheet dialog and turns the images picked from the
 * gallery into file paths. onCreateDialog builds the dialog, the binding and the collapse
 * behavior, and hands this sheet to one listener per row; those listeners then read its context,
 * activity, dialog and lastClickTime. A picker result comes back through onActivityResult, where
 * getPathFromUri and getDataColumn resolve each URI. The resulting paths go into the static
 * AdConfig.imagePaths, and openImagePicker starts ActivityImageSelected. onCreateDialog must run
 * before onStart, which uses behavior.
 */
package app.pdflist;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.binding.CoordinatorBinding;
import app.prefs.AdConfig;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import java.util.ArrayList;

public class ImagePickerSheet extends BottomSheetDialogFragment {
    /**
     * Created in onCreateDialog and read in onStart, so it is null until the dialog has been
     * built.
     */
    public BottomSheetBehavior behavior;
    public CoordinatorBinding binding;
    /**
     * Set from getContext() in onCreateDialog, not in the constructor. LanguageChangeListener
     * still reads strings from it after the sheet has been dismissed.
     */
    public Context context;
    /**
     * Every row listener closes the sheet through this field after it acts.
     */
    public BottomSheetDialog dialog;
    /**
     * Shared tap timestamp: GalleryPickClickListener and RemoveAdsClickListener both compare
     * against it and update it, so a tap on either row also blocks the other for one second.
     * Starting at 0 lets the first tap through once the device has been up for more than a second.
     */
    public long lastClickTime = 0L;
    /**
     * The constructor's activity, used to start the privacy screen, to be recreated after a
     * language change and to be passed to the purchase call.
     */
    public Activity activity;

    public ImagePickerSheet(ActivityMainScreen activityMainScreen) {
        super();
        activity = activityMainScreen;
    }

    /**
     * The menu: gallery import, language, privacy policy, remove ads and rate, as a bottom sheet.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getContext();
        dialog = new BottomSheetDialog(context, getTheme());
        View view = LayoutInflater.from(context).inflate(R.layout.sheet_menu, null);
        binding = new CoordinatorBinding(view.findViewById(R.id.sheetRoot), view.findViewById(R.id.sheetHeader),
                view.findViewById(R.id.headerIcon), view.findViewById(R.id.galleryIcon), view.findViewById(R.id.languageIcon),
                view.findViewById(R.id.privacyIcon), view.findViewById(R.id.removeAdsIcon), view.findViewById(R.id.rateIcon),
                view.findViewById(R.id.footerIcon), view.findViewById(R.id.galleryRow), view.findViewById(R.id.languageRow),
                view.findViewById(R.id.privacyRow), view.findViewById(R.id.removeAdsRow), view.findViewById(R.id.divider),
                view.findViewById(R.id.rateRow), view.findViewById(R.id.sheetFooter));
        // setContentView has to come first, because BottomSheetDialog places the view inside its
        // own sheet container. BottomSheetBehavior.from reads the behavior from that parent, which
        // does not exist before this call.
        dialog.setContentView(binding.coordinator);
        behavior = BottomSheetBehavior.from((View) binding.coordinator.getParent());
        binding.centerPanel.setOnClickListener(new GalleryPickClickListener(this));
        binding.bottomPanel.setOnClickListener(new LanguageDialogClickListener(this));
        binding.sidePanel.setOnClickListener(new PrivacyPolicyClickListener(this));
        binding.overlayPanel.setOnClickListener(new RemoveAdsClickListener(this));
        binding.headerPanel.setOnClickListener(new DismissClickListener(this));
        return dialog;
    }

    /**
     * Returns a file system path for a document, content or file URI, or null when no branch
     * applies. For the external storage provider only the primary volume is handled: the document
     * ID "primary:DCIM/a.jpg" gives the external storage directory plus "/DCIM/a.jpg". Plain
     * content URIs are queried for their _data column, and file URIs return their own path.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String[] split;
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A numeric ID is a row of the public downloads; "raw:" carries the path itself and
                // "msf:" an ID of the media store.
                String id = DocumentsContract.getDocumentId(uri);
                if (id.startsWith("raw:")) {
                    // Drops the four-character prefix, so "raw:/storage/x.pdf" yields
                    // "/storage/x.pdf".
                    return id.substring(4);
                } else if (id.startsWith("msf:")) {
                    // The part after "msf:" is looked up as an _id in the external files table of
                    // the media store.
                    return getDataColumn(context, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{id.substring(4)});
                }
                // Any other ID must parse as a long. A non-numeric ID throws
                // NumberFormatException, which onActivityResult catches and reports with a toast.
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id)), null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document ID has the form "type:id"; for example, "image:42" selects the
                // images table and queries _id = 42.
                split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Reached for other document authorities, for non-primary volumes and for any other
        // scheme.
        return null;
    }

    /**
     * Queries uri for the _data column with the given selection and returns that value from the
     * first row. It returns null when the query yields no cursor or no rows. The finally block
     * closes the cursor on both return paths and on an exception. getColumnIndexOrThrow throws
     * IllegalArgumentException if the result has no _data column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            } else {
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            // Cancelled results and results without an intent do nothing and leave the sheet open.
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    // A fresh list replaces AdConfig.imagePaths on every result, so paths from an
                    // earlier pick are dropped. It is assigned before any add, so the paths below
                    // go into this new list.
                    ArrayList imageSelectionl = new ArrayList();
                    AdConfig.imagePaths = imageSelectionl;
                    // A single pick arrives in getData(); when that is null, the ClipData items
                    // are used instead, giving one path per item in order. A URI that cannot be
                    // resolved adds null to the list.
                    if (data.getData() != null) {
                        Uri imageUri = data.getData();
                        Context context = this.getContext();
                        String imagePath = getPathFromUri(context, imageUri);
                        AdConfig.imagePaths.add(imagePath);
                    } else if (data.getClipData() != null) {
                        ClipData clip = data.getClipData();

                        for (int i = 0; i < clip.getItemCount(); ++i) {
                            Uri imageUri = clip.getItemAt(i).getUri();
                            Context context = this.getContext();
                            String imagePath = getPathFromUri(context, imageUri);
                            AdConfig.imagePaths.add(imagePath);
                        }
                    }

                    // Also reached when neither getData() nor ClipData was set, in which case the
                    // list is empty.
                    this.openImagePicker();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(getContext(), "Can not Open the Image...", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Clears AdConfig.images and then starts ActivityImageSelected. singleImage is true for zero
     * or one path and false for two or more; for example, three ClipData items give false.
     * capturedImage is always false on this path. The sheet is dismissed only after the activity
     * has been started.
     */
    public final void openImagePicker() {
        AdConfig.images.clear();
        Intent imagePickerView = new Intent(this.getActivity(), ActivityImageSelected.class);
        boolean isSingleImage = true;
        if (AdConfig.imagePaths.size() > 1) {
            isSingleImage = false;
        }
        imagePickerView.putExtra("singleImage", isSingleImage);
        imagePickerView.putExtra("capturedImage", false);
        this.startActivity(imagePickerView);
        this.dialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart() shows the dialog; after that, the sheet is put back into the collapsed
        // state each time the fragment starts.
        this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
