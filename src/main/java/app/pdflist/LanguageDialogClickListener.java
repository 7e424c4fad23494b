/*
 * Opens the language dialog from the menu sheet. onClick inflates dialog_languages, checks that
 * all eighteen views exist, wraps them in a LanguageDialogBinding and shows them in an AlertDialog
 * with a transparent window. It pre-checks the button for the stored language by mapping the saved
 * code to an index and the index to a button. It then attaches LanguageChangeListener with the
 * sheet, the binding and the new dialog, and finally dismisses the sheet.
 */
package app.pdflist;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.binding.LanguageDialogBinding;
import app.prefs.AppPreferences;

import androidx.appcompat.app.AlertDialog;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import java.util.Objects;

public class LanguageDialogClickListener implements View.OnClickListener {
    public final ImagePickerSheet owner;

    public LanguageDialogClickListener(ImagePickerSheet imagePickerSheet) {
        owner = imagePickerSheet;
    }

    @Override
    public void onClick(View view) {
        LayoutInflater layoutInflater = owner.getLayoutInflater();
        // Inflated without a parent because AlertDialog.Builder.setView attaches the view to the
        // dialog later.
        View dialogView = layoutInflater.inflate(R.layout.dialog_languages, null, false);
        RadioGroup radioSelectLanguage = dialogView.findViewById(R.id.radioSelectLanguage);
        RadioButton rdoAfrican = dialogView.findViewById(R.id.rdoAfrican);
        RadioButton rdoArabic = dialogView.findViewById(R.id.rdoArabic);
        RadioButton rdoDutch = dialogView.findViewById(R.id.rdoDutch);
        RadioButton rdoEnglish = dialogView.findViewById(R.id.rdoEnglish);
        RadioButton rdoFrench = dialogView.findViewById(R.id.rdoFrench);
        RadioButton rdoGerman = dialogView.findViewById(R.id.rdoGerman);
        RadioButton rdoHindi = dialogView.findViewById(R.id.rdoHindi);
        RadioButton rdoIndonesia = dialogView.findViewById(R.id.rdoIndonesia);
        RadioButton rdoItalian = dialogView.findViewById(R.id.rdoItalian);
        RadioButton rdoJapanese = dialogView.findViewById(R.id.rdoJapanese);
        RadioButton rdoKorean = dialogView.findViewById(R.id.rdoKorean);
        RadioButton rdoPolish = dialogView.findViewById(R.id.rdoPolish);
        RadioButton rdoPortuguese = dialogView.findViewById(R.id.rdoPortuguese);
        RadioButton rdoRussian = dialogView.findViewById(R.id.rdoRussian);
        RadioButton rdoSpanish = dialogView.findViewById(R.id.rdoSpanish);
        RadioButton rdoTamil = dialogView.findViewById(R.id.rdoTamil);
        View rectangle7 = dialogView.findViewById(R.id.rectangle_7);
        // Every view of the dialog layout is required; report the first one missing
        int missingId = 0;
        if (radioSelectLanguage == null) {
            missingId = R.id.radioSelectLanguage;
        } else if (rdoAfrican == null) {
            missingId = R.id.rdoAfrican;
        } else if (rdoArabic == null) {
            missingId = R.id.rdoArabic;
        } else if (rdoDutch == null) {
            missingId = R.id.rdoDutch;
        } else if (rdoEnglish == null) {
            missingId = R.id.rdoEnglish;
        } else if (rdoFrench == null) {
            missingId = R.id.rdoFrench;
        } else if (rdoGerman == null) {
            missingId = R.id.rdoGerman;
        } else if (rdoHindi == null) {
            missingId = R.id.rdoHindi;
        } else if (rdoIndonesia == null) {
            missingId = R.id.rdoIndonesia;
        } else if (rdoItalian == null) {
            missingId = R.id.rdoItalian;
        } else if (rdoJapanese == null) {
            missingId = R.id.rdoJapanese;
        } else if (rdoKorean == null) {
            missingId = R.id.rdoKorean;
        } else if (rdoPolish == null) {
            missingId = R.id.rdoPolish;
        } else if (rdoPortuguese == null) {
            missingId = R.id.rdoPortuguese;
        } else if (rdoRussian == null) {
            missingId = R.id.rdoRussian;
        } else if (rdoSpanish == null) {
            missingId = R.id.rdoSpanish;
        } else if (rdoTamil == null) {
            missingId = R.id.rdoTamil;
        } else if (rectangle7 == null) {
            missingId = R.id.rectangle_7;
        }
        if (missingId != 0) {
            // getResourceName gives the full name, of the form "package:id/rdoTamil", so the
            // exception message names the missing view.
            String resourceName = dialogView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        LanguageDialogBinding languageBinding = new LanguageDialogBinding((LinearLayout) dialogView,
                radioSelectLanguage, rdoAfrican, rdoArabic, rdoDutch,
                rdoEnglish, rdoFrench, rdoGerman, rdoHindi,
                rdoIndonesia, rdoItalian, rdoJapanese, rdoKorean,
                rdoPolish, rdoPortuguese, rdoRussian, rdoSpanish,
                rdoTamil, rectangle7);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner.getContext());
        dialogBuilder.setView(languageBinding.rootView);
        AlertDialog languageDialog = dialogBuilder.create();
        // getWindow() is non-null once create() has run. The transparent drawable replaces the
        // dialog's default window background, so only the inflated layout is drawn.
        languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must run before the static preferences field is read below. The returned instance
        // itself is only null-checked.
        Objects.requireNonNull(AppPreferences.getInstance(owner.getContext()));
        // With no stored value, the default "en" pre-checks English.
        String language = AppPreferences.preferences.getString("DefaultLanguage", "en");
        // The code is first mapped to an index sorted by code and only then to a button, so the
        // indexes do not follow the button order. For example, "de" gives 2 and rdoGerman, and
        // "nl" gives 11 and rdoDutch. A code outside the sixteen leaves -1, and no button is
        // checked.
        byte radioButtonId = -1;
        switch (language) {
            case "af":
                radioButtonId = 0;
                break;
            case "ar":
                radioButtonId = 1;
                break;
            case "de":
                radioButtonId = 2;
                break;
            case "en":
                radioButtonId = 3;
                break;
            case "es":
                radioButtonId = 4;
                break;
            case "fr":
                radioButtonId = 5;
                break;
            case "hi":
                radioButtonId = 6;
                break;
            case "in":
                radioButtonId = 7;
                break;
            case "it":
                radioButtonId = 8;
                break;
            case "ja":
                radioButtonId = 9;
                break;
            case "ko":
                radioButtonId = 10;
                break;
            case "nl":
                radioButtonId = 11;
                break;
            case "pl":
                radioButtonId = 12;
                break;
            case "pt":
                radioButtonId = 13;
                break;
            case "ru":
                radioButtonId = 14;
                break;
            case "ta":
                radioButtonId = 15;
                break;
        }
        switch (radioButtonId) {
            case 0:
                languageBinding.rdoAfrican.setChecked(true);
                break;
            case 1:
                languageBinding.rdoArabic.setChecked(true);
                break;
            case 2:
                languageBinding.rdoGerman.setChecked(true);
                break;
            case 3:
                languageBinding.rdoEnglish.setChecked(true);
                break;
            case 4:
                languageBinding.rdoSpanish.setChecked(true);
                break;
            case 5:
                languageBinding.rdoFrench.setChecked(true);
                break;
            case 6:
                languageBinding.rdoHindi.setChecked(true);
                break;
            case 7:
                languageBinding.rdoIndonesia.setChecked(true);
                break;
            case 8:
                languageBinding.rdoItalian.setChecked(true);
                break;
            case 9:
                languageBinding.rdoJapanese.setChecked(true);
                break;
            case 10:
                languageBinding.rdoKorean.setChecked(true);
                break;
            case 11:
                languageBinding.rdoDutch.setChecked(true);
                break;
            case 12:
                languageBinding.rdoPolish.setChecked(true);
                break;
            case 13:
                languageBinding.rdoPortuguese.setChecked(true);
                break;
            case 14:
                languageBinding.rdoRussian.setChecked(true);
                break;
            case 15:
                languageBinding.rdoTamil.setChecked(true);
                break;
        }
        // The listener is attached after setChecked above, so pre-checking does not call
        // LanguageChangeListener. Attaching it first would store the language, recreate the
        // activity and close the dialog before the dialog is ever shown.
        languageBinding.radioSelectLanguage.setOnCheckedChangeListener(new LanguageChangeListener(owner, languageBinding, languageDialog));
        languageDialog.show();
        // The sheet's dialog closes last. LanguageChangeListener keeps using owner's getContext(), context
        // and activity after this.
        owner.dialog.dismiss();
    }
}
