/*
 * How to authenticate: the prompt's title and cancel label, and whether authentication is required.
 */
package unnamed;

public record AuthenticationOptions(String title, String cancelLabel, boolean requireAuthentication) {
}
