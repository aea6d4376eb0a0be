/*
 * An activity that displays its layout when created and offers stand-alone public helpers with no
 * shared state. Two date getters return the present time, six failure methods always throw
 * unchecked exceptions, six loops count to ten with empty bodies, six static methods print Hello,
 * and three checks compare repeated wall-clock reads. Because no helper depends on another, they
 * may be called in any order.
 */
package kotlin.cn.net.driving.vision.t19;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {

    /**
     * Invoking super first is required, since the framework raises an error for an Activity whose
     * onCreate omits it. The layout then becomes this activity's view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_t19_activity_b1);
    }

    /**
     * Allocates a fresh Date at the current instant on each call, and getCurrentDate does the
     * same.
     */
    public Date getTimestamp() {
        return new Date();
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Every call throws. The checked Exception with message Failed is wrapped as the cause of a
     * RuntimeException, so callers need no throws clause. The five failure methods that follow
     * take the same path.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError() {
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

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten iterations, i from 0 through 9, with nothing done in the body. spinCounter, idleLoop,
     * waitLoop, pauseLoop and haltLoop match it.
     */
    public void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void spinCounter() {
        for (int i = 0; i < 10; i++) {
            // spins 10 times
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // idle loop
        }
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void haltLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    /**
     * Prints Hello and a line separator to standard output without reading args, so null is
     * accepted. The five greeting methods below are identical.
     */
    public static void printGreetingSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Stores one reading in ts7 and then samples the clock again for each test, so the outcome
     * rests on three reads. Example: ts7 is 700, the less-than test reads 700, and the equality
     * test reads 701, so the forward message prints. The first message needs the system clock to
     * be set backwards between reads.
     */
    public void checkClockSkew() {
        long ts7 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts7) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts7) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Uses the same three-read order with ts2. If all reads fall within one millisecond, "Time
     * stood still!" prints.
     */
    public void checkTimeDirection() {
        long ts2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same comparison with ts5. A clock tick before the equality test moves control to the last
     * branch.
     */
    public void checkTimeFlow() {
        long ts5 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts5) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts5) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
