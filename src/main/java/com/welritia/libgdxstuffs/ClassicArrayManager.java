package com.welritia.libgdxstuffs;

import java.util.Random;

public class ClassicArrayManager {
	int eggSize;
	
	int h;
	int i;
	int j;
	int w;
	int connectorDirection;
	int no_of_eggs = C.FRUITS;
	int pre_color = C.NIL;
	
	//=== array representing the board of fruits
	int[][] pos;
	//=== array for the horizontal edge of each column for board drawing
	int[] x;
	//=== array for the vertical edge of each raw for board drawing
	int[] y;
	Random rand;
	
	//===== amount of fruits needed for introducing a coin to board
	int TargetFruits = 15 * 3; 
	float[][] color_value;
	
	//==== amount of fruits that needs to be destroyed for every fruit to introduce a coin
	int[] fruitCounter;
	//==== animation counter for every coin
	int[] coin_animationCounter;
	
	//==== birth animation counter of every fruit
	int[][] Animation_Counter;
	//==== delay counter for the birth animation
	int[][] Animation_delay_Counter;
	
	//=== BLAST ANIMATION
	int[][] Ba_Counter;
	//=== second blast counter, reset for power Bombs 
	int[][] Ba_Counter1;
	
	//== Color match animation counter 
	int[][] color_counter;
	int[][] color_reminder;
	
	//== DISCHARGE ANIMATION
	int[][] Ele_Counter;
	int[][] speed;
	boolean minus_two_flag = false;
	long totalScore = 0;
	boolean[] coin_introduced;
	boolean[] coin_reached;
	boolean[] coin_passed;
	
	int X_plus = 0;
	int Y_plus = 0;
	
	//==== initialize everything as soon as object is made
	public ClassicArrayManager() {
		pos = new int[30][30];
		x = new int[30];
		y = new int[30];
		rand = new Random();
		color_value = new float[30][30];
		
		fruitCounter = new int[5];
		coin_animationCounter = new int[5];
		
		Animation_Counter = new int[30][30];
		Animation_delay_Counter = new int[30][30];
		
		Ba_Counter = new int[30][30];
		Ba_Counter1 = new int[30][30];
		
		color_counter = new int[30][30];
		color_reminder = new int[30][30];
		
		Ele_Counter = new int[30][30];
		speed = new int[30][30];
		coin_introduced = new boolean[5];
		coin_reached = new boolean[5];
		coin_passed = new boolean[5];
	}
	
	public void Calculate(int width_arg, int height_arg)
	{
		w = width_arg;
		h = height_arg;
		
		rand = new Random();
		// Clears x and y to C.EMPTY, so it must run before setRaws refills them. TextureManager
		// sizes and margins must already be set when this is called.
		intializeArrays();
		setRaws();
		
		// Five percent of a tile, e.g. texWidth 80 gives X_plus 4.
		X_plus = (int)(TextureManager.texWidth * 0.05);
		Y_plus = (int)(TextureManager.texHeight * 0.05);
	}
	
	//=== THIS FUNCTION BASICALY CALCULATES THE POSITION OF THE BASE OF EACH FRUIT  AND STORES IT IN ARRAY X[] AND Y[]
	private void setRaws()
	{
		int i=0;
		// Fills COLUMNS+1 edges so each column has both a left and a right edge. For example,
		// leftMargin 10 and texWidth 50 give x[2] = 110.
		for(i = 0; i <=C.COLUMNS; i++)
		{
			x[i] = (TextureManager.leftMargin + (TextureManager.texWidth) * i);
		}
		for(i = 0; i <= C.RAWS; i++)
		{
			y[i] = (TextureManager.bottomMargin + (TextureManager.texHeight) * i);
		}
		for(this.i = 0; this.i < C.RAWS; this.i++)
			for(j = 0; j < C.COLUMNS; j++)
				pos[this.i][j] = C.EMPTY;
		setPositions();
	}
	
