/*
 * The selection of an editable text field: its value, layout state, focus and drag progress.
 * updateSelection moves the selection to a position and writes it back to the value.
 */
package unnamed;

public class SelectionManager {
    public EditableTextValue current;
    public boolean editable = true;
    public TextLayoutState state;
    public FocusTarget focusTarget;
    public long dragBeginPosition;
    public int previousRawDragOffset = -1;
    public boolean inSelectionMode;
    public HandleKind draggingHandle;
    public VariantHolder previousLayout;

    public SelectionManager(EditableTextValue value) {
        current = value;
    }

    public EditableTextValue value() {
        return current;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setInSelectionMode(boolean inSelectionMode) {
        this.inSelectionMode = inSelectionMode;
    }

    public void setDraggingHandle(HandleKind handle) {
        draggingHandle = handle;
    }

    // A selection start collapses at the offset; otherwise the moving handle's end goes there. An
    // unchanged selection layout keeps the current selection.
    public static long updateSelection(SelectionManager manager, EditableTextValue value, long position,
            boolean isStartOfSelection, boolean isStartHandle, SelectionAdjustmentPolicy adjustment,
            boolean isTouchBased, Object unused) {
        int offset = manager.state.layoutResult().applyAsInt(position);
        long previous = value.selection();
        int start = isStartHandle || isStartOfSelection ? offset : TextSpan.start(previous);
        int end = !isStartHandle || isStartOfSelection ? offset : TextSpan.end(previous);
        VariantHolder layout = new VariantHolder(isStartHandle, isStartOfSelection ? null : new TextSpan(previous),
                new SelectionInfo(start, end), 14);
        if (!layout.shouldRecompute(manager.previousLayout)) {
            return previous;
        }
        manager.previousLayout = layout;
        manager.previousRawDragOffset = offset;
        long selection = adjustment.adjust(TextSpan.pack(start, end));
        manager.current = new EditableTextValue(value.annotatedText(), selection);
        return selection;
    }

    public static void restoreSelection(SelectionManager manager, TextSpan span) {
        manager.current = new EditableTextValue(manager.current.annotatedText(), span.packed);
    }
}
