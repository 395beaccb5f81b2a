package com.drasato.debtreceivablebalance.utils;

import c3.c_2;

/**
 * No-op callback passed at start-up; whatever it receives is ignored.
 */
public final class EmptyAdCallback implements c_2 {

    public EmptyAdCallback() {
    }

    @Override
    public void a() {
    }

}
