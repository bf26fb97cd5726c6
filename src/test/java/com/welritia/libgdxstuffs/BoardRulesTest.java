/*
 * Exercises the array managers' tap rules directly, with no rendering. Each test builds a manager,
 * fills it with a checkerboard, plants the cells it needs and taps them through handleTouch. It
 * then counts crushed cells and reads the score and counters. Classic tests cover groups, bombs,
 * thunder, colour bombs, connectors and coins; the Challenge and Timed tests cover their targets,
 * rising rows and closing columns.
 */
package com.welritia.libgdxstuffs;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The board rules of the three modes, on boards laid out for a 1196x720 screen. Fruits 0 and 1
 * alternate, so nothing matches but the cells a test sets; sounds are muted.
 */
public class BoardRulesTest {

	/**
	 * Runs once before any manager lays out its cells for the 1196x720 size.
	 */
	@BeforeClass
	public static void screen() {
		Music_Manager.Mute = true;
		C.w = 1196;
		C.h = 720;
		new TextureManager(1196, 720);
	}

	/**
	 * (i + j) % 2 gives each cell a different kind from its four side neighbours.
	 */
	private static void alternate(int[][] pos) {
		for (int i = 0; i < C.RAWS; i++)
			for (int j = 0; j < C.COLUMNS; j++)
				pos[i][j] = (i + j) % 2;
	}

	private static ClassicArrayManager classic() {
		ClassicArrayManager manager = new ClassicArrayManager();
		manager.Calculate(1196, 720);
		alternate(manager.pos);
		return manager;
	}

	/**
	 * Taps one pixel inside the cell's lower-left corner and calls the manager's own handleTouch.
	 */
	private static void tap(int[] x, int[] y, Object manager, int raw, int column) {
		float tx = x[column] + 1, ty = y[raw] + 1;
		if (manager instanceof ClassicArrayManager) ((ClassicArrayManager) manager).handleTouch(tx, ty);
		else if (manager instanceof ChallengeArrayManager) ((ChallengeArrayManager) manager).handleTouch(tx, ty);
		else ((TimedArrayManager) manager).handleTouch(tx, ty);
	}

	/** Cells holding a cleared fruit or NIL. */
	private static int cleared(int[][] pos) {
		int n = 0;
		for (int i = 0; i < C.RAWS; i++)
			for (int j = 0; j < C.COLUMNS; j++)
				if (pos[i][j] >= C.NIL && pos[i][j] <= C.NIL + C.ORANGE)
					n++;
		return n;
	}

	@Test
	public void aGroupOfThreeIsCrushedAtTwentyFiveAFruitAndAPairStays() {
		ClassicArrayManager m = classic();
		// An L of three at (2,4), (2,5), (3,5) and a pair at (5,8), (5,9): the pair scores 0, the
		// L scores 3 × 25 = 75, and fruitCounter[2] falls from 45 to 42.
		m.pos[2][4] = m.pos[2][5] = m.pos[3][5] = 2;
		m.pos[5][8] = m.pos[5][9] = 2;
		tap(m.x, m.y, m, 5, 8);
		assertEquals(0, cleared(m.pos));
		assertEquals(0, m.totalScore);
		tap(m.x, m.y, m, 2, 4);
		assertEquals(3, cleared(m.pos));
		assertEquals(C.NIL + 2, m.pos[3][5]);
		assertEquals(75, m.totalScore);
		assertEquals(45 - 3, m.fruitCounter[2]);
	}

	@Test
	public void aTapOutsideTheBoardDoesNothing() {
		ClassicArrayManager m = classic();
		m.pos[0][0] = m.pos[0][1] = m.pos[0][2] = 2;
		// One tap left of column 0 and one above the board's top edge, y[C.RAWS].
		m.handleTouch(m.x[0] - 1, m.y[0] + 1);
		m.handleTouch(m.x[0] + 1, m.y[C.RAWS] + 1);
		assertEquals(0, cleared(m.pos));
	}

	@Test
	public void theBombClearsTheCellsAroundIt() {
		ClassicArrayManager m = classic();
		// A centre bomb clears 8 neighbours, 8 × 25 = 200; a corner bomb has only 3 on the board.
		m.pos[3][5] = C.BLAST9;
		tap(m.x, m.y, m, 3, 5);
		assertEquals(C.BLAST9_ANIMATION, m.pos[3][5]);
		assertEquals(8, cleared(m.pos));
		assertTrue(m.pos[2][4] >= C.NIL && m.pos[4][6] >= C.NIL);
		assertEquals(200, m.totalScore);
		// in a corner only the cells on the board
		m = classic();
		m.pos[0][0] = C.BLAST9;
		tap(m.x, m.y, m, 0, 0);
		assertEquals(3, cleared(m.pos));
	}

