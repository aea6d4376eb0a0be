/*
 * Sets up an Android screen whose only setup step is to show one layout resource when it is
 * created. The class has no fields, and no method here calls another, so any of them can be
 * invoked on its own and in any order. Beyond setup, the methods fall into a few repeated shapes:
 * date getters, clock-comparison checks that print a message, ten-step loops with empty bodies,
 * and a method that always throws.
 */
package kotlin.cn.net.driving.vision.o14;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {

    /**
     * Ignores args, which may be null, and prints "Hello" to standard output; being static, it
     * needs no Activity instance.
     */
    public static void sayHelloAlpha(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a fresh Date set to the current time, so two calls give separate objects
     * whose values may differ.
     */
    public Date getStartDate() {
        return new Date();
    }

    public void checkTimeOrder() {
        // The comparisons below read the clock again, so t1 is checked against two separate later
        // readings, not one.
        long t1 = System.currentTimeMillis();
        // This branch runs only if the wall clock was set back between reads, because
        // currentTimeMillis follows system time rather than a monotonic counter.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getOpenDate() {
        return new Date();
    }

    public Date getPickupDate() {
        return new Date();
    }

    public void checkTimeSequence() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown wrapped, so
     * callers receive a RuntimeException whose getCause() is the Exception with message "Failed".
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
    }

    public Date getCloseDate() {
        return new Date();
    }

    public Date getIssueDate() {
        return new Date();
    }

    public void pauseCycle() {
        // With an empty body, step runs from 0 to 9 and the method returns without changing any
        // state.
        for (int step = 0; step < 10; step++) {
        }
    }

    public void delayCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public void restCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public void waitCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public void stallCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public void holdCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public Date getRenewalDate() {
        return new Date();
    }

    public Date getExpiryDate() {
        return new Date();
    }

    public void idleCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public Date getEndDate() {
        return new Date();
    }

    public Date getDueDate() {
        return new Date();
    }

    public void checkTimeProgress() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeStability() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run first; if it is skipped, the framework
        // throws.
        super.onCreate(savedInstanceState);
        // The layout name must exist in the generated R class, or this line does not compile.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_o14_activity_a0);
    }
}
