/*
 * An Android activity that inflates one layout when created, alongside independent helpers that
 * share no state. The static printers write a fixed line to standard output. The failure methods
 * end by throwing an unchecked exception. The clock probes print a message based on successive
 * System.currentTimeMillis readings, and the Date accessors each return a newly made timestamp.
 */
package kotlin.cn.net.driving.vision.v21;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {

    /**
     * Prints the shared fixed greeting and does not touch args, so any array, including null,
     * behaves the same.
     */
    public static void printReport(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new mutable Date set to the moment of the call; callers may modify it without
     * affecting later results.
     */
    public Date currentPeriod() {
        return new Date();
    }

    /**
     * The baseline is read once, but each test takes a new reading. Equal readings print the
     * "stood still" message, a later reading prints the forward message, and a backwards
     * wall-clock adjustment prints the first message.
     */
    public void verifyClockHold() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printNote(String[] args) {
        System.out.println("Hello");
    }

    public static void printMemo(String[] args) {
        System.out.println("Hello");
    }

    public static void printSummary(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Spins through ten empty iterations and returns nothing.
     */
    public void spinTwirl() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void verifyClockGlide() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinSwirl() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Throws on every call: the caught checked Exception becomes the cause of the
     * RuntimeException, so stack traces keep the "Failed" message.
     */
    public void raiseCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printAlert(String[] args) {
        System.out.println("Hello");
    }

    public void raiseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void verifyClockTrend() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinTurn() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void verifyClockShift() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Lets the superclass restore state before inflating this package's B1 layout as the content
     * view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_v21_activity_b1);
    }

    public void spinRoll() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void raiseTrouble() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void spinDrift() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentInstant() {
        return new Date();
    }

    public void spinSlide() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentNow() {
        return new Date();
    }

    public Date currentEra() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

}
