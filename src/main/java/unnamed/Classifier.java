/*
 * Whatever a member scope finds under a class name: a class or another classifier.
 */
package unnamed;

public interface Classifier {
}
