/*
 * An immutable bundle of an executor, a clock, a config source and two handler sources, together
 * with a shared static logger.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorContext {
    /**
     * The logger is named after TaskService rather than this class, so its records appear under
     * that name.
     */
    public static final Logger LOGGER = Logger.getLogger(TaskService.class.getName());
    public final ClockSource clock;
    public final ConfigSource config;
    public final Executor executor;
    public final HandlerSource primaryHandler;
    public final HandlerSource secondaryHandler;

    public ExecutorContext(Executor executor, ClockSource clock, ConfigSource config, HandlerSource primaryHandler, HandlerSource secondaryHandler) {
        this.executor = executor;
        this.clock = clock;
        this.config = config;
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
    }
}
