/*
 * An Android activity whose only lifecycle work is showing its layout in onCreate. Its other
 * public methods stand alone: they share no fields and need no call order. They fall into five
 * kinds: fixed console greetings, fresh Date snapshots, methods that always end in an unchecked
 * exception, empty counting loops, and clock checks that compare one System.currentTimeMillis
 * reading against later ones.
 */
package kotlin.cn.net.driving.vision.w22;

import android.app.Activity;
import android.os.Bundle;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {

    /**
     * Static, so it runs without an activity instance. It prints the same fixed line whatever args
     * holds, including null.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The checked Exception is caught at once and rethrown inside a RuntimeException, so no throws
     * clause is needed. Callers see a RuntimeException whose getCause() is the Exception with
     * message "Failed".
     */
    public void throwFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    /**
     * Each call builds a new Date from the current wall-clock time at millisecond precision, so
     * two calls a moment apart can differ.
     */
    public java.util.Date currentTimestamp() {
        return new java.util.Date();
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void raiseError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    /**
     * Reads the clock once into now1. Each branch condition then reads it again, so the two
     * comparisons can see different values.
     */
    public void checkTimeFlow() 
    {
        long now1 = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock and is not monotonic, so this branch is
        // taken only if the clock was set backwards between readings.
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

    public java.util.Date timeNow() {
        return new java.util.Date();
    }

    /**
     * Runs the same three-way comparison as checkTimeFlow. Which message prints depends only on
     * how the clock moved between its readings.
     */
    public void checkTimeOrder() 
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

    public java.util.Date currentInstant() {
        return new java.util.Date();
    }

    public void checkTimeSteady() 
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

    public void checkTimeDirection() 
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

    public java.util.Date snapshotDate() {
        return new java.util.Date();
    }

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
/**
 * super.onCreate must run before anything else; Android throws SuperNotCalledException if an
 * override skips it.
 */
@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the w22 a0 layout as the whole content view; the generated R class resolves the
        // name to an id at build time.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_w22_activity_a0);
    }

    public void raiseFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public void abortWithError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public java.util.Date nowDate() {
        return new java.util.Date();
    }

    public void failOperation() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Counts i from 0 to 9 with an empty body, so it changes no state and returns after ten
     * iterations.
     */
    public void spinLoop() {
        for(int i = 0 ; i < 10 ; i++)
        {

        }
    }
}
