/*
 * An Android activity that shows the x23 b1 layout in onCreate and holds self-contained helpers
 * that share no fields. The helpers print fixed greetings, return new Date objects, run empty
 * ten-step loops, or throw a RuntimeException wrapping a checked Exception. The clock checks keep
 * one System.currentTimeMillis reading and pick one of three messages from comparisons with
 * separately taken later readings.
 */
package kotlin.cn.net.driving.vision.x23;

import android.app.Activity;
import android.os.Bundle;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {

    /**
     * Static method printing one fixed line; its output never depends on args.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The first reading is kept in t1. Each condition below makes its own call to
     * currentTimeMillis, so up to three readings decide the branch.
     */
    public void checkClockDirection() 
    {
        long t1 = System.currentTimeMillis();
        // True only after a backward wall-clock adjustment, since later readings otherwise never
        // fall below t1.
        if(System.currentTimeMillis() < t1){
                System.out.println("Time travelling, woo hoo!");
            }
            else if(System.currentTimeMillis() == t1){
                System.out.println("Time stood still!");
            }
            else {
                System.out.println("Ok, time still moving forward");
            }
    }

    /**
     * Every call throws: the checked Exception is caught and rethrown wrapped in RuntimeException,
     * which needs no throws declaration.
     */
    public void raiseFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public void checkClockSteady() 
    {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1){
                System.out.println("Time travelling, woo hoo!");
            }
            else if(System.currentTimeMillis() == t1){
                System.out.println("Time stood still!");
            }
            else {
                System.out.println("Ok, time still moving forward");
            }
    }

    public void checkClockOrder() 
    {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1){
                System.out.println("Time travelling, woo hoo!");
            }
            else if(System.currentTimeMillis() == t1){
                System.out.println("Time stood still!");
            }
            else {
                System.out.println("Ok, time still moving forward");
            }
    }

    /**
     * Returns a newly allocated Date for the moment of the call, at millisecond resolution.
     */
    public java.util.Date currentTimestamp() {
        return new java.util.Date();
    }

    public void reportFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void abortOperation() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public void checkClockTicks() 
    {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1){
                System.out.println("Time travelling, woo hoo!");
            }
            else if(System.currentTimeMillis() == t1){
                System.out.println("Time stood still!");
            }
            else {
                System.out.println("Ok, time still moving forward");
            }
    }
@Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must see the call first, or Android raises SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Makes the x23 b1 layout the activity's content; views in it can be looked up only after
        // this line.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_x23_activity_b1);
    }

    public java.util.Date snapshotTime() {
        return new java.util.Date();
    }

    public void checkClockMoves() 
    {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1){
                System.out.println("Time travelling, woo hoo!");
            }
            else if(System.currentTimeMillis() == t1){
                System.out.println("Time stood still!");
            }
            else {
                System.out.println("Ok, time still moving forward");
            }
    }

    public void faultOperation() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public void spinLoop() {
        for(int i = 0 ; i < 10 ; i++)
        {

        }
    }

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

    /**
     * Runs i through 0 to 9 with an empty body and returns with no state changed.
     */
    public void pollLoop(){
        for(int i = 0 ; i < 10 ; i++)
        {

        }
    }
}
