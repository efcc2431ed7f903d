/*
 * Keeps one backing value, h, and implements many callback interfaces over it. The constructor
 * decides what h holds, and each method casts h to the type it needs, so a method works only on an
 * instance built with that type. A cast that does not match throws ClassCastException. The jobs
 * include building a name/value string list, logging profile install results, forwarding menu
 * events, reacting to window insets, and writing a byte body as JSON.
 */
package e3

import M.F0_2
import M.G

import android.content.Context
import android.os.SystemClock
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.internal.ads.J7
import com.google.android.gms.internal.ads.K3
import com.google.android.gms.internal.ads.L3
import com.google.android.gms.internal.ads.N7
import com.google.android.gms.internal.ads.SE
import com.google.android.gms.internal.ads.Vj
import com.google.android.gms.internal.ads.Xd
import com.google.android.gms.internal.ads.bq
import com.google.android.gms.internal.ads.jc
import com.google.android.gms.internal.ads.lA
import com.google.android.gms.internal.ads.nF
import com.google.android.gms.internal.ads.o8
import com.google.android.gms.internal.ads.sz

import j.F_2
import j.y_2

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import k.G0_2
import k.a0_2
import k.g1_2

open class l_2 : K3, g1.f_2, G0_2, y_2, j.k_2, a0_2, k0.d_2, sz, M.x_2 {
    /**
     * Set once by whichever constructor runs and never reassigned; its runtime type decides which
     * methods can be called.
     */
    @JvmField
    val h: Any

    constructor(i: Int) {
        // For example, 3 gives a ConcurrentHashMap, 4 gives b_2.d and 9 gives a LinkedHashSet,
        // while any other number gives the 20-capacity ArrayList that m, p and r cast to.
        h = when (i) {
            3 -> ConcurrentHashMap<Any, Any>()
                .also { AtomicInteger() }
            4 -> b_2.d
            9 -> LinkedHashSet<Any>()
            else -> ArrayList<String>(20)
        }
    }

    constructor(value: Any) {
        h = value
    }

    /**
     * With no core threads and a SynchronousQueue, each task goes straight to an idle thread or a
     * new one, and idle threads end after 60 seconds.
     */
    constructor(factory: C0.a_2) {
        h = ThreadPoolExecutor(
            0,  // corePoolSize
            Int.MAX_VALUE,  // maximumPoolSize
            60L,  // keepAliveTime
            TimeUnit.SECONDS,  // keepAliveTime TimeUnit
            SynchronousQueue(),  // no runnables queued up
            factory
        )
    }

    /**
     * The list alternates names at even indices and values at odd ones; only the value is trimmed.
     */
    fun m(name: String, value: String) {
        val items: ArrayList<String> = this.h as ArrayList<String>
        items.add(name)
        items.add(value.trim())
    }

    /**
     * Creates a m_2 from the name/value pairs.
     */
    fun p(): m_2 {
        val items = this.h as ArrayList<String>
        // The array keeps the same alternating name/value order as the list.
        val nameValueBlock = items.toTypedArray<String>()
        return m_2(nameValueBlock)
    }

