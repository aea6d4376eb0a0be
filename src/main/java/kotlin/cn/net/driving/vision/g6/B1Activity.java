/*
 * An Android Activity that shows its own layout when created, alongside independent public methods
 * that share no fields. Several static methods print Hello and ignore their argument. Five
 * instance methods always end by throwing a RuntimeException that wraps a checked Exception, three
 * compare repeated clock readings and print the outcome, one returns the current Date, and seven
 * run an empty ten-step loop. No method depends on another or on call order.
 */
package kotlin.cn.net.driving.vision.g6;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints Hello whatever args holds, including null, because the parameter is never read.
     */
    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Catching the checked Exception right away and rethrowing it as the cause turns the failure
     * into an unchecked one, so no throws clause is needed; every call ends in this exception.
     */
    public void raiseWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public void wrapAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A new Date taken at call time; each call gives a distinct object.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFlow() {
        // Each comparison reads the clock again, so the equal branch needs the third reading to
        // land in the same millisecond as the snapshot; for example 500, then 500, then 501 prints
        // the forward message.
        final long snapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshot) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == snapshot) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs after super.onCreate, so the Activity is initialised before this layout becomes its
        // content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_g6_activity_b1);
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

    public static void printHelloMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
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
     * An empty loop from 0 to 9; it neither waits on the clock nor yields to other threads.
     */
    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    public void stallLoop() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    public void yieldLoop() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    /**
     * Same empty ten-step loop as those above, returning without any effect.
     */
    public void loopDelay() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }
}
