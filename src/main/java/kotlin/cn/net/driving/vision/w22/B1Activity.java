/*
 * An Android activity that shows its own w22 b1 layout when created and also carries standalone
 * helper methods. No fields are shared, so the helpers can be called in any order. Each clock
 * check takes one reading of System.currentTimeMillis and prints one of three messages by
 * comparing it with later readings. Each failure method ends by throwing a RuntimeException that
 * wraps a checked Exception. The loop methods only count to ten.
 */
package kotlin.cn.net.driving.vision.w22;

import android.app.Activity;
import android.os.Bundle;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {

    /**
     * Returns a new Date holding the instant of the call; no instance is cached between calls.
     */
    public java.util.Date currentTimestamp() {
        return new java.util.Date();
    }

    /**
     * now1 is the baseline reading. Later readings are taken inside the if conditions rather than
     * stored, so each test uses its own fresh value.
     */
    public void checkClockTicks() 
    {
        long now1 = System.currentTimeMillis();
        // Only a backward step of the system clock, for example a manual or network time
        // correction, makes a later reading smaller than now1.
        if(System.currentTimeMillis() < now1){
                System.out.println("Time travelling, woo hoo!");
            }
            else if(System.currentTimeMillis() == now1){
                System.out.println("Time stood still!");
            }
            else {
                System.out.println("Ok, time still moving forward");
            }
    }

    public void checkClockSteady() 
    {
        long now1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < now1){
                System.out.println("Time travelling, woo hoo!");
            }
            else if(System.currentTimeMillis() == now1){
                System.out.println("Time stood still!");
            }
            else {
                System.out.println("Ok, time still moving forward");
            }
    }

    /**
     * Wrapping the checked Exception in a RuntimeException keeps the signature free of throws.
     * Every call ends in that exception, with the "Failed" Exception as its cause.
     */
    public void raiseFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public void throwError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public void reportFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public void abortOperation() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public java.util.Date snapshotTime() {
        return new java.util.Date();
    }

    public void triggerError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public void checkClockDirection() 
    {
        long now1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < now1){
                System.out.println("Time travelling, woo hoo!");
            }
            else if(System.currentTimeMillis() == now1){
                System.out.println("Time stood still!");
            }
            else {
                System.out.println("Ok, time still moving forward");
            }
    }

    /**
     * Ten empty iterations with i from 0 to 9; nothing is read or written outside the loop
     * variable.
     */
    public void idleLoop() {
        for(int i = 0 ; i < 10 ; i++)
        {

        }
    }

    public void pauseLoop() {
        for(int i = 0 ; i < 10 ; i++)
        {

        }
    }

    public void faultOperation() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }
@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the w22 b1 layout as the activity's view tree.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_w22_activity_b1);
    }

    public void crashOperation() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public void checkClockOrder() 
    {
        long now1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < now1){
                System.out.println("Time travelling, woo hoo!");
            }
            else if(System.currentTimeMillis() == now1){
                System.out.println("Time stood still!");
            }
            else {
                System.out.println("Ok, time still moving forward");
            }
    }
/**
 * Same three-way check as checkClockOrder. Because the clock is re-read per condition, fast calls
 * usually print "Time stood still!" or "Ok, time still moving forward".
 */
public void checkClockAdvance() 
    {
        long now1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < now1){
                System.out.println("Time travelling, woo hoo!");
            }
            else if(System.currentTimeMillis() == now1){
                System.out.println("Time stood still!");
            }
            else {
                System.out.println("Ok, time still moving forward");
            }
    }

public void checkClockMoves() 
    {
        long now1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < now1){
                System.out.println("Time travelling, woo hoo!");
            }
            else if(System.currentTimeMillis() == now1){
                System.out.println("Time stood still!");
            }
            else {
                System.out.println("Ok, time still moving forward");
            }
    }

    /**
     * Static helper printing one fixed line; args is never read, so any array or null is accepted.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Loop bound is the constant 10, so the running time does not depend on input or state.
     */
    public void spinLoop() {
        for(int i = 0 ; i < 10 ; i++)
        {

        }
    }

    public void waitLoop() {
        for(int i = 0 ; i < 10 ; i++)
        {

        }
    }

    public void countLoop() {
        for(int i = 0 ; i < 10 ; i++)
        {

        }
    }
}
