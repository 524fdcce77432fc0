/*
 * Value object for a session-start event. eventType is fixed, and equals, hashCode and toString
 * all cover eventType, sessionData and applicationInfo.
 */
package unnamed

class SessionEvent(val sessionData: SessionData, val applicationInfo: AppInfo) {
    val eventType: SessionEventType
        get() = SessionEventType.SESSION_START

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is SessionEvent) {
                return false
            } else {
                // eventType is compared by reference. It is always SESSION_START, so equality in
                // effect rests on sessionData and applicationInfo.
                if (eventType !== other.eventType) {
                    return false
                } else if (!(sessionData == other.sessionData)) {
                    return false
                } else return (applicationInfo == other.applicationInfo)
            }
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        // This uses the usual multiply-by-31 fold in field order and covers the same fields as
        // equals, so equal events hash alike.
        val hash: Int =
            (eventType.hashCode() * 31 + sessionData.hashCode()) * 31 + applicationInfo.hashCode()
        return hash
    }

    override fun toString(): String {
        return "SessionEvent(eventType=${eventType}, sessionData=${sessionData}, applicationInfo=${applicationInfo})"
    }
}
