/*
 * DelegateHolder wraps one untyped delegate and an integer tag, and each typed constructor fixes
 * the tag for its argument type. The interface overrides are shared by every kind, and each one
 * casts delegate to the single type it expects. A method called on a holder of another kind
 * therefore fails with ClassCastException. Only v branches on kind, choosing which remote call to
 * issue. The companion instance is a process-wide slot.
 */
package app.adapter

import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.SparseArray

import androidx.fragment.app.l0_2
import androidx.lifecycle.s_2

import b8.fn
import b8.hy1
import b8.j40
import b8.k22
import b8.n22
import b8.yq

import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.common.api.Status

import d7.t0_2

import d8.k_2

import h8.be
import h8.df
import h8.f1_2
import h8.g7_2
import h8.gc_2
import h8.jc_2
import h8.k1_2
import h8.mc_2
import h8.n6_2
import h8.pc_2
import h8.t1_2
import h8.tc_2
import h8.te
import h8.ug
import h8.v1_2
import h8.vg
import h8.x9_2
import h8.yc_2
import h8.zc_2
import h8.zd

import java.io.IOException
import java.io.OutputStream
import java.security.interfaces.ECPublicKey
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.logging.Logger

import r7.i_2

import w6.l_2

import w9.u0_2

/**
 * Holds one delegate object; [kind] tells which type [delegate] has and which
 * behaviour the shared callbacks use.
 */
