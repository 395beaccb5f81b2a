/*
 * Keeps one configuration Provider in a private final field that no method reads.
 */
package component;

import providers.Provider;

/**
 * The configuration component, built on the provider of the configuration.
 */
public final class ConfigComponent {
    private final Provider config;

    public ConfigComponent(Provider config) {
        this.config = config;
    }
}
