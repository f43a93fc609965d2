/*
 * The value of a text field: its text and its selection packed as start and end.
 */
package unnamed;

public record EditableTextValue(Text annotatedText, long selection) {
    public record Text(String text) {
    }
}
