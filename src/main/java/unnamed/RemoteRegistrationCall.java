/*
 * A call run against a connected service client; it completes the given task result.
 */
package unnamed;

public interface RemoteRegistrationCall {
    void accept(Object client, Object result);
}