	private void setPositions()
	{
		int i, temp;
		
		for (i = 0; i <= C.RAWS; i++) {
			
			for (j = 0; j <= C.COLUMNS; j++) 
			{	//== generates random index for  choosing any of the fruits
				// Picks a random fruit first. Only rolls of 5 to 8 on C.POWERRATIO replace it with
				// a power cube, so powers appear only if POWERRATIO is at least 9.
				temp = rand.nextInt(no_of_eggs);
				//== put the value in the position array
				pos[i][j] = temp;
				
				//================      SPECIAL CUBE INITIALIZATION 
				switch(rand.nextInt(C.POWERRATIO))
				{
				case 5:
					Ba_Counter1[i][j]= 0;
					pos[i][j] = C.BLAST9;
					break;
				case 6:
					pos[i][j] = C.THUNDER;
					break;
				case 7:
					pos[i][j] =C.COLORBOMB;
					break;
				case 8:
					pos[i][j] = C.NEARCONNECTOR;
					break;
				default:
					break;
				}
				
			}
		}
	}
	
	//=== RESETS THE ARRAYS AND INITIALIZES BOOLEAN VALUES 
	private void intializeArrays()
	{
		int i, j;
		
		for(i = 0; i < 30; i++)
		{
			for(j=0; j < 30; j++)
			{
				x[i] = C.EMPTY;
				y[j] = C.EMPTY;
				Animation_Counter[i][j] = 0;
				Animation_delay_Counter[i][j] = 0;
				Ele_Counter[i][j] = 0;
				Ba_Counter[i][j] = 0;
				speed[i][j] = 0;
				Ba_Counter1[i][j] = 0;
				color_counter[i][j] = 0;
				color_value[i][j] = 1.0f;
				
			}
		}
		
		// Only the first three colours have a coin (C.COIN1 to C.COIN3); from the fourth on a
		// colour counts as introduced and reached, so a level of 4 or 5 kinds asks for three coins.
		for(i=0; i < 5; i++)
		{
			coin_introduced[i] = i > C.COIN3 - C.COIN1;
			coin_reached[i]= i > C.COIN3 - C.COIN1;
			coin_passed[i] = false;
			
			fruitCounter[i] = TargetFruits;
			coin_animationCounter[i] = 0;
		}
	}
	
	//== FINDS THE FRUIT IN THE RAW TOUCHED
	int findTouchedRaw(float Y)
	{
		int j = 0;
		for(j=0; j < C.RAWS; j++)
		{
			// The comparisons are strict, so a touch exactly on an edge returns -1 and is ignored.
			if( Y > y[j] && Y < y[j+1])
				return j;
		}
		return -1;
	}
	
	//==== FINDS THE FRUIT IN THE COLUMN TOUCHED
	int findTouchedColumn(float X)
	{
		int i = 0;
		
		for(i = 0; i <= C.COLUMNS; i++)
		{
			if(X > x[i] && X < x[i+1])
				return i;
		}
		return -1;
	}
	
	//=== JUST HANDLES THE TOUCH 
	public void handleTouch(float touchX, float touchY)
	{
		int column_touch = -1;
		int raw_touch = -1;
		
		// Touches outside the board skip the lookups and leave both indices at -1.
		if(touchX >= x[0] && touchX <= x[C.COLUMNS] && touchY >= y[0] && touchY <=y[C.RAWS])
		{
			raw_touch = findTouchedRaw(touchY);
			column_touch = findTouchedColumn(touchX);
		}
		if(column_touch>=0 && column_touch < C.COLUMNS && raw_touch>=0 && raw_touch < C.RAWS)
		{
			if(pos[raw_touch][column_touch] >= C.STRAWBERRY && pos[raw_touch][column_touch] <= C.ORANGE)
			{
				Music_Manager.play_crash();
				destroy(raw_touch, column_touch);
			}
			else
				handle_power(raw_touch, column_touch);
		}
		// Once a colour's counter reaches zero, this places one coin for that colour, on this touch
		// or a later one if the top raw holds no fruit. coin_introduced stops it from being placed
		// again.
		for(int c = 0; c < no_of_eggs; c++)
		{
			if(fruitCounter[c] <= 0 && coin_introduced[c] == false && introduce(c))
			{
				coin_introduced[c] = true;
				Music_Manager.play_addcoin();
			}
		}
	}
	
