package com.google.android.gms.common.api.internal;

/** Runs the task under the client's lock unless the thread was interrupted; runtime errors go to the client. */
public abstract class Oooo0_2 implements Runnable {

    public final zaaw OooOo;

    public Oooo0_2(zaaw client, zaau access) {
        this.OooOo = client;
    }

    public abstract void OooO00o();

    @Override
    public final void run() {
        zaaw.OooOo(OooOo).lock();
        try {
            // Thread.interrupted() clears the interrupt flag, so an interrupted thread skips the
            // task and loses the flag.
            if (!Thread.interrupted()) {
                OooO00o();
            }
        } catch (RuntimeException e) {
            // Only runtime exceptions are caught and passed to the client; the lock is still
            // released.
            zaaw.OooOOoo(OooOo).OooO(e);
        } finally {
            zaaw.OooOo(OooOo).unlock();
        }
    }
}
