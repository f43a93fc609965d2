/*
 * Annotation marking the lazy items props class.
 */
package unnamed;

public @interface ItemsPropsMeta {
}