	//== PLACES A COIN OF THE GIVEN COLOUR ON A FRUIT OF THE TOP RAW, OR RETURNS FALSE IF IT HAS NONE
	boolean introduce(int c)
	{
		// tp ranges over 0 to COLUMNS-2. The retry loop skips cells already holding a power, a
		// coin or a cleared fruit.
		boolean fruit = false;
		for(int j = 0; j < C.COLUMNS-1; j++)
			fruit |= pos[C.RAWS-1][j] <= C.ORANGE;
		if(!fruit)
			return false;
		int tp = rand.nextInt(C.COLUMNS-1);
		while(pos[C.RAWS-1][tp] > C.ORANGE)
			tp = rand.nextInt(C.COLUMNS-1);
		// A coin is stored as C.COIN1 plus its colour index.
		pos[C.RAWS-1][tp] = C.COIN1 + c;
		return true;
	}
	
	private void Discharge_COLUMN(int rt, int ct)
	{
		// The cell is relabelled before the sweep, so when the sweep reaches it, handle_power
		// falls through to default instead of discharging again.
		pos[rt][ct]= C.DISCHARGE_COLUMN_ANIMATION;
		EleColumn_Generate(rt,ct);
	}
	
	private void Discharge_RAW(int rt, int ct)
	{
		pos[rt][ct]= C.DISCHARGE_RAW_ANIMATION;
		EleRaw_Generate(rt,ct);
	}
	
	//=== COLUMN DISCHARGE THINGS !!!
	public void EleColumn_Generate(int i, int j)
	{
		int temp;
		
		for(temp = 0; temp < C.RAWS; temp++){
			if(pos[temp][j] >=C.STRAWBERRY && pos[temp][j] <= C.ORANGE){
				totalScore += 25;
				// Fruit values index fruitCounter directly, so the counter is decremented before
				// C.NIL offsets the cell.
				fruitCounter[pos[temp][j]]--;
				pos[temp][j]+=C.NIL;
				Animation_Counter[temp][j]= 0;
			}
			else{
				handle_power(temp, j);
			}
		}
	}
	//==== ROW DISCHARGE THINGS !!! ================== 
	public void EleRaw_Generate(int i,int j)
	{
		int temp;
		for(temp=0;temp<C.COLUMNS;temp++)
		{
			if(pos[i][temp] >=C.STRAWBERRY && pos[i][temp] <= C.ORANGE)
			{
				totalScore += 25;
				fruitCounter[pos[i][temp]]--;
				pos[i][temp]+=C.NIL;
				Animation_Counter[i][temp]= 0;
			}
			else
				handle_power(i, temp);
		}
	}
	
	//======  FUNCTIONALITIES OF EACH OF THE BOMBS !!!
	private void handle_power(int i, int j) 
	{
		switch(pos[i][j]){
		case C.BLAST9:
			Music_Manager.play_bomb_blast();
			Animation_delay_Counter[i][j] = 0;
			Ba_Counter1[i][j] = 0;
			Blast9(i,j);
			break;
		case C.THUNDER:
			Music_Manager.play_row();
			Animation_Counter[i][j] = 0;
			Animation_delay_Counter[i][j] = 0  ;
			if(rand.nextInt(2) == 0)
				Discharge_COLUMN(i, j);
			else
				Discharge_RAW(i, j);
			break;
		case C.COLORBOMB:
			Music_Manager.play_colorbomb();
			destroyAllOfSameColor(i, j);
			break;
		case C.NEARCONNECTOR:
			Music_Manager.play_connector();
			connectorDirection = rand.nextInt(2);
			if(connectorDirection == 0){
				System.out.println("HORIZONTAL");
				HorizontalDestroyer(i, j);
			}
			else{
				System.out.println("VERTICAL");
				VerticalDestroyer(i,j);
			}
			break;
		default:
			break;
		}
	}
	
