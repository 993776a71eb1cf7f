/*
 * Accepts two Long values and does nothing with either one.
 */
package app.booking.data

object LongPairConsumer : Function2<Long, Long, Unit> {
    override fun invoke(p1: Long, p2: Long) { /* ignored */
    }
}
