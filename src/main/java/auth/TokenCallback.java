/*
 * Single-method callback that receives a service token and returns the Task that continues the
 * work with it.
 */
package auth;

import com.google.android.gms.tasks.Task;

/**
 * The call that goes on with a reCAPTCHA token (or "NO_RECAPTCHA" when none could be had).
 */
public interface TokenCallback {
    Task<?> onToken(String serviceToken);
}
