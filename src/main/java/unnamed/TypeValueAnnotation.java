/*
 * Annotation kept at runtime, carrying one Class value for reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeValueAnnotation {

    Class value();
}
