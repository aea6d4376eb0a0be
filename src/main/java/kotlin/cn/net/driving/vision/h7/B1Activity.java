/*
 * An Android Activity that sets a layout in onCreate and otherwise exposes independent methods
 * that share no fields. The date getters each return the current time, and the clock methods
 * compare a snapshot with later readings and print the result. Several methods always throw an
 * unchecked exception that wraps a checked one. Of the static methods, each prints Hello,
 * spinCounter included, while the instance methods displayHello and checkTimeFlow here only run
 * empty ten-step loops.
 */
package kotlin.cn.net.driving.vision.h7;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {
    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A fresh Date per call; start and end are not linked, since each is simply the time it is
     * called.
     */
    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    public void checkClockSkew() {
        // With start 2000, a later read of 1999 is possible only after a backward clock change and
        // prints the time-travel line; reads of 2000 then 2000 print stood still.
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCreatedDate() {
        return new Date();
    }

    public Date getModifiedDate() {
        return new Date();
    }

    /**
     * The catch converts the checked Exception into a RuntimeException with it as the cause, so
     * every call fails unchecked and no caller must declare it.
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

    public void inspectTimeProgress() {
        final long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockReadings() {
        final long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate first, as the framework requires, then sets this Activity's layout
        // as its content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_h7_activity_b1);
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

    public void wrapAndRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void evaluateTimeDirection() {
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getPublishDate() {
        return new Date();
    }

    public void rethrowAsRuntime() {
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
     * Despite being static with an array parameter, it only prints Hello and never reads args.
     */
    public static void spinCounter(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Loops i from 0 to 9 with no body, so it prints nothing and returns no value.
     */
    public void displayHello() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    public void stallLoop() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    /**
     * Unlike the clock methods of the same name elsewhere, this one only runs an empty ten-step
     * loop and reads no clock.
     */
    public void checkTimeFlow() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    /**
     * An empty loop from 0 to 9 that ends the class and changes nothing.
     */
    public void yieldLoop() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }
}
