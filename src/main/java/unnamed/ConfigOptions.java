/*
 * Option names of a use case configuration.
 */
package unnamed;

public final class ConfigOptions {
    public static final String TARGET_NAME = "camerax.core.target.name";
    public static final String DYNAMIC_RANGE = "camerax.core.useCase.dynamicRange";
}
