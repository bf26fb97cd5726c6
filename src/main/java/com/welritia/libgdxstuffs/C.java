/*
 * Shared game constants: board size, cell codes for fruits, powers and their animations, and game
 * modes, plus the screen size h and w that getHeight and getWidth use to scale values given for a
 * 1196 by 720 layout.
 */
package com.welritia.libgdxstuffs;

public class C {
	public static int RAWS = 7;
	public static int COLUMNS = 14;
	static final int NEARCONNECTOR=8,COLORBOMB=7,THUNDER = 6,BLAST9 = 5,BLAST9_ANIMATION = 21,
	                 DISCHARGE_COLUMN_ANIMATION=22,DISCHARGE_RAW_ANIMATION = 23,COIN = 25;
	public static int NIL =100;
	static int EMPTY = -2;
	public static int h,w;
	public static int top = 25 , bottom = 15;
	
	public static int STRAWBERRY = 0,WATERMELON = 1,GRAPES = 2,
					  BANANA = 3,ORANGE = 4;
	
	public static int COIN1 = 25,COIN2 = 26,COIN3 = 27;
	
	
	public static int ANI1 = 100,ANI2=101,ANI3=102,ANI4=103,ANI5=104 ;

	
	public static int FRUITS = 4;
	
	public static int POWERRATIO = 150;
	
	public static final int CLASSIC = 1,CHALLENGE = 2,TIMED = 4;
	
	public static void dis(String string){
		System.out.println(string);
	}
	public static int getHeight(float f){
		// Scales by h/720, so with h 1440, f 100 gives 200.
		return (int)((h * f)/720);
	}
	public static int getWidth(float f) {
		return (int) ((w * f)/1196);
	}
}
