package unnamed

/** What DataCallback.onDataReceived delivers; its users read nothing of it. */
interface CallbackData
