/*
 * An Android activity that inflates its own layout when created and otherwise holds independent
 * helpers with no shared state. Callers can invoke them in any order: some return new current-time
 * Dates, some print fixed lines, one family picks its message from separate clock reads, and one
 * family always throws.
 */
package kotlin.cn.net.driving.vision.db29;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity{

    /**
     * Ten iterations of an empty body; the method does nothing observable.
     */
    public void pauseTen() {
        for (int i=0;i<10;i++){
        }
    }

    public void checkTimeOrder() {
        // The equality test takes a second, separate clock reading, so a tick between the two
        // re-reads sends control to the else branch even if the first re-read matched the
        // snapshot.
        long clockSnappshot = System.currentTimeMillis();
        if (System.currentTimeMillis()<clockSnappshot){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==clockSnappshot){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void stallTen() {
        for (int i=0;i<10;i++){
        }
    }

    /**
     * A fresh Date per call, holding the time at which it is created.
     */
    public Date newDate() {
        return new Date();
    }

    public void throwFailure() {
        // The catch turns the checked Exception into an unchecked one with the original kept as
        // its cause, so the method throws on every call.
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public Date makeDate() {
        return new Date();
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

    public void forceFailure() {
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public void raiseFailure() {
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

    public static void greet( String[] args ) {
        System.out.println("Hello");
    }

    public void delayTen() {
        for (int i=0;i<10;i++){
        }
    }

    public static void sayHello( String[] args ) {
        System.out.println("Hello");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must precede setContentView; this activity uses the db29 b1 layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_db29_activity_b1);
    }

    public static void announce( String[] args ) {
        System.out.println("Hello");
    }

    public Date buildDate() {
        return new Date();
    }

    public void waitTen() {
        for (int i=0;i<10;i++){
        }
    }

    public static void wave( String[] args ) {
        System.out.println("Hello");
    }

    public Date createDate() {
        return new Date();
    }

    public void throwError() {
        try{
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public void burnTen() {
        for (int i=0;i<10;i++){
        }
    }

    public static void salute( String[] args ) {
        System.out.println("Hello");
    }

    /**
     * Same empty ten-step loop as the other counting helpers; it returns immediately after
     * counting.
     */
    public void issueTen() {
        for (int i=0;i<10;i++){
        }
    }
}
