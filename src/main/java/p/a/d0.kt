package p.a

import p.a.a.b

abstract class d0 : s() {
    /**
     * Use count of this loop: every unbounded use adds `1 shl 32`, every other use adds `1`.
     */
    @JvmField
    var h_2 = 0L

    /**
     * Set once a bounded use has been counted; only then is [shutdown] called when the count drops to zero.
     */
    @JvmField
    var i = false

    /**
     * For example, two unbounded uses and one bounded use give (2 shl 32) + 1.
     */
    fun a0(unbounded: Boolean) = if (unbounded) 1L shl 32 else 1L

    open fun shutdown() {}

    fun c0(unbounded: Boolean) {
        h_2 += a0(unbounded)
        if (!unbounded) i = true
    }

    fun Z(unbounded: Boolean) {
        h_2 -= a0(unbounded)
        // Shutdown needs the count back at zero or below and at least one bounded use counted.
        if (h_2 > 0) return
        if (!i) return
        shutdown()
    }

    /**
     * Whether this loop currently has at least one unbounded use.
     */
    fun d0(): Boolean {
        return h_2 >= 1L shl 32
    }

    /**
     * Tasks waiting to be run, created on the first enqueue.
     */
    @JvmField
    var j_2: b<z_2<*>>? = null

    /**
     * Appends the task to the ring buffer, doubling its array once it is full.
     */
    fun b0(task: z_2<*>) {
        var queue = j_2
        if (queue == null) {
            queue = b()
            j_2 = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // The mask wraps only for a power-of-two array size. For example, with size 16, tail 15
        // wraps to 0.
        queue.c = (tail + 1) and (elements.size - 1)
        val head = queue.b
        // Tail meeting head means every slot is full, so the array grows now to leave room for the
        // next append.
        if (queue.c == head) {
            val length = elements.size
            val newElements = arrayOfNulls<Any>(length shl 1)
            // Head..end goes first and 0..head after it, keeping order. With size 8 and head 3,
            // this gives head 0 and tail 8.
            elements.copyInto(newElements, startIndex = head)
            elements.copyInto(newElements, elements.size - head, endIndex = head)
            queue.a = newElements
            queue.b = 0
            queue.c = length
        }
    }

    /**
     * Runs the first queued task; returns `false` if there was none.
     */
    fun e0(): Boolean {
        val queue = j_2 ?: return false
        val head = queue.b
        var task: z_2<*>? = null
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            // The slot is nulled so the run task is not kept reachable.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as z_2<*>
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }
}
