/*
 * An Android screen that shows its layout when the system creates it, plus independent public
 * helpers that print fixed text, return new Date objects, compare clock readings, throw, or run
 * empty loops. The helpers share no fields and call nothing else in the class, so they may run in
 * any order; only onCreate is driven by the activity lifecycle.
 */
package kotlin.cn.net.driving.vision.e4;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {

    /**
     * ss is never read, so null or an empty array behaves the same.
     */
    public static void printHello(String[] ss) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] ss) {
        System.out.println("Hello");
    }

    public static void greet(String[] ss) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] ss) {
        System.out.println("Hello");
    }

    public void checkTime(){
        // Only this value is kept. With startTime 1000, a first reread of 1000 skips the first
        // branch, and a second reread of 1001 prints the last message, so the middle message needs
        // both rereads in the same millisecond.
        long startTime = System.currentTimeMillis();
        // the clock is read again for each comparison
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwThisError(){
        // Wrapping the checked Exception avoids a throws clause; the outer message becomes
        // "java.lang.Exception: Failed".
        throw new RuntimeException(new Exception("Failed"));
    }

    /**
     * Each call returns a fresh Date set to the current time, so callers can change it freely.
     */
    public Date currentDate(){ return new Date(); }

    public void checkClock(){
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date now(){ return new Date(); }

    public void throwAnotherError(){
        throw new RuntimeException(new Exception("Failed"));
    }

    public Date today(){ return new Date(); }

    public void checkTimeFlow(){
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate(){ return new Date(); }

    public Date createDate(){ return new Date(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android throws if an activity's onCreate never calls through to super.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_e4_activity_a0);
    }

    public Date newDate(){ return new Date(); }

    public Date timestamp(){ return new Date(); }

    public void throwAnotherErrorAgain(){
        throw new RuntimeException(new Exception("Failed"));
    }

    public static void helloWorld(String[] ss) {
        System.out.println("Hello");
    }

    public void countToTen(){
        // i counts 0 to 9 with an empty body, so the call ends after ten passes and changes
        // nothing.
        for(int i = 0; i < 10; ++i){}
    }

    public void emptyLoop(){
        for(int i = 0; i < 10; ++i){}
    }

    public void idleLoop(){
        for(int i = 0; i < 10; ++i){}
    }

    public void spinLoop(){
        for(int i = 0; i < 10; ++i){}
    }

    public void loopTenTimes(){
        for(int i = 0; i < 10; ++i){}
    }
}
