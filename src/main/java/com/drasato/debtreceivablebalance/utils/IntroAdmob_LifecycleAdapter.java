package com.drasato.debtreceivablebalance.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START, to owner.onMoveToForeground. Other events are dropped.
 */
public class IntroAdmob_LifecycleAdapter implements GeneratedAdapter {
    public final IntroAdmob owner;

    public IntroAdmob_LifecycleAdapter(IntroAdmob owner) {
        this.owner = owner;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Events delivered as onAny are never forwarded.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasLogger) {
                    // Skip the call when the logger has already recorded it.
                    // Bit 1 of the logged value marks the call as made. Stored 0 becomes 1 and the
                    // call runs; stored 1 stays 1 and the call is skipped.
                    if (!logger.approveCall("onMoveToForeground", 1)) {
                        return;
                    }
                }
                this.owner.onMoveToForeground();
            }
        }
    }
}
