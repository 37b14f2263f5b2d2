/*
 * Holds two public text sizes, filled in through a builder.
 */
package config;

/**
 * Global UI text sizes (sp), set once when the application starts.
 */
public class AppConfig {
    public int textSize;
    public int titleTextSize;

    public static class AppConfigBuilder {
        private final AppConfig config = new AppConfig();

        public static AppConfigBuilder newBuilder() {
            return new AppConfigBuilder();
        }

        public AppConfigBuilder setTextSize(int textSize) {
            config.textSize = textSize;
            return this;
        }

        public AppConfigBuilder setTitleTextSize(int titleTextSize) {
            config.titleTextSize = titleTextSize;
            return this;
        }

        public AppConfig build() {
            // Returns the same instance every time, so a setter called after build changes the
            // config that was already handed out.
            return config;
        }
    }
}
