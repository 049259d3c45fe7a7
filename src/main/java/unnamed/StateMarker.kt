package unnamed

/**
 * Marker for a state that is not yet complete (ActiveState).
 */
interface StateMarker
