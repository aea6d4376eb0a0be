/*
 * An Android activity that inflates the x23 a0 layout in onCreate and holds independent utility
 * methods with no shared state. The clock checks compare a first System.currentTimeMillis reading,
 * kept in t1, against fresh readings taken inside each condition and print one of three fixed
 * messages. The failure methods convert a checked Exception into an unchecked RuntimeException so
 * they can throw without declaring it. The remaining methods print a fixed greeting, return a new
 * Date, or run an empty ten-step loop.
 */
package kotlin.cn.net.driving.vision.x23;

import android.app.Activity;
import android.os.Bundle;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {

    /**
     * Static, so no activity instance is needed; it writes one fixed line to standard output
     * regardless of args.
     */
    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * t1 captures the starting time in milliseconds since the epoch. Nothing is stored after the
     * method returns, so repeated calls are independent.
     */
    public void checkClockDirection() 
    {
        long t1 = System.currentTimeMillis();
        // A later reading below t1 needs the wall clock to move backwards, since currentTimeMillis
        // is not a monotonic source.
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
     * The try block always throws, so the catch always runs and rethrows. The caller receives a
     * RuntimeException carrying the "Failed" Exception as its cause.
     */
    public void throwFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    /**
     * Each call allocates a new Date for the current moment; callers can modify it without
     * touching later results.
     */
    public java.util.Date currentTimestamp() {
        return new java.util.Date();
    }

    public void raiseError() {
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

    public void abortOperation() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public void reportFailure() {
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

    public void faultOperation() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public void checkClockAdvance() 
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
 * Called by Android when the activity is created. savedInstanceState is null on a first start and
 * non-null when the activity is recreated.
 */
@Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first; Android throws SuperNotCalledException if it is
        // skipped.
        super.onCreate(savedInstanceState);
        // Inflates the x23 a0 layout resource and makes it the content view, so its views exist
        // only after this line.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_x23_activity_a0);
    }

    /**
     * Iterates i from 0 to 9 with nothing in the body, so the method has no observable effect.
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

    public void waitLoop() {
        for(int i = 0 ; i < 10 ; i++)
        {

        }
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

    public void countLoop() {
        for(int i = 0 ; i < 10 ; i++)
        {

        }
    }

    public void crashOperation() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    public void triggerError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
         }

    /**
     * Same comparison logic as checkClockDirection. Three separate clock reads decide the message,
     * so results can differ between runs.
     */
    public void checkClockFlow() 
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
     * Prints the fixed greeting; being static and ignoring args, it behaves the same from any
     * caller.
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public void spinLoop() {
        for(int i = 0 ; i < 10 ; i++)
        {

        }
    }
}
