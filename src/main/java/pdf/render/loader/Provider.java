/*
 * Factory contract whose create may fail with reflective instantiation errors.
 */
package pdf.render.loader;

public interface Provider<T> {
    T create() throws java.lang.IllegalAccessException, java.lang.InstantiationException;
}
