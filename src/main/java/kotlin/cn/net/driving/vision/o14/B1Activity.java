/*
 * Sets up an Android screen that shows its own layout resource when created, alongside standalone
 * helpers that share no state. These are static greeting printers, date getters, one clock check,
 * a few ten-step loops and several methods that each end by throwing an unchecked exception. Each
 * method stands alone and can be called in any order.
 */
package kotlin.cn.net.driving.vision.o14;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {

    /**
     * Static and argument-free in effect: args is never read, so passing null is harmless, and
     * each sayHello variant prints the same "Hello" line.
     */
    public static void sayHelloAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEpsilon(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloDelta(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloBeta(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the instant of the call; nothing is cached between calls.
     */
    public Date getStartDate() {
        return new Date();
    }

    public void checkTimeOrder() {
        // The clock is read once here and then again in each condition that is evaluated, so the
        // outcome depends on how much time passes between reads.
        long t1 = System.currentTimeMillis();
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

    /**
     * The try block always throws, so the catch always runs and wraps the checked Exception in a
     * RuntimeException that escapes to the caller.
     */
    public void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
    }

    public void triggerFailure() {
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

    public Date getRenewalDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    public void reportError() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
    }

    public void pauseCycle() {
        // The loop body is empty, so the only effect is counting step from 0 to 9.
        for (int step = 0; step < 10; step++) {
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
    }

    public void crashWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
    }

    public void signalError() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
    }

    public void delayCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public Date getDueDate() {
        return new Date();
    }

    public void restCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come before setContentView so the Activity's base setup is done
        // first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_o14_activity_b1);
    }
}
