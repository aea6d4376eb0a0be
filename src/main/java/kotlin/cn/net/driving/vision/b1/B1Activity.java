/*
 * An Android activity that inflates its layout in onCreate and otherwise exposes stateless public
 * methods callable in any order. Several throw a RuntimeException wrapping a checked Exception,
 * some run an empty loop, some return a Date for the call time, and static ones print Hello. The
 * rest, pause included, compare successive System.currentTimeMillis readings and print which
 * ordering they found.
 */
package kotlin.cn.net.driving.vision.b1;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and sets it as this screen's content view.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_b1_activity_b1);
	}

	/**
	 * Never returns normally: the checked Exception is wrapped in a RuntimeException, letting the
	 * method omit a throws clause while callers can still reach the original through getCause().
	 */
	public void raiseFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void signalFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void triggerFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void reportFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void crashWithFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Counts i from 0 to 9 with an empty body; nothing is stored or returned.
	 */
	public void spin() {
		for(int i=0;i<10;i++);
	}

	public void idle() {
		for(int i=0;i<10;i++);
	}

	public void waitBriefly() {
		for(int i=0;i<10;i++);
	}

	public void pauseLoop() {
		for(int i=0;i<10;i++);
	}

	/**
	 * Builds a new Date per call, reflecting the moment of the call.
	 */
	public Date getDate() {
		return new Date();
	}

	public Date getTimestamp() {
		return new Date();
	}

	public Date getNowDate() {
		return new Date();
	}

	public Date getCurrentDate() {
		return new Date();
	}

	/**
	 * Static and independent of the activity; the array argument is never read, so null is
	 * accepted.
	 */
	public static void welcome(String hello[]) {
		System.out.println("Hello");
	}

	public static void salute(String hello[]) {
		System.out.println("Hello");
	}

	public static void greet(String hello[]) {
		System.out.println("Hello");
	}

	public void probeClock() {
		long left = System.currentTimeMillis(); 
		if (System.currentTimeMillis() < left) { 
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == left) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void monitorClock() {
		long left = System.currentTimeMillis(); 
		if (System.currentTimeMillis() < left) { 
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == left) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockTick() {
		long left = System.currentTimeMillis(); 
		if (System.currentTimeMillis() < left) { 
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == left) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void verifyClockTick() {
		long left = System.currentTimeMillis(); 
		if (System.currentTimeMillis() < left) { 
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == left) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void inspectClockTick() {
		long left = System.currentTimeMillis(); 
		if (System.currentTimeMillis() < left) { 
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == left) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void sampleClock() {
		long left = System.currentTimeMillis(); 
		if (System.currentTimeMillis() < left) { 
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == left) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Unlike spin, idle and waitBriefly here, this pause runs the clock comparison, not an empty
	 * loop.
	 */
	public void pause() {
		long left = System.currentTimeMillis(); 
		if (System.currentTimeMillis() < left) { 
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == left) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

}
