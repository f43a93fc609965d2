/*
 * Function chosen by kind over a target. Kind 3: the children of a TypeAndQualifiers node, that
 * is its type's arguments (of the lower bound when flexible) with qualifiers from the target
 * ElementResolver's context; null for a leaf.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1<Object, Object> {
    private final int kind;
    private final Object target;

    public DispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind != 3) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        TypeAndQualifiers node = (TypeAndQualifiers) arg;
        TypeResolutionContext context = (TypeResolutionContext) ((ElementResolver) target).resolver;
        FlexibleType flexible = TypeChecks.asFlexible(node.type);
        List<AnnotatedType> arguments = (flexible != null ? flexible.lower : TypeChecks.asSimple(node.type)).arguments;
        if (arguments.isEmpty()) {
            return null;
        }
        List<TypeAndQualifiers> children = new ArrayList<>(arguments.size());
        for (AnnotatedType argument : arguments) {
            TypeQualifiers qualifiers = context.components.qualifierResolver.extractQualifiers(
                    context.defaultQualifiers.getValue(), argument.getAnnotations());
            children.add(new TypeAndQualifiers(argument, qualifiers, node));
        }
        return children;
    }
}
