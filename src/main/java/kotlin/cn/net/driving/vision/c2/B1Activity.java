/*
 * An Android activity that inflates one fixed layout on creation and holds no fields. Its other
 * members stand apart from that layout and from each other. Static members write "Hello" to
 * standard output whatever they are passed. Instance members either loop ten times doing nothing,
 * return the current time as a new Date, print which way the clock moved between reads, or always
 * end in an unchecked exception.
 */
package kotlin.cn.net.driving.vision.c2;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Must come before setContentView, because the base Activity has to complete its setup before
    // a content view can be attached.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_c2_activity_b1);
  }

  /**
   * The argument is ignored, so any array, including null, gives the same output.
   */
  public static void greet(String[] args) {
    System.out.println("Hello");
  }

  public static void salute(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello(String[] args) {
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

  public void spinWait() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Performs ten empty iterations (i from 0 to 9) and has no result or side effect.
   */
  public void pauseBriefly() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleTenTimes() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date getCurrentDate() {
    return new Date();
  }

  /**
   * The Date is taken when the call is made, to the millisecond. Two calls within the same
   * millisecond give equal but separate objects.
   */
  public Date getNowDate() {
    return new Date();
  }

  public void inspectClockOrder() {
    // currentTimeMillis follows the wall clock, so a change to the system time between reads can
    // make a later read smaller and pick the first message.
    long startTime = System.currentTimeMillis();

    // This read and the one in the else-if are separate. A tie here is not carried into the next
    // test, which may see a later value.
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

  public void raiseWrappedIssue() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void raiseWrappedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void raiseWrappedFault() {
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

  public void raiseWrappedProblem() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void raiseWrappedAlert() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * The try block can only end by throwing, so the catch always runs and every call leaves this
   * method with a RuntimeException.
   */
  public void raiseWrappedError() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

}
