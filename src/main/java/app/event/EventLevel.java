/*
 * Three event priorities, each holding the number 1 to 3 that Encoder's levelToPriority also
 * returns.
 */
package app.event;

public enum EventLevel {
  //  高级别
  ALYEventLevel_High_Prority(3),
  //  中级别
  ALYEventLevel_Mid_Prority(2),
  //  低级别
  ALYEventLevel_Low_Prority(1);

  private int level = 0;

  private EventLevel(int value) {
    level = value;
  }
}
