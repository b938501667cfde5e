/*
 * Wraps a Runnable with a byte state that is pending (-1) until run, running (1) while the task
 * executes, and done (0) afterwards, even when the task throws. reset returns the wrapper to
 * pending so it can be run again, and setTask swaps the wrapped task.
 */
package app.task;

public class StatefulRunnable implements Runnable {
  final byte STATE_PENDING = -1;
  final byte STATE_RUNNING = 1;
  final byte STATE_DONE = 0;
  Runnable task;
  byte state = STATE_PENDING;

  public StatefulRunnable(Runnable task) {
    this.task = task;
  }

  public StatefulRunnable() {
  }

  public boolean isRunning() {
    return state == STATE_RUNNING;
  }

  public boolean isPending() {
    return state == STATE_PENDING;
  }

  public void reset() {
    state = STATE_PENDING;
  }

  public void setTask(Runnable task) {
    this.task = task;
  }

  public boolean isDone() {
    return state == STATE_DONE;
  }

  @Override
  public void run() {
    state = STATE_RUNNING;
    try {
      // A null task throws NullPointerException, which is caught here, and the state still ends as
      // done.
      task.run();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      state = STATE_DONE;
    }
  }
}
