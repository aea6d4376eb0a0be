/*
 * An activity that sets its own layout on creation and carries unrelated public helpers with no
 * shared state. The date getters each give the current time, the loops count to ten with empty
 * bodies, the failure methods always throw unchecked exceptions, the static methods print Hello,
 * and the clock checks compare successive System.currentTimeMillis readings. Each helper stands
 * alone, so call order does not matter.
 */
package kotlin.cn.net.driving.vision.s18;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {

    /**
     * Calls the superclass before setting content, because the platform rejects an activity whose
     * onCreate skips super. The layout resource is then inflated as the whole screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_s18_activity_b1);
    }

    /**
     * Iterates ten times, with i from 0 to 9, and changes nothing. pauseLoop, spinCounter,
     * idleLoop and waitLoop run the same count.
     */
    public void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    /**
     * The args array is never read, so null is accepted, and the only output is Hello on standard
     * output. printGreetingThree, Two and One print the same line.
     */
    public static void printGreetingFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws on every call. A checked Exception named Failed is wrapped in a RuntimeException, so
     * the caller sees an unchecked type with the original as its cause. raiseError and
     * throwFailure follow the identical path.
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

    /**
     * Returns a newly allocated Date holding the instant of the call. getStartDate, getEndDate and
     * getCurrentDate do the same, so a start and end pair fetched back to back can differ by a few
     * milliseconds.
     */
    public Date getTimestamp() {
        return new Date();
    }

    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    public Date getCurrentDate() {
        return new Date();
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
     * Stores one reading in ts4 and compares it with two later reads, one for each condition.
     * Example: ts4 is 500, the less-than test reads 500, and the equality test reads 500 again, so
     * "Time stood still!" prints. A backward jump of the system clock between reads sends control
     * to the first message.
     */
    public void verifyClockOrder() {
        long ts4 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts4) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts4) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockRate() {
        long ts5 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts5) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts5) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDrift() {
        long ts6 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts6) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts6) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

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
     * Follows the same three-read sequence as verifyClockOrder. Because each test samples the
     * clock afresh, a tick between the two tests sends control to the final message.
     */
    public void checkClockJump() {
        long ts8 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts8) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts8) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection() {
        long ts1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Repeats the pattern with ts2. Within one millisecond the middle branch is chosen, and after
     * a tick the last one is.
     */
    public void checkTimeFlow() {
        long ts2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
