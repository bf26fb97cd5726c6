/*
 * Drives TimeManager by moving start_time and pauseTime back instead of waiting, then checks the
 * remaining seconds, the four digits, the over flag and that paused time is not counted.
 */
package com.welritia.libgdxstuffs;

import static org.junit.Assert.*;

import org.junit.Test;

public class TimeManagerTest {

	@Test
	public void countsDownInMinutesAndSeconds() {
		TimeManager t = new TimeManager();
		t.total = 190;
		// 190 seconds less 95 elapsed leaves 95, shown as 01:35.
		t.start_time -= 95_000;
		t.calculate();
		assertEquals(95, t.rem);
		assertEquals("0135", "" + t.m1 + t.m2 + t.s1 + t.s2);
		assertFalse(t.over);
	}

	@Test
	public void endsASecondAfterZero() {
		TimeManager t = new TimeManager();
		t.start_time -= 30_500;
		t.calculate();
		assertFalse(t.over);
		t.start_time -= 1_000;
		t.calculate();
		assertTrue(t.over);
	}

	@Test
	public void pausedTimeIsNotCounted() {
		// 9.5 s played, then 3 s paused
		TimeManager t = new TimeManager();
		t.start_time -= 12_500;
		t.pause();
		t.pauseTime -= 3_000;
		t.resume();
		assertEquals(0, t.pauseTime, 0);
		t.calculate();
		assertEquals(20, t.rem);
	}
}
