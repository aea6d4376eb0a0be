/*
 * An Android activity that shows one layout from onCreate and otherwise holds independent public
 * helpers with no shared state and no required order. The static printers each write the same
 * fixed line and ignore their argument; the Date getters each return the current moment as a new
 * object. The empty loops only count, the clock checks compare one saved timestamp with fresh
 * clock reads and print a verdict, and the throw methods wrap a checked exception in an unchecked
 * one on every call. onCreate is the only member the platform itself calls.
 */
package kotlin.cn.net.driving.vision.y24;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {
    /**
     * Static, so it can be called without an activity instance; the array is not read, and passing
     * null causes no error.
     */
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the time of the call rather than a stored value, so repeated calls
     * return different objects whose times never come from a field.
     */
    public Date getExpiryDate() {
        Date expiry = new Date();
        return expiry;
    }

    /**
     * Prints exactly one of three lines per call, picked by how fresh clock reads compare with t1.
     */
    public void checkClockSkew() {
        long t1 = System.currentTimeMillis();
        // Both conditions read the clock anew, so the result can fall through to the last branch
        // even if the first later read matched t1 exactly; a backward result needs the system time
        // to be reset.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty iterations with no sleep or wait call, so the time spent is not fixed and may be
     * close to none.
     */
    public void spinWait() {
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

    public void delayBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getCloseDate() {
        Date close = new Date();
        return close;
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

    public Date getDueDate() {
        Date due = new Date();
        return due;
    }

    public void throwDetailedFailure() {
        try {
            // The checked exception is created and caught in the same method, so the only thing
            // that leaves it is the RuntimeException below.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Every call ends by throwing; callers that catch RuntimeException can reach the
            // "Failed" message through getCause.
            throw new RuntimeException(e);
        }
    }

    public void checkClockFreeze() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwNestedFailure() {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call comes first so that the activity's base state, including any saved
        // instance state, is restored before the view is built.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource for this screen; after this call the activity's views exist
        // and can be looked up.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_y24_activity_b1);
    }

    public void checkClockLag() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwDeepFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way check as the other clock methods: a later read smaller than t1 prints the
     * first line, an equal read prints the second, and anything else prints the third.
     */
    public void checkClockRollback() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockDrift() {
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
     * Writes one line through System.out, which on Android usually goes to the system log rather
     * than to any screen.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
}
