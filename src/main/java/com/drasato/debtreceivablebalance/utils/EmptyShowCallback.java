/*
 * Listener that ignores completion, used by showIfAvailable.
 */
package com.drasato.debtreceivablebalance.utils;

public final class EmptyShowCallback implements IntroAdmob.OnShowCompleteListener {

    public EmptyShowCallback() {
    }

    @Override
    public void onComplete() {
    }

}
