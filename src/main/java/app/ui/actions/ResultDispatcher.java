/*
 * One class stands for six different callbacks, told apart by kind, and owner and payload are cast
 * back to the types that kind's constructor took. onUrlResolved assumes kind 0, e assumes kind 4
 * and i assumes kind 1. d calls z for kind 2 and A for any other kind whose values fit its casts.
 * Calling a method on an instance of another kind makes its casts throw ClassCastException.
 */
package app.ui.actions;

import android.util.SparseArray;
import android.webkit.URLUtil;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import t4.v0_2;

import u4.t_2;
import u4.u_2;

import kotlin.jvm.internal.Intrinsics;

import za.j0_2;

public final class ResultDispatcher implements app.download.tasks.DownloadListener, t6.n_2.b_2, t6.n_2.a_2, mb.a_2.a_3, xa.b_2 {
    // Selects which captured callback this instance stands for; owner and payload depend on it.
    public final int kind;
    /**
     * Set once by the constructor, with a type that depends on kind.
     */
    public final Object owner;
    public final Object payload;

    @Override
    public void onUrlResolved(String downloadUrl, String videoTitle) {
        // These casts hold only for the kind 0 constructor, which takes a fragment and a url.
        InputUrlFragment fragment = (InputUrlFragment) this.owner;
        String url = (String) this.payload;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(
            url, "$url");

        // A null url and a url that URLUtil.isValidUrl rejects both lead to ErrorToastRunnable.
        // Both outcomes are posted with runOnUiThread, so the fragment's views change on the UI
        // thread.
        if (downloadUrl == null || !URLUtil.isValidUrl(downloadUrl)) {
            fragment.requireActivity().runOnUiThread(new ErrorToastRunnable(fragment, 0));
        } else {
            // ResolvedVideoRunnable gets the resolved url together with the url this instance was
            // built with.
            fragment.requireActivity().runOnUiThread(new ResolvedVideoRunnable(downloadUrl,
                fragment, url));
        }
    }

    @Override
    public void d(Object listener) {

        // Kind 2, built from an event time and an exception, calls z on the listener. Kind 3 calls
        // A.
        if (kind == 2) {
            u_2.a_2 eventTime = (u_2.a_2) this.owner;
            Exception error = (Exception) this.payload;
            ((u_2) listener).z();
        } else {
            u_2.a_2 eventTime = (u_2.a_2) this.owner;
            v0_2.b_2 position = (v0_2.b_2) this.payload;
            ((u_2) listener).A();
        }
    }

    @Override
    public void e(mb.b_2 it) {
        // These casts hold only for kind 4. The executor and handler are wrapped in a va.c_2 and
        // passed to a on the object that it supplies.
        ExecutorService executor = (ExecutorService) this.owner;
        j0_2.b_2 handler = (j0_2.b_2) this.payload;

        ((sa.b_2) it.get()).a(new va.c_2(executor, handler));
    }

    @Override
    public void i(Object loader, t6.j_2 it) {
        t_2 collector = (t_2) this.owner;
        v0_2 player = (v0_2) this.payload;
        u_2 listener = (u_2) loader;

        SparseArray<u_2.a_2> callbacks = collector.w;
        SparseArray updated = new SparseArray<>(it.c());

        // Copies the callback for each of it's c() ids. For ids 3 and 7, callbacks 3 and 7 go into
        // updated in that order.
        for (int i = 0; i < it.c(); i++) {
            int id = it.b(i);
            u_2.a_2 callback = callbacks.get(id);
            // An id with no registered callback throws NullPointerException here.
            Objects.requireNonNull(callback);
            updated.append(id, callback);
        }

        // q is called on the listener after the loop has finished.
        listener.q();
    }

    public ResultDispatcher(ExecutorService owner, j0_2.b_2 payload) {
        // Each constructor fixes kind from its parameter types, from 0 to 5 across the six
        // constructors.
        kind = 4;
        this.owner = owner;
        this.payload = payload;
    }

    public ResultDispatcher(InputUrlFragment owner, String payload) {
        kind = 0;
        this.owner = owner;
        this.payload = payload;
    }

    public ResultDispatcher(t_2 owner, v0_2 payload) {
        kind = 1;
        this.owner = owner;
        this.payload = payload;
    }

    public ResultDispatcher(u_2.a_2 owner, Exception payload) {
        kind = 2;
        this.owner = owner;
        this.payload = payload;
    }

    public ResultDispatcher(u_2.a_2 owner, v0_2.b_2 payload) {
        kind = 3;
        this.owner = owner;
        this.payload = payload;
    }

    public ResultDispatcher(j0_2 owner, ScheduledExecutorService payload) {
        // No method tests for kind 5 itself.
        kind = 5;
        this.owner = owner;
        this.payload = payload;
    }
}
