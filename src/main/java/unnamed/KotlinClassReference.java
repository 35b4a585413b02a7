package unnamed;

/**
 * Wraps a java.lang.Class so it can be passed as a KotlinClass and read back unchanged.
 */
public class KotlinClassReference implements KotlinClass {
    private final Class javaClass;

    public KotlinClassReference(Class javaClass) {
        this.javaClass = javaClass;
    }

    public Class getJavaClass() {
        return javaClass;
    }
}
