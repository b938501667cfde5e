/*
 * Empty class with no fields or methods; it only declares a type in this package.
 */
package analytics.events;

public class EventsPlaceholder {
}
