/*
 * Sets up an Android screen that shows its layout resource on creation, together with public
 * helpers that share no state and do not call each other. The helpers include clock checks that
 * print whether time moved between two reads, getters returning the current Date, several methods
 * that always throw an unchecked exception, and ten-step loops with empty bodies. Because nothing
 * is stored, calling the helpers in any order gives the same kind of result.
 */
package kotlin.cn.net.driving.vision.p15;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {

    public void checkTimeOrder() {
        // The first read fixes t1; later reads in the if and else-if conditions are compared
        // against it, and the final else covers a clock that has moved forward.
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
     * Produces a new Date for the current instant; repeated calls never return the same object.
     */
    public Date getStartDate() {
        return new Date();
    }

    /**
     * Always throws: the thrown Exception is caught immediately and rethrown wrapped in a
     * RuntimeException with it as the cause, so code after a call to this method never runs.
     */
    public void signalError() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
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

    public Date getOpenDate() {
        return new Date();
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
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

    public Date getCloseDate() {
        return new Date();
    }

    public void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
    }

    public void reportError() {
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

    public void holdCycle() {
        // This loop counts with i rather than step, with the same effect as the other loops: ten
        // empty passes, 0 to 9.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getPickupDate() {
        return new Date();
    }

    public void crashWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception anError) {
            throw new RuntimeException(anError);
        }
    }

    public Date getDueDate() {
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

    public void pauseCycle() {
        // Runs ten times with an empty body and returns; it touches no fields and produces no
        // output.
        for (int step = 0; step < 10; step++) {
        }
    }

    public void waitCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public void restCycle() {
        for (int step = 0; step < 10; step++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling the superclass first is required by Android before the view is set up.
        super.onCreate(savedInstanceState);
        // Shows this class's own layout resource, which must exist under this name in the
        // generated R class.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_p15_activity_b1);
    }

    /**
     * Static and independent of any Activity instance; args is ignored, and "Hello" goes to
     * standard output.
     */
    public static void sayHelloBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloAlpha(String[] args) {
        System.out.println("Hello");
    }
}
