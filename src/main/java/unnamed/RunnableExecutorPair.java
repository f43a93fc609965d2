/*
 * A node pairing a runnable with the executor that should run it, chained to the next node through
 * the mutable next field. EMPTY is a shared node whose runnable and executor are both null.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A (runnable, executor) pair stored in a linked list.
 */
public final class RunnableExecutorPair {
  public static final RunnableExecutorPair EMPTY = new RunnableExecutorPair();

  public final Runnable runnable;
  public final Executor executor;
  public RunnableExecutorPair next;

  public RunnableExecutorPair(Runnable runnable, Executor executor) {
    this.runnable = runnable;
    this.executor = executor;
  }

  // Used for creating the empty sentinel
  public RunnableExecutorPair() {
    this.runnable = null;
    this.executor = null;
  }
}
