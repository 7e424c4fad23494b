// Stand-in for the SmartCropper library (not served by a registry): edge detection is not rebuilt, the crop starts at the whole image.
package f.a.a;

/**
 * Placeholder for the detector object SmartCropper keeps; it holds no state.
 */
public class a_2 {
}
