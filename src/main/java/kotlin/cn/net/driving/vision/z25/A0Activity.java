/*
 * An Android activity that sets a single layout in onCreate and carries a set of self-contained
 * helpers that share no fields and can be called in any order. The static printers write one
 * constant greeting line. The Date getters each create the current timestamp anew, the counting
 * loops do nothing in their body, the clock checks print which way time moved between reads, and
 * the throw methods raise a wrapped exception every time they run. onCreate is the platform entry
 * point, and nothing here calls the helpers.
 */
package kotlin.cn.net.driving.vision.z25;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {
    /**
     * No field is kept: the Date is made inside the call, so each result reflects when it was
     * asked for and is owned by the caller alone.
     */
    public Date getSnapshotDate() {
        Date snapshot = new Date();
        return snapshot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView; skipping the super call makes Android raise an error when
        // the activity is created.
        super.onCreate(savedInstanceState);
        // Replaces the activity's content with the views inflated from this layout resource.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_z25_activity_a0);
    }

    public void checkClockDrift() {
        // t1 is taken once, while each branch test below makes its own clock call, so the outcome
        // depends on two separate later reads, not one.
        long t1 = System.currentTimeMillis();
        // Only a backward step of the wall clock, such as a manual or network time change, can
        // make this true.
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

    public void throwNestedFailure() {
        try {
            // Thrown and caught at once, so the checked exception never escapes; only the wrapper
            // below leaves the method.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Every call ends by throwing; getCause returns the inner Exception, whose message is
            // "Failed".
            throw new RuntimeException(e);
        }
    }

    public void throwDetailedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    public Date getDeadlineDate() {
        Date deadline = new Date();
        return deadline;
    }

    /**
     * Counts i from 0 to 9 with no body, sleep or yield, so the delay it gives is not fixed.
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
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

    public Date getReleaseDate() {
        Date release = new Date();
        return release;
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void stallBriefly() {
        for (int i = 0; i < 10; i++) {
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

    /**
     * The args array is not touched, so any value, null included, gives the same single printed
     * line.
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call returns a new Date set to the moment of the call; two calls return separate
     * objects.
     */
    public Date getExpiryDate() {
        Date expiry = new Date();
        return expiry;
    }

    public void pauseShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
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
}
