/*
 * An Android activity that sets its own layout on creation and otherwise carries standalone public
 * helpers with no shared state and no required call order. The helpers produce current-time Date
 * objects, print fixed lines to standard output (one of them chosen by comparing clock readings),
 * or throw an unchecked wrapper around a checked exception. None of them reads or writes the
 * activity's views.
 */
package kotlin.cn.net.driving.vision.d3;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity{

    /**
     * Returns a new Date for the instant of the call; nothing is cached between calls.
     */
    public Date issueDate() {
        return new Date();
    }

    public void forceFailure() {
        // The checked Exception is caught only to be rethrown wrapped, so the method never
        // completes normally and callers receive a RuntimeException whose cause carries the
        // message "Failed".
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView so the Activity's base setup is in place; this activity
        // inflates the b1 layout resource.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_d3_activity_b1);
    }

    public Date provideDate() {
        return new Date();
    }

    /**
     * Static and never reads args, so passing null does not fail; the output is always the single
     * fixed greeting line.
     */
    public static void wave( String[] args ) {
        System.out.println("Hello");
    }

    public static void announce( String[] args ) {
        System.out.println("Hello");
    }

    public void checkTimeOrder() {
        // Three clock reads decide the message. If both re-reads return the snapshot value, say
        // 5000, 5000 and 5000 (common when the calls land in the same millisecond), the equal
        // branch prints the stood-still line.
        long clockSnappshot = System.currentTimeMillis();
        if (System.currentTimeMillis()<clockSnappshot){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==clockSnappshot){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date generateDate() {
        return new Date();
    }

    public Date makeDate() {
        return new Date();
    }

    /**
     * The loop runs ten times with nothing in its body, so it has no observable effect.
     */
    public void pauseTen() {
        for (int i=0;i<10;i++){
        }
    }

    public void stallTen() {
        for (int i=0;i<10;i++){
        }
    }

    public void idleTen() {
        for (int i=0;i<10;i++){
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
     * Same wrapping as the other failure methods: the method always ends by throwing a
     * RuntimeException.
     */
    public void throwError() {
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public void signalFailure() {
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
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

    public Date buildDate() {
        return new Date();
    }

    public Date newDate() {
        return new Date();
    }

    public static void greet( String[] args ) {
        System.out.println("Hello");
    }

    public void raiseFailure() {
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void throwFailure() {
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    /**
     * A static method taking String[] but not named main, so it is not a program entry point; it
     * just prints the greeting.
     */
    public static void sayHello( String[] args ) {
        System.out.println("Hello");
    }
}
