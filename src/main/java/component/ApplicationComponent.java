/*
 * Keeps one application Provider in a private final field with no accessor.
 */
package component;

import providers.Provider;

/**
 * The application-wide component, built on the provider of the application.
 */
public final class ApplicationComponent {
    private final Provider application;

    public ApplicationComponent(Provider application) {
        this.application = application;
    }
}