	@Test
	public void thunderClearsItsRowOrItsColumn() {
		ClassicArrayManager m = classic();
		m.pos[3][5] = C.THUNDER;
		tap(m.x, m.y, m, 3, 5);
		// Either direction is accepted: a column discharge clears RAWS - 1 cells, a row discharge
		// COLUMNS - 1.
		if (m.pos[3][5] == C.DISCHARGE_COLUMN_ANIMATION) {
			for (int i = 0; i < C.RAWS; i++)
				assertTrue(i == 3 || m.pos[i][5] >= C.NIL);
			assertEquals(C.RAWS - 1, cleared(m.pos));
		} else {
			assertEquals(C.DISCHARGE_RAW_ANIMATION, m.pos[3][5]);
			assertEquals(C.COLUMNS - 1, cleared(m.pos));
		}
	}

	@Test
	public void theColourBombClearsEveryFruitOfOneColour() {
		ClassicArrayManager m = classic();
		// With two kinds every fruit is 0 or 1, so exactly one kind must be gone.
		m.no_of_eggs = 2;
		m.pos[3][5] = C.COLORBOMB;
		tap(m.x, m.y, m, 3, 5);
		assertEquals(C.NIL, m.pos[3][5]);
		int left0 = 0, left1 = 0;
		for (int i = 0; i < C.RAWS; i++)
			for (int j = 0; j < C.COLUMNS; j++) {
				if (m.pos[i][j] == 0) left0++;
				if (m.pos[i][j] == 1) left1++;
			}
		assertTrue(left0 == 0 ^ left1 == 0);
		// the bomb's own cell is cleared without score
		assertEquals(25 * (cleared(m.pos) - 1), m.totalScore);
	}

	@Test
	public void theConnectorClearsItsTwoNeighboursOnOneLine() {
		ClassicArrayManager m = classic();
		m.pos[3][5] = C.NEARCONNECTOR;
		tap(m.x, m.y, m, 3, 5);
		assertEquals(C.NIL, m.pos[3][5]);
		boolean vertical = m.pos[2][5] >= C.NIL && m.pos[4][5] >= C.NIL;
		boolean horizontal = m.pos[3][4] >= C.NIL && m.pos[3][6] >= C.NIL;
		assertTrue(vertical ^ horizontal);
		assertEquals(3, cleared(m.pos));
		assertEquals(50, m.totalScore);
	}

	@Test
	public void aCoinComesOnceItsColoursCountIsMet() {
		ClassicArrayManager m = classic();
		// The first group of three meets the count of 3; a second group of that colour must not
		// add a second coin.
		m.fruitCounter[2] = 3;
		m.pos[2][4] = m.pos[2][5] = m.pos[2][6] = 2;
		tap(m.x, m.y, m, 2, 5);
		m.pos[4][4] = m.pos[4][5] = m.pos[4][6] = 2;
		tap(m.x, m.y, m, 4, 5);
		int coins = 0;
		for (int j = 0; j < C.COLUMNS; j++)
			if (m.pos[C.RAWS - 1][j] == C.COIN1 + 2)
				coins++;
		assertEquals(1, coins);
		assertTrue(m.coin_introduced[2]);
		assertFalse(m.coin_introduced[0]);
	}

	@Test(timeout = 10000)
	public void aCoinWaitsForAFruitInTheTopRow() {
		ClassicArrayManager m = classic();
		// Crushing the whole top row meets the count, but no fruit is left there to become a coin
		// until the board is refilled; a tap off the board then places it, and the timeout fails
		// the test instead of letting it hang.
		for (int j = 0; j < C.COLUMNS; j++)
			m.pos[C.RAWS - 1][j] = 2;
		m.fruitCounter[2] = C.COLUMNS;
		tap(m.x, m.y, m, C.RAWS - 1, 0);
		assertFalse(m.coin_introduced[2]);
		alternate(m.pos);
		m.handleTouch(m.x[0] - 1, m.y[0] + 1);
		assertTrue(m.coin_introduced[2]);
	}

