/*
 * An Android activity that inflates its layout in onCreate; the other public methods share no
 * state and may run in any order. They repeat a few bodies: wrapping a checked exception in an
 * unchecked one, an empty counting loop, returning the current Date, printing Hello, and comparing
 * successive clock readings.
 */
package kotlin.cn.net.driving.vision.b1;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource as this screen's whole content view.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_b1_activity_a0);
	}

	/**
	 * Always throws: the checked Exception is caught and rethrown inside a RuntimeException, so no
	 * throws clause is needed and getCause() returns the original.
	 */
	public void crashWithFailure() {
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

	/**
	 * Counts i from 0 to 9 with an empty body; nothing is changed or returned.
	 */
	public void spin() {
		for(int i=0;i<10;i++);
	}

	public void idle() {
		for(int i=0;i<10;i++);
	}

	public void pause() {
		for(int i=0;i<10;i++);
	}

	/**
	 * Each call returns a separate Date for the current time, so mutating one leaves later results
	 * unaffected.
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

	public Date getStartDate() {
		return new Date();
	}

	/**
	 * The array is never read, so null is accepted.
	 */
	public static void welcome(String hello[]) {
		System.out.println("Hello");
	}

	public static void greet(String hello[]) {
		System.out.println("Hello");
	}

	public static void salute(String hello[]) {
		System.out.println("Hello");
	}

	public static void hail(String hello[]) {
		System.out.println("Hello");
	}

	public static void wave(String hello[]) {
		System.out.println("Hello");
	}

	public void reportFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void abortFailure() {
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

	public void raiseFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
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

}
