/*
 * Only launches InizioAttivita through create, start and resume and asserts nothing, so it passes
 * unless the launch throws; the printed line tells the reader what to expect.
 */
package com.velmerex.lwp.bolle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the Android launcher does, under Robolectric: the README's start command runs
 * it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Avvio {
	@Test
	public void avvia() {
		System.out.println("Starting InizioAttivita (MAIN/LAUNCHER); without a valid activation it exits here");
		Robolectric.setupActivity(InizioAttivita.class);
	}
}
