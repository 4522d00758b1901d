package persistence;

/** A store of health metrics. */
public interface MetricsStore {}
