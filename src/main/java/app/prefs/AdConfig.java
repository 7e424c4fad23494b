package app.prefs;

import android.graphics.Bitmap;

import app.model.PageImage;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide state shared by the screens: the pages of the document being made, and the ad flags that
 * SplashAdSetup reads from remote config. Every flag stays false until SplashAdSetup sets it.
 */
public class AdConfig {
    public static final String NATIVE_SMALL = "native_small";
    public static final String NATIVE_LARGE = "native_large";
    public static final String NATIVE_BANNER = "native_banner";

    /** The images picked or captured, one per page, in page order. */
    public static List<Bitmap> images = new ArrayList<>();
    /** The file paths picked in the gallery. */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    /** The cropped, filtered pages that a save writes. */
    public static List<PageImage> pages = new ArrayList<>();
    /** The source files of the images loaded for cropping. */
    public static List<String> selected = new ArrayList<>();

    public static boolean purchased;
    /** The native ad type of the delete dialog's slot. */
    public static String nativeAdUnitId = NATIVE_LARGE;

    public static boolean bannerEnabled;
    public static boolean interstitialEnabled;
    public static boolean nativeEnabled;
    public static boolean splashNativeEnabled;
    public static boolean splashInterstitialEnabled;
    public static boolean mainScreenBannerEnabled;
    public static boolean captureInterstitialEnabled;
    public static boolean exitNativeEnabled;
    public static boolean deleteNativeEnabled;
    public static boolean clickCountInterstitialActive;
    public static boolean clickCountInterstitialValue;
    public static long interstitialAdCount;
    public static long splashTime;
    public static long clickCountInterstitialAdCount;
    public static long homeInterstitialAdCount;
}