	//===== ERASES ALL THE FRUITS OF A RANDOMLY CHOSEN COLOR !!!
	private void destroyAllOfSameColor(int r, int c) 
	{
		// The colour bomb itself is cleared first, so the colour search never matches it.
		pos[r][c] = C.NIL;
		int x = rand.nextInt(no_of_eggs);
		fruitCounter[x]++;
		for( int i = 0; i < C.RAWS; i++)
		{
			j = 0;
			while(j < C.COLUMNS)
			{
				Animation_Counter[i][j] = 0;
				if(pos[i][j] == x)
				{
						fruitCounter[x]--;
						pos[i][j]+= C.NIL;
						totalScore +=25;
				}
				j++;
			}
		}
		color_counter[r][c] = 0;
	}
	
	private boolean destroy(int r, int c) {
		boolean matched = false;
		int stack_counter;
		Stack STACK = new Stack();
		STACK.push(r, c);
		//== the stack will contain all the fruits that are matched together
		//=== continue till the stack gets exhausted
		if(r>0 && pos[r][c] == pos[r-1][c])
			STACK.push(r-1, c);
		if(r < C.RAWS-1 && pos[r][c] == pos[r+1][c])
			STACK.push(r+1, c);
		if(c >0 && pos[r][c] == pos[r][c-1])
			STACK.push(r, c-1);
		if(c<C.COLUMNS-1 && pos[r][c] == pos[r][c+1])
			STACK.push(r, c+1);
		
		// STACK.top is read on every pass, so cells pushed during the loop are also expanded. This
		// makes it a flood fill of connected equal values.
		for(stack_counter =0; stack_counter<=STACK.top; stack_counter++){
			int stack_raw = STACK.x[stack_counter];
			int stack_column = STACK.y[stack_counter];
			
			if(stack_raw !=0 && pos[stack_raw][stack_column] == pos[stack_raw-1][stack_column])
				STACK.push(stack_raw-1, stack_column);
			if(stack_raw != C.RAWS-1 && pos[stack_raw][stack_column] == pos[stack_raw+1][stack_column])
				STACK.push(stack_raw+1, stack_column);
			if(stack_column != C.COLUMNS-1 && pos[stack_raw][stack_column] == pos[stack_raw][stack_column+1])
				STACK.push(stack_raw, stack_column+1);
			if(stack_column != 0 && pos[stack_raw][stack_column] == pos[stack_raw][stack_column-1])
				STACK.push(stack_raw, stack_column-1);
		}
		// top is the index of the last entry. A match therefore needs at least 3 cells, and the
		// long-chain sound needs at least 11.
		if(STACK.top >= 2){
			if(STACK.top >= 10)
				Music_Manager.play_longest_chain();
			else Music_Manager.play_crash();
			minus_two_flag = false;
			
			// The colour is read from the first entry while it is still unmodified. The loop below
			// then offsets each cell.
			fruitCounter[pos[STACK.x[0]][STACK.y[0]]] -= (STACK.top + 1);
			for(stack_counter =0; stack_counter <=STACK.top; stack_counter++){
				Animation_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;
				color_value[STACK.x[stack_counter]][STACK.y[stack_counter]] = 1.0f;
				Animation_delay_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;
				if(pos[STACK.x[stack_counter]][STACK.y[stack_counter]] >= C.STRAWBERRY && pos[STACK.x[stack_counter]][STACK.y[stack_counter]] <= C.ORANGE){
					totalScore += 25;
					pos[STACK.x[stack_counter]][STACK.y[stack_counter]] += C.NIL;
				}
			}
			matched = true;
		}
		else
		{
			Music_Manager.play_un_match();
		}
		
		return matched;
	}
	
	//===== make a new cube
	public void newCube(int i, int j) {
		int temp;
		temp = rand.nextInt(no_of_eggs);
		pos[i][j] = temp;
		
		// Uses the same distribution as setPositions: a random fruit, possibly replaced by power 5
		// to 8.
		switch(rand.nextInt(C.POWERRATIO))
		{
		case 5:
			Ba_Counter1[i][j]= 0;
			pos[i][j] = C.BLAST9;
			break;
		case 6:
			pos[i][j] = C.THUNDER;
			break;
		case 7:
			pos[i][j] = C.COLORBOMB;
			break;
		case 8:
			pos[i][j] = C.NEARCONNECTOR;
			break;
		default:
			break;
		}
	}
	
