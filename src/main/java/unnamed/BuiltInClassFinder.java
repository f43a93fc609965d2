/*
 * Function object whose invoke does one of two lookups on builtIns, chosen by kind. Kind 0 takes a
 * ModuleView and resolves the module key of builtIns through that module's resolver. Any other
 * kind takes a ClassName and looks it up as a classifier in the member scope of the built-ins
 * package of the built-ins module.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BuiltInClassFinder implements Function1 {

    public final int kind;
    public final BuiltIns builtIns;

    public BuiltInClassFinder(BuiltIns builtIns, int kind) {
        this.kind = kind;
        this.builtIns = builtIns;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                ModuleView module = (ModuleView) p1;
                // getClass serves only as a null check, so a null module fails here with
                // NullPointerException.
                module.getClass();
                return module.getResolver().resolve(this.builtIns.getModuleKey());
            default:
                ClassName className = (ClassName) p1;
                BuiltInsModule builtInsModule = this.builtIns.getBuiltInsModule();
                PackageName packageName = BuiltInNames.builtInsPackage;
                MemberScope memberScope = builtInsModule.getPackage(packageName).memberScope;
                ClassDescriptor descriptor = null;
                // A null scope is reported with code 11 and then ends in a throw; throwing null
                // raises a NullPointerException.
                if (memberScope == null) {
                    BuiltIns.reportNull(11);
                    throw null;
                }
                Classifier classifier = memberScope.findClassifier(className, LookupLocation.FROM_BUILTINS);
                if (classifier != null) {
                    // Any classifier that is not a ClassDescriptor is treated as a broken
                    // invariant.
                    if (!(classifier instanceof ClassDescriptor)) {
                        throw new AssertionError("Must be a class descriptor " + className + ", but was " + classifier);
                    }
                    descriptor = (ClassDescriptor) classifier;
                } else {
                    throw new AssertionError(TextUtil.surround(packageName.child(className), " is not found", "Built-in class "));
                }
                return descriptor;
        }
    }
}
