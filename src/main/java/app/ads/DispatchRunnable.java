/*
 * Runs one of two deferred jobs chosen by kind. With kind 0, payload is a ClickSignalsLoader whose
 * version, context and config go to zzaqj.zza, and zzp() is then called on the result; a
 * NullPointerException along the way is logged with its elapsed time. With any other kind, payload
 * is a CallbackHolder and its callback is invoked.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaqj;

import measurement.CallbackHolder;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final boolean flag;
    /**
     * flag is read only in kind 0, where it is passed straight to zzaqj.zza.
     */
    public DispatchRunnable(int kind, Object payload, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ClickSignalsLoader loader = (ClickSignalsLoader)payload;
                long startMillis = System.currentTimeMillis();
                try {
                    String version = loader.versionInfo.zza;
                    Context context = loader.context;
                    // The application context replaces the loader's own context when one exists; a
                    // null result keeps the loader's context.
                    Context appContext = context.getApplicationContext();
                    if (appContext != null) {
                        context = appContext;
                    }
                    zzaqj.zza(version, context, flag, loader.config).zzp();
                } catch (NullPointerException e) {
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    loader.eventLogger.zzc(2027, elapsedMillis, e);
                }
                break;
            // Every kind other than 0 takes this path, so payload must then be a CallbackHolder or
            // the cast throws.
            default:
                ((CallbackHolder) payload).callback.invoke();
                break;
        }
    }
}
