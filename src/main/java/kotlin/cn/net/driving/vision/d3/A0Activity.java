/*
 * An Android activity whose only lifecycle work is inflating its own layout when created. The
 * other public methods are independent helpers that share no fields and need no particular call
 * order. They return a fresh Date for the current moment, print a clock-comparison line or a
 * greeting to standard output, throw a wrapped unchecked exception, or run a ten-step loop with an
 * empty body.
 */
package kotlin.cn.net.driving.vision.d3;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity{

    /**
     * Counts i from 0 to 9 with an empty body, so the method returns without touching any state or
     * producing output.
     */
    public void pauseTen() {
        for (int i=0;i<10;i++){
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first, because the platform throws if an Activity's
        // onCreate skips it; only after it does setContentView inflate the generated layout id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_d3_activity_a0);
    }

    public void waitTen() {
        for (int i=0;i<10;i++){
        }
    }

    public void verifyClock() {
        // The snapshot is compared against two further, separate clock reads, so the printed line
        // depends on three samples. For example, with a snapshot of 1000, a first re-read of 1000
        // (not less) and a second of 1001 (not equal), the else branch prints the moving-forward
        // line.
        long clockSnappshot = System.currentTimeMillis();
        // This branch can only be taken if the wall clock is set back between reads, since
        // currentTimeMillis follows system time rather than a monotonic counter.
        if (System.currentTimeMillis()<clockSnappshot){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==clockSnappshot){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void forceFailure() {
        try{
            // Throwing a checked Exception and catching it at once lets it leave as an unchecked
            // RuntimeException with the original as its cause. The method therefore never returns
            // normally, and callers need no throws clause.
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public Date makeDate() {
        // Each call builds a new Date holding the moment of the call, so two calls yield distinct
        // objects.
        return new Date();
    }

    public Date newDate() {
        return new Date();
    }

    public void raiseFailure() {
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public void idleTen() {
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

    public Date provideDate() {
        return new Date();
    }

    public Date generateDate() {
        return new Date();
    }

    public void signalFailure() {
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    public void checkTimeOrder() {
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

    /**
     * Static and ignores args entirely, so it prints the same fixed line whether args is null,
     * empty or full.
     */
    public static void sayHello( String[] args ) {
        System.out.println("Hello");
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

    public void delayTen() {
        for (int i=0;i<10;i++){
        }
    }

    public void burnTen() {
        for (int i=0;i<10;i++){
        }
    }

    public void stallTen() {
        for (int i=0;i<10;i++){
        }
    }

    /**
     * Like the other Date factories in this class, it returns a separate instance per call, set to
     * the current time.
     */
    public Date issueDate() {
        return new Date();
    }
}
