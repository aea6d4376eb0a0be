/*
 * An Android activity whose onCreate shows one layout, alongside public helpers that hold no
 * state, share nothing, and need no order of calls. The static printers print one constant line,
 * the Date getters return the current time as new objects, and the counting loops only increment a
 * local counter. The clock checks print one of three messages after comparing a saved timestamp
 * with fresh reads, and the throwing helpers, including pauseShort, end every call with a wrapped
 * exception.
 */
package kotlin.cn.net.driving.vision.z25;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {
    /**
     * Static and independent of any activity instance; the argument array is never read.
     */
    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Every call ends here, throwing an unchecked exception whose cause is the checked one
            // made above.
            throw new RuntimeException(e);
        }
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Builds the Date inside the call, so each result is the time of that call and is not shared
     * with other callers.
     */
    public Date getOpenDate() {
        Date open = new Date();
        return open;
    }

    public void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        // A separate clock read from the one that set t1; only a wall clock set backwards makes it
        // smaller than t1.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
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

    public Date getCreatedDate() {
        Date created = new Date();
        return created;
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike the looping helpers, this method throws instead of looping: every call raises a
     * RuntimeException wrapping an Exception with message "Failed".
     */
    public void pauseShort() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public Date getCloseDate() {
        Date close = new Date();
        return close;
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

    public Date getDueDate() {
        Date due = new Date();
        return due;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base setup runs first; Android raises an error if an onCreate override never calls
        // super.
        super.onCreate(savedInstanceState);
        // Inflates this screen's layout and makes it the activity's content.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_z25_activity_b1);
    }

    public void throwRecoveredFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public void throwDetailedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public void spinWait() {
        // Ten empty iterations over a local counter, with no sleep or yield, so it gives no fixed
        // delay.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void delayBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void sleepBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns a newly built Date for the moment of the call; no start time is kept between calls.
     */
    public Date getStartDate() {
        Date start = new Date();
        return start;
    }
}
