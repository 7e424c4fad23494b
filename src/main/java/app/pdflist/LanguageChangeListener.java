/*
 * Maps the checked radio button of the language dialog to a language code. It compares the
 * button's text with sixteen localized names read from the sheet's context, each paired with a
 * code string resource. The three fields come from LanguageDialogClickListener, which pre-checks
 * the current language before it attaches this listener, so only a change made by the user reaches
 * onCheckedChanged.
 */
package app.pdflist;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.binding.LanguageDialogBinding;
import app.prefs.AppPreferences;

import androidx.appcompat.app.AlertDialog;

import ui.material.util.AppUtils;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;

/**
 * Saves the language picked in the dialog, applies it through AppUtils.setLanguage, recreates the
 * activity and closes the dialog.
 */
public class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The menu sheet: its context supplies the names and codes, and its activity is the one
     * recreated. Its own dialog is already closed when this listener runs.
     */
    public final ImagePickerSheet sheet;
    /**
     * Provides the dialog root in which the checked id is looked up.
     */
    public final LanguageDialogBinding languageBinding;
    /**
     * The language dialog, closed at the end of every call.
     */
    public final AlertDialog dialog;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AppPreferences preferences;
        String language = null;
        // The match below is made on the button's text, not on its id, so each label has to equal
        // its name resource exactly to be recognised.
        RadioButton radioButton = languageBinding.rootView.findViewById(checkedId);
        // Example: a button whose text equals R.string.french stops the chain at that branch, and
        // language becomes the R.string.french_code string. The order of the branches matters only
        // if two names are equal.
        if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.arabic))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.arabic_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.african))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.african_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.portuguese))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.portuguese_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.dutch))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.dutch_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.english))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.english_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.french))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.french_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.german))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.german_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.hindi))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.hindi_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.italian))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.italian_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.indonesia))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.indonesia_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.japanese))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.japanese_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.korean))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.korean_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.polish))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.polish_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.russian))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.russian_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.spanish))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.spanish_code);
        } else if (String.valueOf(radioButton.getText()).equals(sheet.context.getString(R.string.tamil))) {
            preferences = AppPreferences.getInstance(sheet.getContext());
            language = sheet.context.getString(R.string.tamil_code);
        } else {
            sheet.activity.recreate();
            dialog.dismiss();
            return;
        }
        // Every matching branch assigns preferences, so it is set here. The code is stored and
        // applied before recreate(), so the rebuilt activity is created after both steps.
        preferences.setDefaultLanguage(language);
        AppUtils.setLanguage(sheet.activity, language);
        sheet.activity.recreate();
        dialog.dismiss();
    }

    public LanguageChangeListener(ImagePickerSheet imagePickerSheet, LanguageDialogBinding languageDialogBinding, AlertDialog alertDialog) {
        sheet = imagePickerSheet;
        languageBinding = languageDialogBinding;
        dialog = alertDialog;
    }
}
