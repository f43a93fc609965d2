/*
 * One UI state and its content.
 */
package unnamed;

public class UiState {
    public final Object content;

    public UiState(Object content) {
        this.content = content;
    }
}
