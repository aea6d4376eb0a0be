/*
 * Another Android screen that displays one layout from onCreate and carries stand-alone public
 * helpers: Hello printers, Date factories, clock comparisons, throwing methods and empty loops.
 * Each helper works only on local values and the system clock, so calls are independent of one
 * another and of the activity's state.
 */
package kotlin.cn.net.driving.vision.eb30;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {

    public static void printHello(String[] ss) {
        System.out.println("Hello");
    }

    public void throwError(){
        // The thrown RuntimeException carries the checked Exception as its cause, which lets a
        // method without a throws clause raise it.
        throw new RuntimeException(new Exception("Failed"));
    }

    public Date currentDate(){ return new Date(); }

    public void checkTime(){
        // a holds the single baseline reading; since the else-if rereads the clock, a value equal
        // to a at the first test can already be larger at the second.
        long a = System.currentTimeMillis();
        // the clock is read again for each comparison
        if(System.currentTimeMillis() < a) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == a){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock(){
        long a = System.currentTimeMillis();
        if(System.currentTimeMillis() < a) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == a){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure(){
        throw new RuntimeException(new Exception("Failed"));
    }

    /**
     * Returns a new Date for each call; the result reflects the moment of the call, not of the
     * activity's creation.
     */
    public Date now(){ return new Date(); }

    public void throwProblem(){
        throw new RuntimeException(new Exception("Failed"));
    }

    public void checkTimeFlow(){
        long a = System.currentTimeMillis();
        if(System.currentTimeMillis() < a) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == a){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date today(){ return new Date(); }

    public Date getDate(){ return new Date(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the framework's own setup in super.onCreate; nothing in this class reads
        // saved state from the Bundle.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_eb30_activity_a0);
    }

    public Date createDate(){ return new Date(); }

    public Date newDate(){ return new Date(); }

    public void checkTimeDirection(){
        long a = System.currentTimeMillis();
        if(System.currentTimeMillis() < a) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == a){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date timestamp(){ return new Date(); }

    /**
     * Static, so it needs no activity instance; ss may be null because it is never touched.
     */
    public static void greet(String[] ss) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] ss) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] ss) {
        System.out.println("Hello");
    }

    public void countToTen(){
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
        // The loop runs while i is below 10, so exactly ten increments occur and then the method
        // returns.
        for(int i = 0; i < 10; ++i){}
    }
}
