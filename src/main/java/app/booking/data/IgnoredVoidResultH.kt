/*
 * An empty callback that takes a nullable Void result.
 */
package app.booking.data

object IgnoredVoidResultH : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) { /* ignored */
    }
}
