/*
 * The classifiers of a package by name.
 */
package unnamed;

import java.util.Map;

/**
 * Looks up classifiers in the map given at construction. The lookup location is unused, and a name
 * missing from the map gives null.
 */
public final class MemberScope {
    private final Map<ClassName, Classifier> classifiers;

    public MemberScope(Map<ClassName, Classifier> classifiers) {
        this.classifiers = classifiers;
    }

    public Classifier findClassifier(ClassName name, LookupLocation location) {
        return classifiers.get(name);
    }
}
