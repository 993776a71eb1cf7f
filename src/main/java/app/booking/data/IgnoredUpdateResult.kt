package app.booking.data

import c.h.c.g0.i0

object IgnoredUpdateResult : Function1<i0.b, Unit> {
    /**
     * Drops the update result, so completion has no follow-up here.
     */
    override fun invoke(p1: i0.b) { /* ignored */
    }
}
