/*
 * Adapts one delegate object to three callback interfaces, and each method casts delegate to the
 * type it needs. The two timing methods forward elapsed milliseconds to a ClickSignalsLoader's
 * event logger. The five-argument zza sends a message to a MeasurementLogger channel chosen by
 * level and flags. then turns a token Task into a TokenCallback call. An instance only works for
 * the methods whose cast matches the delegate it was built with.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.zzfjw;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.List;

import auth.TokenCallback;
import measurement.LogChannel;
import measurement.MeasurementComponent;
import measurement.MeasurementCore;
import measurement.MeasurementLogger;

public final class RecaptchaCallWrapper implements zzr, zzfjw, Continuation {
    /**
     * Its runtime type decides which methods can run without a ClassCastException.
     */
    public final Object delegate;
    
    public RecaptchaCallWrapper(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Elapsed time is computed here from the caller's start timestamp, so startMillis 1000 read at
     * 1250 reports 250.
     */
    @Override
    public void zza(int event, long startMillis) {
        ((ClickSignalsLoader)delegate).eventLogger.zzd(event, System.currentTimeMillis() - startMillis);
    }

    @Override
    public void zzb(int event, long startMillis, String detail) {
        ((ClickSignalsLoader)delegate).eventLogger.zze(event, System.currentTimeMillis() - startMillis, detail);
    }

    /**
     * dirty and removed matter only for levels 2 and 5, and dirty wins when both are set. Level 3,
     * level 0 and anything outside 1 to 5 fall to the default debug channel.
     */
    @Override
    public void zza(int level, String message, List args, boolean dirty, boolean removed) {
        LogChannel channel;
        // Shifted by one, so case 0 is level == 1; e.g. level = 5 lands in case 4 (warning).
        switch (level - 1) {
            case 0: {
                MeasurementLogger logger = ((MeasurementComponent) delegate).core.logger;
                // Each branch calls requireInitialized on the logger before it reads a channel
                // field from it.
                MeasurementCore.requireInitialized(logger);
                channel = logger.verboseLog;
                break;
            }
            case 1: {
                MeasurementCore core = ((MeasurementComponent) delegate).core;
                if (dirty) {
                    MeasurementLogger logger = core.logger;
                    MeasurementCore.requireInitialized(logger);
                    channel = logger.serviceErrorLog;
                } else if (removed) {
                    MeasurementLogger logger = core.logger;
                    MeasurementCore.requireInitialized(logger);
                    channel = logger.monitoredErrorLog;
                } else {
                    MeasurementLogger logger = core.logger;
                    MeasurementCore.requireInitialized(logger);
                    channel = logger.errorLog;
                }
                break;
            }
            case 3: {
                MeasurementLogger logger = ((MeasurementComponent) delegate).core.logger;
                MeasurementCore.requireInitialized(logger);
                channel = logger.infoLog;
                break;
            }
            case 4: {
                MeasurementCore core = ((MeasurementComponent) delegate).core;
                if (dirty) {
                    MeasurementLogger logger = core.logger;
                    MeasurementCore.requireInitialized(logger);
                    channel = logger.serviceWarningLog;
                } else if (removed) {
                    MeasurementLogger logger = core.logger;
                    MeasurementCore.requireInitialized(logger);
                    channel = logger.monitoredWarningLog;
                } else {
                    MeasurementLogger logger = core.logger;
                    MeasurementCore.requireInitialized(logger);
                    channel = logger.warningLog;
                }
                break;
            }
            default: {
                MeasurementLogger logger = ((MeasurementComponent) delegate).core.logger;
                MeasurementCore.requireInitialized(logger);
                channel = logger.debugLog;
                break;
            }
        }
        // The argument count picks the overload, and the order differs. With one or two args message
        // follows the first arg; with three, message comes first. With none or more than three, only message
        // is logged and the args are dropped.
        int size = args.size();
        if (size == 1) {
            channel.logWithArg(args.get(0), message);
        } else if (size == 2) {
            channel.logWithTwoArgs(args.get(0), message, args.get(1));
        } else if (size == 3) {
            channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
        } else {
            channel.log(message);
        }
    }

    public RecaptchaCallWrapper() {
        delegate = new ArrayDeque();
    }

    /**
     * Continuation for a token Task. callback.onToken receives either the task's result or a fixed
     * fallback string, and its return value becomes the continuation's result.
     */
    @Override
    public Object then(Task task) {
        TokenCallback callback = (TokenCallback) delegate;
        String serviceToken;
        if (task.isSuccessful()) {
            serviceToken = (String) task.getResult();
        } else {
            Exception e =
                    task.getException();
            // A failed task must carry an exception. checkNotNull throws if it does not, and then
            // neither the log nor the fallback below is reached.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(e);
            Log.e(
                    "RecaptchaCallWrapper",
                    "Failed to get Recaptcha token, error - "
                            + e.getMessage()
                            + "\n\n Failing open with a fake token.");
            // The failure is not passed on. The callback gets this fixed marker in place of the
            // error, so it receives a string on both paths.
            serviceToken = "NO_RECAPTCHA";
        }
        return callback.onToken(serviceToken);
    }
}
