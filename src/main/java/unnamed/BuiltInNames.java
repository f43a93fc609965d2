/*
 * Names of the built-ins.
 */
package unnamed;

public final class BuiltInNames {
    public static final PackageName builtInsPackage = new PackageName("kotlin");
}