class DelegateHolder : k22, p8.a_2, v1_2, be, i_2, k1_2 {
    /**
     * Set once per constructor: l0_2→9, j40→3, NativeAdView→4, k_2→5, f1_2→16, t1_2→7,
     * gc_2…tc_2→10…14, OutputStream→6, ECPublicKey→8, jc.f_2→20; the Int constructor stores
     * whatever value it is given.
     */
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Example: kind 2 gives a SparseArray, 17 a HashMap, 18 null and 19 a main-looper Handler,
        // while any other value such as 0 gives a HashSet, the only case getSnapshot can cast.
        delegate = when (kind) {
            2 -> SparseArray<Any>()
            17 -> HashMap<Any?, Any?>()
            18 -> null
            19 -> Handler(Looper.getMainLooper())
            else -> HashSet<Any?>()
        }
    }

    constructor(callbacks: l0_2) {
        kind = 9
        delegate = callbacks
    }

    constructor(listenerTarget: j40) {
        kind = 3
        delegate = listenerTarget
    }

    constructor(adView: NativeAdView) {
        kind = 4
        delegate = adView
    }

    constructor(client: k_2) {
        kind = 5
        delegate = client
    }

    constructor(source: f1_2) {
        kind = 16
        delegate = source
    }

    constructor(source: t1_2) {
        kind = 7
        delegate = source
    }

    constructor(call: gc_2) {
        kind = 10
        delegate = call
    }

    constructor(call: jc_2) {
        kind = 11
        delegate = call
    }

    constructor(call: mc_2) {
        kind = 12
        delegate = call
    }

    constructor(call: pc_2) {
        kind = 13
        delegate = call
    }

    constructor(call: tc_2) {
        kind = 14
        delegate = call
    }

    constructor(out: OutputStream) {
        kind = 6
        delegate = out
    }

    constructor(key: ECPublicKey) {
        kind = 8
        delegate = key
    }

    constructor(store: jc.f_2) {
        kind = 20
        delegate = store
    }

    companion object {
        /**
         * Volatile makes a write from one thread visible to reads on any other.
         */
        @JvmField
        @Volatile
        var instance: DelegateHolder? = null
    }

    // Turns app set ID API failures into readable errors or falls back to the client's task.
    override fun b(task: p8.h_2): Any? {
        val client = delegate as k_2
        var result = task
        // Only tasks for which neither m() nor k() holds are inspected, and only when their
        // exception is a q7.b_2.
        if (!result.m() && !result.k()) {
            val error = result.i()
            if (error is q7.b_2) {
                val statusCode = error.s.t
                // Status 43001, 43002, 43003 and 17 fall back to client.b.a(), while 43000 and 15
                // become descriptive exceptions. Any other code returns the original task
                // untouched; for example, 15 yields a task failed with the timeout message.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    val failure: Exception
                    if (statusCode == 43000) {
                        failure = Exception("Failed to get app set ID due to an internal error. Please try again later.")
                    } else {
                        if (statusCode != 15) {
                            return result
                        }
                        failure = Exception("The operation to get app set ID timed out. Please try again later.")
                    }
                    result = p8.k_2.b(failure)
                } else {
                    result = client.b.a()
                }
            }
        }
        return result
    }

    @Throws(IOException::class)
    override fun c(n6: g7_2) {
        try {
            val out: OutputStream = delegate as OutputStream
            val serializedSize: Int = n6.r()
            val logger: Logger = vg.b
            // Buffer size is capped at 4096: a 10000-byte message gets a 4096 buffer and a
            // 100-byte one gets 100.
            val serializedOutSize = if (serializedSize > 4096) 4096 else serializedSize
            val bufferedOut =
                ug(out, serializedOutSize)
            n6.e(bufferedOut)
            // Bytes still held in the buffer (f > 0) are written out before the finally block
            // closes the stream, which happens even if serialization throws.
            if (bufferedOut.f > 0) {
                bufferedOut.L()
            }
        } finally {
            (delegate as OutputStream).close()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun replaceDownload(id: Int, download: ic.a_2): List<ic.a_2> {
        val delegateInstance = delegate as jc.f_2
        // The list returned by x is changed in place and returned, so other holders of that list
        // see the replacement.
        val downloads = delegateInstance.x(id) as ArrayList<ic.a_2>
        var index = -1
        for ((i, d) in downloads.withIndex()) {
            // Matches on S(); only the first match is replaced, and with no match the list comes
            // back unchanged.
            if (d.S() == download.S()) {
                index = i
                break
            }
        }
        if (index != -1) {
            downloads[index] = download
        }
        return downloads
    }

    override fun g(authToken: Any?) {
        val token = authToken as te
        val duration: Long = v9.d_2.a(token.s)
        val request = df(token.t, token.s, duration, "Bearer")
        val callbacks = delegate as l0_2
        // Passes this holder along, and q later reports failures to the same yc_2 callback.
        s_2.x(callbacks.v as s_2, request, null, false, callbacks.u as yc_2, this)
    }

    fun setMediaContent(mediaContent: l_2?) {
        val adDelegate: yq? = (delegate as NativeAdView).t
        if (adDelegate != null) {
            try {
                // Non-null content that is not an fn is rejected with a log, but null is
                // forwarded, so content can be cleared.
                if (mediaContent != null && mediaContent !is fn) {
                    t0_2.d("Use MediaContent provided by NativeAd.getMediaContent")
                    return
                }
                adDelegate.X0(mediaContent)
            } catch (e: RemoteException) {
                // Remote failures are logged and swallowed, not rethrown.
                t0_2.g("Unable to call setMediaContent on delegate", e)
            }
        }
    }

    override fun v(
        request: Any?,
        completionSource: Any?
    ) {
        // Every branch wraps the call and completion source in a zd and stores it in call.m before
        // the remote method is invoked. Kind 12 and the fallback both use v1, and the fallback
        // covers 14 and any other tag.
        when (kind) {
            10 -> {
                val call = delegate as gc_2
                val client = request as zc_2
                call.m = zd(call, completionSource as p8.i_2)
                client
                    .m()
                    .A2(call.n, call.b)
            }

            11 -> {
                val call = delegate as jc_2
                val client = request as zc_2
                call.m = zd(call, completionSource as p8.i_2)
                client
                    .m()
                    .e3(x9_2(call.d.w0(), call.n), call.b)
            }

            12 -> {
                val call = delegate as mc_2
                val client = request as zc_2
                call.m = zd(call, completionSource as p8.i_2)
                client
                    .m()
                    .v1(call.n, call.b)
            }

            13 -> {
                val call = delegate as pc_2
                val client = request as zc_2
                call.m = zd(call, completionSource as p8.i_2)
                client
                    .m()
                    .P3(call.n, call.b)
            }

            else -> {
                val call = delegate as tc_2
                val client = request as zc_2
                call.m = zd(call, completionSource as p8.i_2)
                client
                    .m()
                    .v1(call.n, call.b)
            }
        }
    }

    override fun a(n22: n22) {
        (delegate as j40).c(n22)
    }

    override fun d(n6: n6_2) {
        throw NullPointerException()
    }

    @Suppress("UNCHECKED_CAST")
    fun getSnapshot(): Set<SnapshotEntry> {
        // Locks on the set itself and returns a read-only view, not a copy, so later changes to
        // the set appear in the snapshot.
        synchronized(delegate as Set<*>) {
            return Collections.unmodifiableSet(delegate as Set<SnapshotEntry>)
        }
    }

    override fun q(message: String?) {
        // Converts the message into a Status via u0_2.h and delivers it to the callbacks' yc_2.
        val status: Status = u0_2.h(message)
        ((delegate as l0_2).u as yc_2).d(status)
    }

    /**
     * The iterator is an h8.a_2 built from this holder, hy and the sequence.
     */
    override fun k(hy: hy1, sequence: CharSequence): Iterator<*> = h8.a_2(this, hy, sequence)

}
