/*
 * Returns a session source only when the host's opened stream starts with the primary or secondary
 * header, and otherwise returns null. Collecting runs a SessionCollector over this instance
 * through runInterruptibly.
 */
package app.session

import app.coroutines.runInterruptibly
import app.host.SessionHost
import app.params.SessionParams

class SessionFlow(
	val mFlow: SessionStore,
	val params: SessionParams,
) : SessionSource {

	override suspend fun collect(): SessionResult = runInterruptibly(SessionCollector(this))

	class Factory : SessionSource.Factory {
		override fun create(host: SessionHost, params: SessionParams): SessionSource? {
			return with(host.mFlow.openSource()) {
				if (rangeEquals(0, SessionFlags.PRIMARY_HEADER) || rangeEquals(0, SessionFlags.SECONDARY_HEADER)) {
					SessionFlow(host.mFlow, params)
				} else null
			}
		}

		// All Factory instances are equal and share one hash, so any two are interchangeable.
		override fun equals(other: Any?) = other is Factory
		override fun hashCode() = Factory::class.java.hashCode()
	}

}
