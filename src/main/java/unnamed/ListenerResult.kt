package unnamed

/** What ResultListener3.onResult delivers; its users read nothing of it. */
interface ListenerResult
