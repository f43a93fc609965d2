/*
 * Gives the metrics it lays out with.
 */
package unnamed;

public interface MetricsSource {
    Metrics getMetrics();

    final class Metrics {
        public final double scale;

        public Metrics(double scale) {
            this.scale = scale;
        }
    }
}
