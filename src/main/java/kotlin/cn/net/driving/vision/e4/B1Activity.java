/*
 * A second Android screen of the same shape: onCreate shows its own layout, and the other public
 * methods stand alone, printing fixed text, returning new Date objects, comparing clock readings,
 * throwing, or looping without a body. There are no fields and no member calls another, so the
 * only required order is the lifecycle one around onCreate.
 */
package kotlin.cn.net.driving.vision.e4;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {

    /**
     * A new Date holding the current time in milliseconds is allocated per call; two calls in the
     * same millisecond still give distinct objects.
     */
    public Date currentDate(){ return new Date(); }

    public void checkTime(){
        // The baseline is read once and each branch test rereads the clock.
        // System.currentTimeMillis follows the wall clock, so the first message can appear only if
        // the system time is set back between the reads.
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

    public void throwError(){
        // Always throws; catching the RuntimeException and calling getCause yields the inner
        // Exception whose message is "Failed".
        throw new RuntimeException(new Exception("Failed"));
    }

    public Date now(){ return new Date(); }

    public void throwFailure(){
        throw new RuntimeException(new Exception("Failed"));
    }

    public void throwProblem(){
        throw new RuntimeException(new Exception("Failed"));
    }

    public Date today(){ return new Date(); }

    public void throwIssue(){
        throw new RuntimeException(new Exception("Failed"));
    }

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

    public Date getDate(){ return new Date(); }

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates this screen's own layout resource, distinct from the one A0Activity in this
        // package uses.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_e4_activity_b1);
    }

    public void checkTimeDirection(){
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareTimes(){
        long startTime = System.currentTimeMillis();
        // With startTime at 500 and rereads of 500 then 500, the middle message prints; rereads of
        // 500 then 501 fall through to the last one.
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The array argument is ignored; the only effect is one "Hello" line on standard output.
     */
    public static void printHello(String[] ss) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] ss) {
        System.out.println("Hello");
    }

    public static void greet(String[] ss) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] ss) {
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
        for(int i = 0; i < 10; ++i){}
    }

    public void busyLoop(){
        // Ten iterations with no body; nothing outside the method observes them.
        for(int i = 0; i < 10; ++i){}
    }
}
