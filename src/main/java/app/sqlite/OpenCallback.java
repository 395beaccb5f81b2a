package app.sqlite;

/**
 * The open configuration OpenHelperDelegate keeps.
 */
public final class OpenCallback {
}
