/*
 * The result of a task, completed once by setResult.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class TaskResult extends CompletableFuture<Object> {
    public void setResult(Object value) {
        complete(value);
    }
}
