package p.a

import app.util.CoroutineUtils

abstract class r0<J : o0>(@JvmField val j: J) : o(), b0_2, k0 {
    override fun d() = true
    override fun h(): w0? = null
    override fun g() {
        val job = j as s0
        while (true) {
            val state = job.s()
            if (state !is r0<*>) {
                // Still incomplete with a list: unlink this node from it
                if (state is k0 && state.h() != null) m()
                return
            }
            // This node alone is the state: replace it with the empty state
            if (state !== this) return // fail fast if already removed
            // A failed CAS means the state changed concurrently, so the loop re-reads it.
            if (s0.g.compareAndSet(job, state, t0.g)) return
        }
    }

    override fun toString() = "${this::class.java.simpleName}@${CoroutineUtils.hexAddress(this)}[job@${CoroutineUtils.hexAddress(j)}]"
}
