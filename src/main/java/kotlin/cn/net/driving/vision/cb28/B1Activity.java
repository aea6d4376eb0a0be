/*
 * An Android activity that shows a fixed layout after the system creates it and keeps no state
 * between calls. The static greeting methods each print one line to standard output. The instance
 * methods do one of four things: count through an empty loop, produce a fresh Date of the current
 * moment, report how the clock moved across successive reads, or throw an unchecked exception that
 * wraps a checked one. None of them calls another.
 */
package kotlin.cn.net.driving.vision.cb28;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The superclass call comes first so the base Activity is fully set up before the layout is
    // inflated into it.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_cb28_activity_b1);
  }

  /**
   * Prints regardless of the argument, which is never read.
   */
  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }

  public static void announce(String[] args) {
    System.out.println("Hello");
  }

  public void runEmptyLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void waitTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleCycles() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Iterates ten times with an empty body. It ends with i at 10, and the variable does not outlive
   * the loop.
   */
  public void spinWait() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date getCurrentDate() {
    return new Date();
  }

  public Date getNowDate() {
    return new Date();
  }

  public Date getTodayDate() {
    return new Date();
  }

  public Date getSystemDate() {
    return new Date();
  }

  /**
   * Gives a new Date at millisecond precision on every call. Successive calls differ only if the
   * clock has moved.
   */
  public Date getCurrentTimestamp() {
    return new Date();
  }

  public void reportClockOrder() {
    // Each comparison reads the clock again instead of reusing a single later value. With
    // startTime 2000 and later reads 2000 then 2000, the middle message prints. With later reads
    // 2000 then 2001, the last message prints.
    long startTime = System.currentTimeMillis();

    // A reading below startTime is possible only when the wall clock is set back between the two
    // calls.
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void verifyClockOrder() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void logClockOrder() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockOrder() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Runs the same three-way check as the other clock methods, so its output depends only on the
   * timing of its own reads.
   */
  public void inspectClockOrder() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Control always reaches the catch, so this method never returns. Callers get a RuntimeException
   * whose cause holds the message "Failed".
   */
  public void raiseWrappedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void raiseWrappedError() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void raiseWrappedIssue() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void raiseWrappedProblem() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void raiseWrappedCause() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Wrapping the checked Exception in a RuntimeException lets this method throw without declaring
   * it. Any caller that does not catch RuntimeException ends at this point.
   */
  public void raiseWrappedFault() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

}
