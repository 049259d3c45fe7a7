package unnamed

/** What DataCallback extends; its users call nothing of it beyond DataCallback's own members. */
interface Callback
