/*
 * An Android activity whose only lifecycle hook, onCreate, inflates one layout; every other member
 * is a standalone helper that reads or writes no fields and needs no call order. The helpers form
 * groups: static printers that write one fixed line to standard output, getters that return a new
 * Date for the current moment, empty counting loops, clock comparisons that print one of three
 * messages, and methods that always end by throwing an unchecked exception. Nothing in this class
 * calls any helper.
 */
package kotlin.cn.net.driving.vision.y24;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {
    /**
     * The argument array is never read, so a null or empty array behaves the same as any other.
     */
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date from the clock at that instant, so two calls made one after the
     * other can differ by a few milliseconds, and a caller may change the returned object without
     * affecting any other.
     */
    public Date getCreatedDate() {
        Date created = new Date();
        return created;
    }

    /**
     * The body is empty and i only counts from 0 to 9; the method neither sleeps nor yields the
     * thread, so it promises no fixed delay.
     */
    public void pauseShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        // Each comparison reads the clock again rather than reusing one later value, and the wall
        // clock can be set backwards, which is the only way this first branch is taken.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the method throw without a throws clause; every call ends here, and
            // getCause on the thrown exception returns the inner one with message "Failed".
            throw new RuntimeException(e);
        }
    }

    public Date getUpdatedDate() {
        Date updated = new Date();
        return updated;
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public Date getExpiryDate() {
        Date expiry = new Date();
        return expiry;
    }

    public void checkClockSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getDeadlineDate() {
        Date deadline = new Date();
        return deadline;
    }

    public void sleepBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void delayBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockStall() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getSnapshotDate() {
        Date snapshot = new Date();
        return snapshot;
    }

    public void stallBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getReleaseDate() {
        Date release = new Date();
        return release;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base Activity setup must run before the layout is set; Android raises an error when
        // an override of onCreate does not call super.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_y24_activity_a0);
    }

    public Date getDueDate() {
        Date due = new Date();
        return due;
    }

    public void checkClockJump() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }
}
