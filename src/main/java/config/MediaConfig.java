package config;

/** The configuration of one media item. */
public class MediaConfig {
}
