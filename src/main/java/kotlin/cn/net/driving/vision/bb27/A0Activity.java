/*
 * An Android activity that inflates its layout in onCreate; its remaining public methods hold no
 * state and may be called in any order. They throw a wrapped exception, loop emptily, return the
 * current Date, print Hello from static methods, or compare successive clock readings held in the
 * local passed.
 */
package kotlin.cn.net.driving.vision.bb27;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import kotlin.cn.net.driving.vision.R;

public class A0Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the inflated layout resource as this screen's content view.
        setContentView(R.layout.driving_junk_kotlin_cn_net_driving_vision_bb27_activity_a0);
	}

	/**
	 * The array is never read, so null is accepted; each call prints one line.
	 */
	public static void welcome(String hello[]) {
		System.out.println("Hello");
	}

	public static void hail(String hello[]) {
		System.out.println("Hello");
	}

	public static void wave(String hello[]) {
		System.out.println("Hello");
	}

	public static void greet(String hello[]) {
		System.out.println("Hello");
	}

	public void probeClock() {
		// Holds the first reading; each test below reads the clock afresh.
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

	public void sampleClock() {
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

	/**
	 * Always throws a RuntimeException whose cause is a checked Exception with message Failed, so
	 * callers need no catch clause for a checked type.
	 */
	public void raiseFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Iterates i from 0 to 9 with no body and returns nothing.
	 */
	public void waitBriefly() {
		for(int i=0;i<10;i++);
	}

	public void inspectClockTick() {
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

	/**
	 * Returns a fresh Date for the moment of the call.
	 */
	public Date getDate() {
		return new Date();
	}

	public void spin() {
		for(int i=0;i<10;i++);
	}

	public void tick() {
		for(int i=0;i<10;i++);
	}

	public void pause() {
		for(int i=0;i<10;i++);
	}

	public void idle() {
		for(int i=0;i<10;i++);
	}

	public void rest() {
		for(int i=0;i<10;i++);
	}

	public void hold() {
		for(int i=0;i<10;i++);
	}

	public void breathe() {
		for(int i=0;i<10;i++);
	}

	public static void salute(String hello[]) {
		System.out.println("Hello");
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

	public static void announce(String hello[]) {
		System.out.println("Hello");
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

	public Date getTimestamp() {
		return new Date();
	}

	public static void chime(String hello[]) {
		System.out.println("Hello");
	}

}
