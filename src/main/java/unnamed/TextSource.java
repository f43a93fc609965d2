/*
 * A text whose length can be read.
 */
package unnamed;

public interface TextSource {
    int length();
}
