/*
 * Sets up an Android screen that shows a layout resource when created, and carries a set of
 * independent public helpers with no shared fields. There are date getters that each return the
 * current moment, clock checks that compare one reading with later ones and print the result,
 * loops that count ten steps and do nothing else, and several methods that always end by throwing.
 * Static greeting printers at the end of the class need no instance.
 */
package kotlin.cn.net.driving.vision.p15;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {

    /**
     * A new Date is allocated on each call, holding the milliseconds since the epoch at that
     * instant.
     */
    public Date getStartDate() {
        return new Date();
    }

    public void checkTimeOrder() {
        // t1 is the baseline; each condition below makes its own fresh call to the clock.
        long t1 = System.currentTimeMillis();
        // The clock can go backwards only if the system time is changed between the two reads, for
        // example by a user or a network time sync.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getEndDate() {
        return new Date();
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

    /**
     * The catch turns the checked Exception into an unchecked one, so this method needs no throws
     * clause, yet it always fails for its caller.
     */
    public void reportError() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
    }

    public Date getOpenDate() {
        return new Date();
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

    public void signalError() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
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

    public void pauseCycle() {
        // Ten iterations with no body: step takes the values 0 to 9, and then the method returns.
        for (int step = 0; step < 10; step++) {
        }
    }

    public void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
    }

    public void waitCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
    }

    public void stallCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public Date getCloseDate() {
        return new Date();
    }

    public void delayCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public void holdCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs first, restoring saved state from savedInstanceState when
        // that is not null.
        super.onCreate(savedInstanceState);
        // Replaces the window's content with this layout, so views inside it can be looked up only
        // after this line.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_p15_activity_a0);
    }

    /**
     * Prints "Hello" without reading args; the other sayHello variants below behave the same way.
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

    public static void sayHelloBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloDelta(String[] args) {
        System.out.println("Hello");
    }
}
