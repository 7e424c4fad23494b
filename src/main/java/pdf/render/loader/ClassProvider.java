/*
 * Each call to create builds a new instance of the given class through its no-argument
 * constructor, using reflection.
 */
package pdf.render.loader;

public class ClassProvider<T> implements Provider<T> {
    public final Class<? extends T> clazz;

    @Override
    public T create() throws IllegalAccessException, java.lang.InstantiationException {
        return clazz.newInstance();
    }

    public ClassProvider(Class<? extends T> clazz) {
        this.clazz = clazz;
    }
}