	@Test
	public void aLevelOfFourOrFiveKindsAsksForTheThreeCoinsOnly() {
		ClassicArrayManager m = classic();
		// Kinds 0, 3 and 4 have met their counts, yet only the coin for kind 0 appears.
		m.no_of_eggs = 5;
		m.fruitCounter[0] = m.fruitCounter[3] = m.fruitCounter[4] = 0;
		m.handleTouch(m.x[0] - 1, m.y[0] + 1);
		int coins = 0;
		for (int j = 0; j < C.COLUMNS; j++)
			if (m.pos[C.RAWS - 1][j] >= C.COIN1) {
				assertEquals(C.COIN1, m.pos[C.RAWS - 1][j]);
				coins++;
			}
		assertEquals(1, coins);
	}

	@Test
	public void challengesTargetFallsAsFruitsAreCrushed() {
		ChallengeArrayManager m = new ChallengeArrayManager();
		m.Calculate(1196, 720);
		alternate(m.pos);
		int target = m.TargetFruits;
		// Four in a row: the target drops by 4 and the score is 4 × 25 = 100.
		m.pos[1][1] = m.pos[1][2] = m.pos[1][3] = m.pos[1][4] = 2;
		tap(m.x, m.y, m, 1, 1);
		assertEquals(target - 4, m.TargetFruits);
		assertEquals(100, m.totalScore);
	}

	@Test
	public void timedConnectorsClearUpAndDownOrSideways() {
		int[] seen = new int[2];
		// Repeated 40 times because the direction varies; at row 0 a sideways clear takes (0,4).
		for (int k = 0; k < 40; k++) {
			TimedArrayManager t = timed();
			t.pos[0][5] = C.NEARCONNECTOR;
			tap(t.x, t.y, t, 0, 5);
			seen[t.pos[0][4] >= C.NIL ? 1 : 0]++;
		}
		assertTrue(seen[0] > 0 && seen[1] > 0);
	}

	/**
	 * Only rows 0 and 1 hold fruits; the rest are EMPTY.
	 */
	private static TimedArrayManager timed() {
		TimedArrayManager m = new TimedArrayManager();
		m.Calculate(1196, 720);
		for (int i = 0; i < C.RAWS; i++)
			for (int j = 0; j < C.COLUMNS; j++)
				m.pos[i][j] = i < 2 ? (i + j) % 2 : C.EMPTY;
		return m;
	}

	@Test
	public void timedRowsRiseFromTheBottomUntilTheyReachTheTop() {
		TimedArrayManager m = timed();
		int[] bottom = m.pos[0].clone();
		m.add_newraw();
		// The old bottom row moves up to row 1, compared over the board's columns only.
		assertArrayEquals(java.util.Arrays.copyOf(bottom, C.COLUMNS), java.util.Arrays.copyOf(m.pos[1], C.COLUMNS));
		for (int j = 0; j < C.COLUMNS; j++)
			assertTrue(m.pos[0][j] >= 0 && m.pos[0][j] <= C.NEARCONNECTOR);
		assertFalse(m.gameOver);
		// After the first rise 3 rows are filled; RAWS - 3 more fill the board without game over,
		// and one more ends it.
		for (int k = 3; k < C.RAWS; k++)
			m.add_newraw();
		assertFalse(m.gameOver);
		m.add_newraw();
		assertTrue(m.gameOver);
	}

	@Test
	public void timedCrushCountsDownAndEmptyColumnsClose() {
		TimedArrayManager m = timed();
		int count = m.TargetFruits;
		m.pos[0][3] = m.pos[1][3] = m.pos[0][4] = 2;
		tap(m.x, m.y, m, 0, 3);
		assertEquals(count - 3, m.TargetFruits);
		assertEquals(75, m.totalScore);
		for (int i = 0; i < C.RAWS; i++)
			m.pos[i][6] = C.EMPTY;
		int below = m.pos[0][5];
		m.adjustscreen();
		assertEquals(below, m.pos[0][6]);
		assertTrue(m.iscolumnempty(0));
	}

	@Test
	public void timedKnowsWhenOneRowIsLeft() {
		TimedArrayManager m = timed();
		assertFalse(m.isOnly1Raw());
		for (int j = 0; j < C.COLUMNS; j++)
			m.pos[1][j] = C.EMPTY;
		assertTrue(m.isOnly1Raw());
	}
}
