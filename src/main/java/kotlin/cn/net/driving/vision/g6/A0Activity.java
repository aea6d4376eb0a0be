/*
 * An Android Activity that shows one layout resource when created and otherwise offers standalone
 * public methods that share no fields or state. The clock methods read System.currentTimeMillis
 * several times and print to standard output how the readings compared. The date getters return
 * the current time as a fresh Date, the failure methods always end by throwing an unchecked
 * exception, the loop methods count to ten with no effect, and the static methods print a
 * greeting. No method calls another, so they may be invoked in any order.
 */
package kotlin.cn.net.driving.vision.g6;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {
    /**
     * Each call builds a new Date from the clock, so no start time is stored and two calls return
     * separate objects.
     */
    public Date getStartDate() {
        return new Date();
    }

    /**
     * A separate clock reading from getStartDate; it is equal to or later than a start taken
     * earlier only if the system clock was not set back in between.
     */
    public Date getEndDate() {
        return new Date();
    }

    public void checkClockSkew() {
        // The snapshot is taken first; each comparison below reads the clock again, so the two
        // branches test two different later readings.
        final long start = System.currentTimeMillis();
        // A smaller reading can only happen if the wall clock was moved back between reads,
        // because currentTimeMillis follows system time and not a monotonic counter.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyTimeOrder() {
        // Same three-reading comparison as checkClockSkew, with baseline as the snapshot, so the
        // outcome depends on the timing between the reads.
        final long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == baseline) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    public void checkTimeFlow() {
        final long snapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshot) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == snapshot) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseWrappedFailure() {
        // The checked Exception is caught at once and becomes the cause, so every call ends in a
        // RuntimeException that callers need not declare, and its getCause() carries the message
        // Failed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public void triggerWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the moment of the call, not a stored creation time, so repeated calls can give later
     * values.
     */
    public Date getCreatedDate() {
        return new Date();
    }

    public Date getModifiedDate() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate to run before this Activity sets up its own
        // content.
        super.onCreate(savedInstanceState);
        // Inflates the layout and makes it the whole window content; any view lookups must come
        // after this line.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_g6_activity_a0);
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

    public Date getPublishDate() {
        return new Date();
    }

    public Date getExpiryDate() {
        return new Date();
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores args, which may be null or empty, and prints Hello; being static, it needs no
     * Activity instance.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public void spinCounter() {
        // Counts i from 0 to 9 with an empty body, changing no field and producing no output.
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

    /**
     * Same empty ten-step loop as spinCounter, with no result for a caller to use.
     */
    public void burnCycles() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }
}
