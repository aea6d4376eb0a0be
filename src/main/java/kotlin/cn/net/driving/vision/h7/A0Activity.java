/*
 * An Android Activity that sets its layout in onCreate and carries independent helpers that share
 * no state. Static methods print Hello, date getters return a fresh Date of the current moment,
 * and several instance methods always throw an unchecked exception wrapping a checked one. Clock
 * methods take a snapshot and compare later separate readings against it, printing one of three
 * messages. The remaining methods run empty ten-step loops, and none of the methods calls another.
 */
package kotlin.cn.net.driving.vision.h7;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {
    /**
     * The args parameter is unused, so any value, null included, gives the same single line of
     * output.
     */
    public static void printHelloMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public Date getStartDate() {
        return new Date();
    }

    /**
     * Every call throws; the RuntimeException keeps the checked Exception with message Failed as
     * its cause for stack traces.
     */
    public void raiseWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCreatedDate() {
        return new Date();
    }

    public void checkTimeFlow() {
        // The first comparison and the second each call currentTimeMillis anew, so the printed
        // branch depends on two readings taken after start, not one.
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void triggerWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other getters it reads the clock at call time, so it does not reflect any real
     * modification.
     */
    public Date getModifiedDate() {
        return new Date();
    }

    public void examineTimeTravel() {
        final long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reviewTimeStillness() {
        final long anchor = System.currentTimeMillis();
        if (System.currentTimeMillis() < anchor) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == anchor) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set after super.onCreate; skipping the super call makes the framework
        // fail the Activity start.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_h7_activity_a0);
    }

    public Date getPublishDate() {
        return new Date();
    }

    public void wrapAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same check as checkTimeFlow; the going-back branch fires only if the system clock is set
     * back between the first two reads.
     */
    public void verifyTimeOrder() {
        final long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public void spinCounter() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    public void burnCycles() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    /**
     * Ten empty iterations that hold no lock and touch no state, so the call returns at once in
     * effect.
     */
    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    /**
     * Another empty loop from 0 to 9 with no observable effect.
     */
    public void stallLoop() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }
}
