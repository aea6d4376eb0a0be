/*
 * An Android activity whose onCreate only calls the base class and inflates its layout. The
 * remaining public methods stand alone, with no shared fields or ordering between them. Several
 * static methods print the same greeting and ignore their arguments. Several instance methods
 * compare successive wall-clock readings and print which case occurred. Others throw a wrapped
 * unchecked exception, spin an empty ten-step loop, or return a new current-time Date.
 */
package kotlin.cn.net.driving.vision.db29;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity{

    /**
     * The loop variable goes from 0 to 9 and nothing runs inside, so the call leaves every field
     * unchanged.
     */
    public void pauseTen() {
        for (int i=0;i<10;i++){
        }
    }

    public void forceFailure() {
        // Wrapping the checked Exception in a RuntimeException lets this method throw it without
        // declaring it; execution never reaches the end of the method.
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    /**
     * Static, so it can be called without an activity instance; args is never read, and null is
     * accepted.
     */
    public static void greet( String[] args ) {
        System.out.println("Hello");
    }

    public static void salute( String[] args ) {
        System.out.println("Hello");
    }

    public void idleTen() {
        for (int i=0;i<10;i++){
        }
    }

    public void stallTen() {
        for (int i=0;i<10;i++){
        }
    }

    public void checkTimeOrder() {
        // The snapshot is taken once and each branch test makes its own fresh clock call. The
        // less-than test reads the clock again, and if that fails the equality test reads it yet
        // again, so the two tests do not see the same value.
        long clockSnappshot = System.currentTimeMillis();
        if (System.currentTimeMillis()<clockSnappshot){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==clockSnappshot){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClock() {
        long clockSnappshot = System.currentTimeMillis();
        if (System.currentTimeMillis()<clockSnappshot){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==clockSnappshot){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure() {
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public void measureClock() {
        // Example trace: snapshot 2000, first re-read 2003, which is not less; second re-read
        // 2004, which is not equal; so the else branch reports time moving forward.
        long clockSnappshot = System.currentTimeMillis();
        if (System.currentTimeMillis()<clockSnappshot){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==clockSnappshot){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void bow( String[] args ) {
        System.out.println("Hello");
    }

    public void signalFailure() {
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public void delayTen() {
        for (int i=0;i<10;i++){
        }
    }

    public void inspectClock() {
        long clockSnappshot = System.currentTimeMillis();
        if (System.currentTimeMillis()<clockSnappshot){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==clockSnappshot){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Gives a distinct Date per call, set to the current time in milliseconds.
     */
    public Date newDate() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base-class call comes first as the Activity contract requires; the db29 a0 layout is
        // then set as the content view.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_db29_activity_a0);
    }

    public Date createDate() {
        return new Date();
    }

    public static void announce( String[] args ) {
        System.out.println("Hello");
    }

    public void readClock() {
        long clockSnappshot = System.currentTimeMillis();
        if (System.currentTimeMillis()<clockSnappshot){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==clockSnappshot){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void wave( String[] args ) {
        System.out.println("Hello");
    }

    public static void sayHello( String[] args ) {
        System.out.println("Hello");
    }

    /**
     * Prints one fixed line to standard output and returns; the parameter has no effect.
     */
    public static void nod( String[] args ) {
        System.out.println("Hello");
    }

    public void verifyClock() {
        long clockSnappshot = System.currentTimeMillis();
        if (System.currentTimeMillis()<clockSnappshot){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==clockSnappshot){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing a RuntimeException that wraps a checked Exception with the message
     * "Failed", so any caller must expect an unchecked failure.
     */
    public void raiseFailure() {
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
}