    /**
     * Removes all the values for name.
     */
    fun r(name: String) {
        // Only even indices, which hold names, are tested. For example, removing "a" from
        // [A,1,b,2,a,3] drops A and 1 at i=0, and i stays 0 so the shifted pair is checked. It
        // then drops a and 3 at i=2, leaving [b,2].
        var i = 0
        while (i < (this.h as ArrayList<String>).size) {
            if (name.equals(((this.h as ArrayList<String>)[i]), ignoreCase = true)) {
                ((this.h as ArrayList<String>)).removeAt(i)
                ((this.h as ArrayList<String>)).removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    override fun l(i: Int) {}
    override fun n(arg: L3) {
        (h as Xd).c(arg)
    }

    override fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }
    override fun b(i: Int) {}
    override fun c(resultCode: Int, data: Serializable?) {
        // Code 9 and any unlisted code map to an empty string.
        val name = when(resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        val resultTag: String = "ProfileInstaller"

        // Codes 6, 7 and 8 are logged as errors, with data cast to a nullable Throwable; every
        // other code is logged at debug level. After logging, the code is stored on the receiver.
        if (resultCode == 6
            || resultCode == 7
            || resultCode == 8) {
                Log.e(resultTag, name, data as Throwable?)
        } else {
            Log.d(resultTag, name)
        }
        (h as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * For an F_2 menu, c(false) runs on menu.z.k() before the close is passed to the listener l,
     * if one is set.
     */
    override fun a(menu: j.m_2, allMenusAreClosing: Boolean) {
        if (menu is F_2) {
            menu.z.k().c(false)
        }
        (h as k.i_2).l?.a(menu, allMenusAreClosing)
    }
    override fun d(subMenu: j.m_2): Boolean {
        val cb: k.i_2 = h as k.i_2
        // Past this identity check, subMenu is cast to F_2, and the call returns false when no
        // listener l is set.
        if (subMenu === cb.j) return false
        (subMenu as F_2).A
        return cb.l?.d(subMenu) ?: false
    }

    override fun u(e: Throwable) {
        val nfp: Vj = h as Vj
        // Both u and j post to the same Vj while holding its lock, so the two calls do not
        // interleave on it.
        synchronized(nfp) { nfp.r1(lA(e.message, 6)) }
    }
    override fun j(value: Any?) {
        val value = value as m1.s_2
        val nfp: nF = h as Vj
        synchronized(nfp) { nfp.r1(bq(value, 19)) }
    }

    override fun o(v: View, insets: F0_2): F0_2 {
        val subject: CoordinatorLayout = h as CoordinatorLayout
        // The work runs only when L.b_2.a reports the new insets differ from those stored in
        // subject.u. The view is left undrawn when d() is not above zero and it has no background.
        // The insets are always returned unchanged.
        if (!L.b_2.a(subject.u, insets)) {
            subject.u = insets
            val hasInsets: Boolean = insets.d() > 0
            subject.v = hasInsets
            subject.setWillNotDraw(!hasInsets && subject.background == null)
            if (!insets.a.m()) {
                val childCount = subject.childCount
                for (i in 0 until childCount) {
                    val child = subject.getChildAt(i)
                    if (G.b(child)) {
                        val lp = child.layoutParams as y.e_2
                        val b = lp.a
                        if (b != null) {
                            if (insets.a.m()) {
                                break
                            }
                        }
                    }
                }
            }
            subject.requestLayout()
        }
        return insets
    }
    override fun e(writer: JsonWriter) {
        writer.name("params").beginObject()
        val body: ByteArray = h as ByteArray
        val bodyLength = body.size

        // Size is checked on the raw byte count, not on the Base64 length. A 12000-byte body
        // writes no "body" field, writes "bodydigest" only when the digest is non-null, and always
        // writes "bodylength" as 12000.
        var bodyText: String? = Base64.encodeToString(body, Base64.DEFAULT)
        val maxLength = 10000
        if (bodyLength < maxLength) {
            writer.name("body").value(bodyText)
        } else {
            bodyText = g1.e_2.n(bodyText, "MD5")
            if (bodyText != null) {
                writer.name("bodydigest").value(bodyText)
            }
        }
        writer.name("bodylength").value(bodyLength.toLong())
        writer.endObject()
    }

    override fun h(menu: j.m_2, item: MenuItem): Boolean {
        val listener: k.l_2 = (h as ActionMenuView).H ?: return false
        val toolbar: Toolbar = (listener as g1_2).h
        for (provider in toolbar.N.b) {
            SE.i(provider)
            throw NullPointerException()
        }

        // Call the Toolbar's listener last
        val listener2 = toolbar.P
        // Passes feature id 0 to onMenuItemSelected, and returns false when P is null.
        return listener2?.let { (it as f.F_2).h.b.onMenuItemSelected(0, item) } ?: false
    }

    override fun f(menu: j.m_2) {
        (h as ActionMenuView).C?.f(menu)
    }

    /**
     * Drops only the callbacks posted with this menu as their token, such as the delayed task from
     * k.
     */
    override fun g(menu: j.m_2, menuItem: j.o_2) {
        (h as j.g).n.removeCallbacksAndMessages(menu)
    }

    override fun k(menu: j.m_2, menuItem: j.o_2) {
        val cb: j.g = h as j.g
        // Clears every pending callback on n, whatever its token, before posting the new one.
        cb.n.removeCallbacksAndMessages(null)
        val listCount = cb.p.size
        // Find the index of the panel that holds this menu
        var index = 0
        while (index < listCount) {
            val panel: j.f_2 = cb.p[index] as j.f_2
            if (menu === panel.b) {
                // Found it
                break
            }
            index++
        }
        // A menu held by no panel leaves index equal to listCount; it becomes -1 and the method
        // returns without posting.
        if (index == listCount) {
            index = -1
        }

        if (index == -1) {
            return
        }

        // The panel after it, if any, is handed to the delayed task
        var nextIndex = index + 1
        val nextPanel: j.f_2? = if (nextIndex < cb.p.size) {
            cb.p[nextIndex] as j.f_2
        } else {
           null
        }

        val task: M0.p_2 = M0.p_2(this, nextPanel, menuItem, menu, 6)
        // Posting with menu as the token lets g cancel this task during the 200 ms wait, timed on
        // the uptime clock.
        cb.n.postAtTime(task, menu,
            SystemClock.uptimeMillis() + 200L)
    }
    companion object {
        /**
         * When both checks pass, D0.b_2 runs on the g1.c_2.b executor and q returns. Otherwise a
         * jc built from the context and profileInstaller.a runs o(delayLoad) on the calling
         * thread.
         */
        @JvmStatic
        fun q(context: Context,
              profileInstaller: V0.e_2,
              delayLoad: o1.a_2) {
            N7.a(context)
            if (o8.j.q() as Boolean) {
                val flag: J7 = N7.La
                if (c1.r_2.d.c.a(flag) as Boolean) {
                    g1.c_2.b.execute(D0.b_2(context, profileInstaller, delayLoad, 14, false))
                    return
                }
            }

            jc(context, profileInstaller.a).o(delayLoad)
        }
    }

}
