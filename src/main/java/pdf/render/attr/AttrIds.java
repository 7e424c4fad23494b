/*
 * Holds one fixed array of six integer attribute IDs, set at class load.
 */
package pdf.render.attr;

public final class AttrIds {
    public static final int[] attrIds;

    static {
        attrIds = new int[]{2130903093, 2130903646, 2130903681, 2130903733, 2130903842, 2130903908};
    }
}
