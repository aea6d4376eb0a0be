/*
 * An Android screen that, once the system creates it, shows one fixed layout and keeps no fields.
 * The other public members share no state and call none of each other, so they may run in any
 * order. The static ones print a greeting, and the instance ones spin an empty counter, return a
 * fresh Date, sort clock readings into one of three messages, or throw.
 */
package kotlin.cn.net.driving.vision.c2;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The base class must finish its own creation first, because the framework fails the launch of
    // an activity whose onCreate skips this call.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_c2_activity_a0);
  }

  /**
   * The args array is never read, so a null or empty array prints the same single line to standard
   * output.
   */
  public static void sendHello(String[] args) {
    System.out.println("Hello");
  }

  public static void announce(String[] args) {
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

  /**
   * Counts i from 0 to 9 with an empty body, then returns with nothing changed.
   */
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
   * Each call builds a new Date set to the moment of the call, so a caller can change its Date
   * without affecting later results.
   */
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

  public Date getDateValue() {
    return new Date();
  }

  public Date getCurrentTimestamp() {
    return new Date();
  }

  public void inspectClockOrder() {
    // Three separate clock reads decide the branch: startTime, one for the first test and one for
    // the second. With startTime 1000, a read of 1000 fails the first test, and a next read of
    // 1001 fails the equality test, so the last message prints.
    long startTime = System.currentTimeMillis();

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

  public void reportClockOrder() {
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

  /**
   * Always throws, because the checked Exception is caught at once and rethrown inside an
   * unchecked RuntimeException. No throws clause is needed, and the caller finds the "Failed"
   * exception as the cause.
   */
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

  public void raiseWrappedException() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

}
