package base

/**
 * Marks an activity whose start does not count as the app coming to the foreground.
 */
interface ForegroundExemptActivity
