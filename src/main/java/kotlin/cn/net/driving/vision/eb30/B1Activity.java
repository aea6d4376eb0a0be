/*
 * An Android screen whose onCreate shows its layout, surrounded by public helpers that each act
 * alone: printing fixed text, creating Date objects, comparing clock readings, throwing wrapped
 * exceptions, and counting in empty loops. Because there are no fields, the helpers keep no state
 * between calls and can run in any order.
 */
package kotlin.cn.net.driving.vision.eb30;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {

    /**
     * Writes "Hello" to standard output whatever ss holds.
     */
    public static void sayHello(String[] ss) {
        System.out.println("Hello");
    }

    public void throwError(){
        // Every call throws; a caller that catches it finds the message "java.lang.Exception:
        // Failed" on the wrapper and "Failed" on its cause.
        throw new RuntimeException(new Exception("Failed"));
    }

    public void throwFailure(){
        throw new RuntimeException(new Exception("Failed"));
    }

    public void throwProblem(){
        throw new RuntimeException(new Exception("Failed"));
    }

    public void checkTime(){
        // With a at 2000, a first reread of 1999 prints the first message, rereads of 2000 then
        // 2000 print the second, and 2000 then 2001, or any first reread above 2000, print the
        // third.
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

    public void throwIssue(){
        throw new RuntimeException(new Exception("Failed"));
    }

    /**
     * Each call allocates its own Date at the current time.
     */
    public Date currentDate(){ return new Date(); }

    public void throwAnotherError(){
        throw new RuntimeException(new Exception("Failed"));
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

    public Date now(){ return new Date(); }

    public Date today(){ return new Date(); }

    public void failFast(){
        // Raises the same wrapped exception as throwError, so callers cannot tell the two apart by
        // type or message.
        throw new RuntimeException(new Exception("Failed"));
    }

    public Date getDate(){ return new Date(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework throws if an activity's onCreate skips this super call.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_eb30_activity_b1);
    }

    public Date createDate(){ return new Date(); }

    public void raiseError(){
        throw new RuntimeException(new Exception("Failed"));
    }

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

    public static void printHello(String[] ss) {
        System.out.println("Hello");
    }

    public static void greet(String[] ss) {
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
        // An empty ten-pass loop; it returns without changing any state.
        for(int i = 0; i < 10; ++i){}
    }
}
