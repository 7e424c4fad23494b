/*
 * Holds the views of the language dialog as final fields set once in the constructor: the root
 * layout, the radio group, one radio button per offered language and one plain view. The class
 * finds no views itself, so whoever builds it must pass every view from the inflated
 * dialog_languages layout, in the order of the constructor's parameters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The views of dialog_languages, in the order LanguageDialogClickListener looks them up.
 */
public final class LanguageDialogBinding {

    public final LinearLayout rootView;

    /**
     * The group that holds the language radio buttons, so only one of them can be checked at a
     * time.
     */
    public final RadioGroup radioSelectLanguage;

    /**
     * One button per language, in alphabetical order from rdoAfrican to rdoTamil; the constructor
     * takes them in this same order, right after the group.
     */
    public final RadioButton rdoAfrican;
    public final RadioButton rdoArabic;
    public final RadioButton rdoDutch;
    public final RadioButton rdoEnglish;
    public final RadioButton rdoFrench;
    public final RadioButton rdoGerman;
    public final RadioButton rdoHindi;
    public final RadioButton rdoIndonesia;
    public final RadioButton rdoItalian;
    public final RadioButton rdoJapanese;
    public final RadioButton rdoKorean;
    public final RadioButton rdoPolish;
    public final RadioButton rdoPortuguese;
    public final RadioButton rdoRussian;
    public final RadioButton rdoSpanish;
    public final RadioButton rdoTamil;

    public final View rectangle7;

    /**
     * Nineteen parameters, one per field and in field order; two views of the same type passed in
     * the wrong slot would compile without complaint but bind the wrong language.
     */
    public LanguageDialogBinding(
            LinearLayout rootView,
            RadioGroup radioSelectLanguage,
            RadioButton rdoAfrican,
            RadioButton rdoArabic,
            RadioButton rdoDutch,
            RadioButton rdoEnglish,
            RadioButton rdoFrench,
            RadioButton rdoGerman,
            RadioButton rdoHindi,
            RadioButton rdoIndonesia,
            RadioButton rdoItalian,
            RadioButton rdoJapanese,
            RadioButton rdoKorean,
            RadioButton rdoPolish,
            RadioButton rdoPortuguese,
            RadioButton rdoRussian,
            RadioButton rdoSpanish,
            RadioButton rdoTamil,
            View rectangle7) {
        this.rootView = rootView;
        this.radioSelectLanguage = radioSelectLanguage;
        this.rdoAfrican = rdoAfrican;
        this.rdoArabic = rdoArabic;
        this.rdoDutch = rdoDutch;
        this.rdoEnglish = rdoEnglish;
        this.rdoFrench = rdoFrench;
        this.rdoGerman = rdoGerman;
        this.rdoHindi = rdoHindi;
        this.rdoIndonesia = rdoIndonesia;
        this.rdoItalian = rdoItalian;
        this.rdoJapanese = rdoJapanese;
        this.rdoKorean = rdoKorean;
        this.rdoPolish = rdoPolish;
        this.rdoPortuguese = rdoPortuguese;
        this.rdoRussian = rdoRussian;
        this.rdoSpanish = rdoSpanish;
        this.rdoTamil = rdoTamil;
        this.rectangle7 = rectangle7;
    }

}
