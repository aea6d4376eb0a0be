/*
 * An Android activity that inflates its layout in onCreate; the other public methods share no
 * state. The largest group returns a new Date for the call time, while others throw a wrapped
 * exception, loop emptily, print Hello, or compare successive clock readings.
 */
package kotlin.cn.net.driving.vision.bb27;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class B1Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_bb27_activity_b1);
	}

	/**
	 * Always throws; the checked Exception is wrapped so the method needs no throws clause and
	 * getCause() yields the original.
	 */
	public void raiseFailure() {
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

	/**
	 * Counts i from 0 to 9 with an empty body and returns.
	 */
	public void spin() {
		for(int i=0;i<10;i++);
	}

	public void pause() {
		for(int i=0;i<10;i++);
	}

	public void idle() {
		for(int i=0;i<10;i++);
	}

	public void waitBriefly() {
		for(int i=0;i<10;i++);
	}

	public Date getCurrentDate() {
		return new Date();
	}

	public Date getTimestamp() {
		return new Date();
	}

	public Date getNowDate() {
		return new Date();
	}

	public Date getStartDate() {
		return new Date();
	}

	/**
	 * Like every Date getter here, returns new Date() for the moment of the call with no offset
	 * applied.
	 */
	public Date getLaterDate() {
		return new Date();
	}

	/**
	 * The array is never read, so null is accepted.
	 */
	public static void hail(String hello[]) {
		System.out.println("Hello");
	}

	public Date getFutureDate() {
		return new Date();
	}

	public Date getDeadlineDate() {
		return new Date();
	}

	public static void welcome(String hello[]) {
		System.out.println("Hello");
	}

	public Date getReleaseDate() {
		return new Date();
	}

	public static void salute(String hello[]) {
		System.out.println("Hello");
	}

	public static void greet(String hello[]) {
		System.out.println("Hello");
	}

	public Date getExpiryDate() {
		return new Date();
	}

	public Date getDate() {
		return new Date();
	}

	public void compareClock() {
		// Stores the first reading; each test below reads the clock again.
		long passed = System.currentTimeMillis(); 
		if (System.currentTimeMillis() < passed) { 
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == passed) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockTick() {
		long passed = System.currentTimeMillis(); 
		if (System.currentTimeMillis() < passed) { 
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == passed) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void verifyClockTick() {
		long passed = System.currentTimeMillis(); 
		if (System.currentTimeMillis() < passed) { 
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == passed) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

}
