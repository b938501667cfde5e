/*
 * Mutable record of one event waiting to be stored, filled by Encoder.createEvent.
 */
package app.event;

public class PendingEvent {
  public int id;
  public String eventName;
  public String value;
  public int status;
  public int level;
  public long timestamp;
  public String uuid;
}
