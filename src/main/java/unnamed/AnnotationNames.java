/*
 * Packages of nullability annotations; DEFAULT is the one enabled by default.
 */
package unnamed;

public final class AnnotationNames {
    public static final PackageName DEFAULT = new PackageName("org.jspecify.annotations");
}