	//=== blasts the 3x3 area around a bomb
	private void Blast9(int rt, int ct)
	{
		// Marking the centre as 21 means the nested handle_power calls hit default on it, so the
		// bomb cannot trigger itself.
		pos[rt][ct] = C.BLAST9_ANIMATION;
		int raw_start = rt-1;
		int column_start = ct-1;
		int raw_end = rt+1;
		int column_end = ct+1;
		// Clamping keeps the area on the board. A bomb at a corner covers only 2x2 cells, and one
		// on an edge covers 2x3.
		if(raw_start<0)
			raw_start = 0;
		if(column_start<0)
			column_start = 0;
		if(raw_end > C.RAWS-1)
			raw_end = C.RAWS-1;
		if(column_end > C.COLUMNS -1)
			column_end = C.COLUMNS-1;
		
		for(int i = raw_start; i <= raw_end; i++)
		{
			for(int j =column_start; j <= column_end; j++)
			{
				// A neighbouring power fires first. The cell is then scored only if it still holds
				// a plain fruit.
				if(pos[i][j] > C.ORANGE){
					handle_power(i, j);
				}
				if(pos[i][j] >= C.STRAWBERRY && pos[i][j]<= C.ORANGE){
					totalScore += 25;
					fruitCounter[pos[i][j]]--;
					pos[i][j] += C.NIL;
					Animation_Counter[i][j] = 0;
				}
			}
		}
	}
	
	//=== handles the destroy of the fruits
	public void HorizontalDestroyer(int i, int j)
	{
		System.out.println("Hdestoyer called");
		Animation_Counter[i][j] = 0;
		// Clearing the centre first keeps the destroy calls below from matching through it.
		pos[i][j] = C.NIL;
		// Acts on the cells at i-1 and i+1 in the same column j.
		if(i != 0)
		{
			if(pos[i-1][j] >=C.STRAWBERRY && pos[i-1][j] <= C.ORANGE){
				// If the neighbour forms no group, only that single cell is counted and offset.
				if(!destroy(i-1, j)){
					totalScore += 25;
					fruitCounter[pos[i-1][j]]--;
					pos[i-1][j]+=C.NIL;
				}
			}
			else
				handle_power(i-1, j);
			}
			if(i != C.RAWS-1){
				if(pos[i+1][j] >= C.STRAWBERRY && pos[i+1][j] <= C.ORANGE){
					if(!destroy(i+1, j)){
						totalScore += 25;
						fruitCounter[pos[i+1][j]]--;
						pos[i+1][j] +=C.NIL;
					}
				}
				else
					handle_power(i+1, j);
		}
	}
	
	//=== HANDLES THE DESTROYING PART
	public void VerticalDestroyer(int i, int j)
	{
		System.out.println("Vdestoyer called");
		Animation_Counter[i][j] = 0;
		pos[i][j] = C.NIL;
		// Acts on the cells at j-1 and j+1 in the same row i.
		if(j != 0){
			if(pos[i][ j-1] >=C.STRAWBERRY && pos[i][j-1] <= C.ORANGE){
				if(!destroy(i, j-1)){
					totalScore += 25;
					fruitCounter[pos[i][j-1]]--;
					pos[i][j-1]+=C.NIL;
				}
			}
			else
				handle_power(i, j-1);
		}
		if(j != C.COLUMNS-1){
			if(pos[i][j+1] >= C.STRAWBERRY && pos[i][j+1] <= C.ORANGE ){
				if(!destroy(i, j+1)){
					totalScore += 25;
					fruitCounter[pos[i][j+1]]--;
					pos[i][j+1]+= C.NIL;
				}
			}
			else
				handle_power(i, j+1);
		}
	}
}
