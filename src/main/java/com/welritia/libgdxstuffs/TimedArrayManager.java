/*
 * Keeps the state of a grid game and turns screen touches into changes to that grid. The state is
 * a pos grid of cell codes, per-cell animation counters, a score and a remaining-target count.
 * Calculate must run first: it stores the screen size, zeroes the counters, computes cell edge
 * coordinates into x and y, empties the grid and fills rows 0 to no_of_rows at random. handleTouch
 * either flood-fills a group of equal cells through destroy or dispatches a special cell through
 * handle_power, whose effects may call handle_power again on cells they reach. add_newraw and
 * adjustscreen reshape the grid between moves.
 */
package com.welritia.libgdxstuffs;

import java.util.Random;

public class TimedArrayManager {
	
	int eggSize ,screenWidth ,screenHeight;
	/**
	 * currentRaw and currentColumn serve as loop indices in several methods, so they are
	 * overwritten by those loops and hold no lasting meaning.
	 */
	int currentRaw , currentColumn , no_of_eggs ;
	int pre_color  ,no_of_rows , connectorDirection;
	Random rand;
	
	/**
	 * pos[row][column] holds a cell code; the 30x30 size bounds C.RAWS and C.COLUMNS. Cell i spans
	 * x[i] to x[i+1] across and y[i] to y[i+1] up.
	 */
	int pos[][] ;
	int x[] , y[] ;
	/**
	 * Starts at 45 and drops by one for each cell the clearing methods count.
	 */
	int TargetFruits;

	float color_value [][];
	int fruitCounter[];
	int coin_animationCounter[] ;
	int Animation_Counter[][],Animation_delay_Counter[][],Ba_Counter[][],Ba_Counter1[][],color_counter[][],color_reminder[][],Ele_Counter[][],speed[][];
	
	boolean minus_two_flag;
	long totalScore;
	boolean goHome;
	boolean gameOver;

	public TimedArrayManager(){
		// Upper bound for rand.nextInt, so randomly placed plain cells get codes 0, 1 or 2.
		no_of_eggs =	3;
		pre_color = C.NIL;
		pos = new int[30][30];
		x= new int[30];
		y= new int[30];
		TargetFruits = 45;
		color_value  = new float[30][30];
		fruitCounter = new int[5];
		coin_animationCounter = new int[5];

		Animation_Counter = new int [30][30] ;
		Animation_delay_Counter = new int [30][30] ;
		Ba_Counter = new int [30][30] ;
		Ba_Counter1 = new int[30][30];
		color_counter = new int[30][30] ;
		color_reminder = new int[30][30] ;
		Ele_Counter = new int[30][30];
		speed = new int[30][30];
		minus_two_flag = false;
		totalScore = 0;
		goHome=false;
		gameOver = false;
	}
	
	
	public void Calculate(int width,int height)
	{
		screenWidth= width;
		screenHeight= height;
		rand = new Random(); 
		// nextInt(3)+2 gives 2, 3 or 4, and setPositions fills rows 0 through no_of_rows
		// inclusive, so 3 to 5 rows start filled.
		no_of_rows =rand.nextInt(3) + 2;
		// The zeroing must come first, because it also clears x and y, which setRaws then fills.
		intializeArrays();
		setRaws();
	}

	private void setRaws() {
		for(int i=0;i<=C.COLUMNS;i++)
		{
				// Column edges step by the texture width, e.g. leftMargin 10 and texWidth 50 give
				// x[2] = 110.
				x[i] = TextureManager.leftMargin + (TextureManager.texWidth * i );
		}
		
		
		
		for(int i=0;i<=C.RAWS;i++)
		{
				// Row edges step by the texture height, each shifted by C.getHeight(6.0F).
				y[i] = (TextureManager.bottomMargin + (TextureManager.texHeight * i)) - C.getHeight(6.0F);
			
		}
		
		for(currentRaw=0;currentRaw<C.RAWS;currentRaw++)
		{
			for(currentColumn=0;currentColumn<C.COLUMNS;currentColumn++)
			{
					pos[currentRaw][currentColumn] = C.EMPTY;
			}
		}
		
		setPositions();
	}

	private void setPositions() 
	{
		for(int k =0; k<= no_of_rows; k++)
		{
			for( currentColumn=0;currentColumn<=C.COLUMNS ;currentColumn++)
			{
				int temp= rand.nextInt(no_of_eggs);
				pos[k][currentColumn] = temp;
				
				// some cells are replaced by a power-up
				switch(rand.nextInt(C.POWERRATIO))
				{
					// Only draws 5 to 8 from nextInt(C.POWERRATIO) replace the plain code; every
					// other draw keeps it.
					case 5:
						Ba_Counter1[k][currentColumn] = 0;
						pos[k][currentColumn] = C.BLAST9;
						break;
					case 6:
						pos[k][currentColumn] = C.THUNDER;
						break;
					case 7:
						pos[k][currentColumn] = C.COLORBOMB;
						break;
					case 8:
						pos[k][currentColumn] = C.NEARCONNECTOR;
						break;
					default:
						break;
					
				}
			
			}
		}
	}

	/**
	 * Resets the counters and edge arrays; color_value and color_reminder are not touched here.
	 */
	private void intializeArrays() {
		for(int i=0;i<30;i++)
		{
			for(int k=0;k<30;k++)
			{
				x[i]=0;
				y[k]=0;
				Animation_Counter[i][k]=0;
				Animation_delay_Counter[i][k]=0;
				Ele_Counter[i][k]=0;
				Ba_Counter[i][k]=0;
				speed[i][k] = 0;
				Ba_Counter1[i][k]=0;
				color_counter[i][k]=0;

			}
			
		}
		
	}

	
	/**
	 * Returns the row whose edges strictly enclose Y, so a touch exactly on an edge gives -1; with
	 * y = {0, 40, 80}, Y = 50 returns 1.
	 */
	int findTouchedRaw(float Y)
	{
		for(int i=0; i<C.RAWS; i++)
		{
			if(Y > y[i] && Y < y[i+1]) 
			{
					return i;
			}
		}
		
		return -1;
	}
	
	
	/**
	 * Same search across the columns, e.g. x = {10, 60, 110} and X = 70 return 1.
	 */
	int findTouchedColumn(float X)
	{
		for(int i=0; i<=C.COLUMNS; i++)
		{
			if(X > x[i] && X < x[i+1]) 
			{
				return i;
			}
		}
		return -1;
	}

	public void handleTouch(float touchX, float touchY )
	{
		int column_touch = -1, raw_touch = -1;
		
		// Only touches inside the grid's outer edges are searched; anything else leaves both
		// indices at -1 and is rejected below.
		if(touchX >= x[0] && touchX <= x[C.COLUMNS])
		{
			if(touchY >= y[0] && touchY <= y[C.RAWS])
			{
					raw_touch = findTouchedRaw(touchY);
					column_touch = findTouchedColumn(touchX);
			}
		}
		
		if(column_touch >= 0 && column_touch < C.COLUMNS && raw_touch >= 0 && raw_touch < C.RAWS)
		{		
			// Codes from C.STRAWBERRY to C.ORANGE are treated as plain cells; every other code
			// goes to handle_power, which ignores codes it has no case for.
			if(pos[raw_touch][column_touch] >= C.STRAWBERRY && pos[raw_touch][column_touch] <= C.ORANGE){	
				Music_Manager.play_crash();
				destroy(raw_touch, column_touch);
			}
			else
				handle_power(raw_touch, column_touch);
		}
		
	}

	private void Discharge_COLUMN(int rt, int ct) {
		// Replaces the THUNDER code before the sweep, which passes back over this cell.
		pos[rt][ct] =C.DISCHARGE_COLUMN_ANIMATION;
		EleColumn_Generate(rt, ct);
	}
	
	private void Discharge_RAW(int rt, int ct) {
		pos[rt][ct] = C.DISCHARGE_RAW_ANIMATION;
		EleRaw_Generate(rt, ct);
	}
	
	/**
	 * Walks the whole column: each plain cell scores 25, lowers TargetFruits and is offset by
	 * C.NIL, while other cells go to handle_power so specials hit by the sweep fire in turn.
	 */
	public void EleColumn_Generate(int row,int column)
	{
		 int temp=0;
			for(temp = 0; temp<C.RAWS; temp++)
			{
				if(pos[temp][column]>=C.STRAWBERRY && pos[temp][column]<=C.ORANGE)
				{
					totalScore+=25;
					TargetFruits--;
					// Offsets the code by C.NIL instead of emptying the cell, so the original code
					// stays recoverable by subtraction.
					pos[temp][column]=pos[temp][column]+C.NIL;
					Animation_Counter[temp][column]=0;
				}
				else
						handle_power(temp, column);
			}
		
	}
	
	/**
	 * Same sweep as the column version, along the given row.
	 */
	public void  EleRaw_Generate(int row,int column)
	{
		int temp=0;
		for(temp = 0; temp<C.COLUMNS; temp++)
		{
			if((pos[row][temp]>=C.STRAWBERRY && pos[row][temp]<=C.ORANGE))
			{
				totalScore+=25;
				TargetFruits--;
				pos[row][temp]=pos[row][temp]+C.NIL;
				Animation_Counter[row][temp]=0;
			}
			else
				handle_power(row, temp);
			
		}
		
	}

	/**
	 * Runs the effect of a special cell; effects reaching other specials recurse back here, so one
	 * tap can set off a chain.
	 */
	private void handle_power(int row, int column) {
		 
		switch(pos[row][column])
		{
			case C.BLAST9: 
				Music_Manager.play_bomb_blast();
				Animation_delay_Counter[row][column]=0;
				Ba_Counter1[row][column]=0;
				Blast9(row, column);
				
				break;
			
			case C.THUNDER:  
				Music_Manager.play_row();
				Animation_Counter[row][column]=0;
				Animation_delay_Counter[row][column]=0;
				// Picks a column or row sweep with equal odds.
				if( rand.nextInt(2) == 1){
					Discharge_COLUMN(row, column);
				}else{
					Discharge_RAW(row,column);
				}
				
				break;
			
			
			case C.COLORBOMB: 
				 
				Music_Manager.play_colorbomb();
				destroyAllOfSameColor(row,column);
				break;
			
			case C.NEARCONNECTOR: 

				Music_Manager.play_connector();
				connectorDirection = rand.nextInt(2);
				if(connectorDirection == 0){
					HorizontalDestroyer(row, column);
				}else{
					VerticalDestroyer(row, column);
				}
				
				break; 
				
				default :
					break;
		}
	}
	
	/**
	 * The tapped cell becomes C.NIL, then one code in 0..no_of_eggs-1 is drawn at random and every
	 * cell holding exactly that code is offset by C.NIL for 25 points each.
	 */
	private void destroyAllOfSameColor(int r,int c)
	{

		pos[r][c] = C.NIL;
		int x =rand.nextInt(no_of_eggs);
		for(int row=0;row<C.RAWS ;row++)
		{
			currentColumn=0;
			while(currentColumn<C.COLUMNS)
			{
				Animation_Counter[row][currentColumn]=0;
					if(pos[row][currentColumn]==x)
					{
						TargetFruits--; 
						pos[row][currentColumn]=pos[row][currentColumn]+C.NIL;
						totalScore+=25;
					}
				currentColumn++;
			}
		}
		

}

	/**
	 * Collects the tapped cell and its equal neighbours, then scans the stack from index 0 up to
	 * top, pushing equal neighbours of each entry until the scan reaches the end. Returns true
	 * when a match counts.
	 */
	private boolean destroy(int r,int c)
	{
		boolean matched =false;
			Stack STACK = new Stack();
			
			STACK.push(r,c);
			
			if(r>0 && pos[r][c] == pos[r-1][c])
				STACK.push(r-1,c);

			if(r < C.RAWS-1 && pos[r][c] == pos[r+1][c])
				STACK.push(r+1,c);
			
			
			if(c >0 &&  pos[r][c] == pos[r][c-1])
				STACK.push(r,c-1);
			
			if(c < C.COLUMNS-1 && pos[r][c] ==  pos[r][c+1])
				STACK.push(r,c+1);

			 int stack_counter =0;
			
			
			
				// flood-fill: keep pushing equal neighbours of every stacked cell
				while(stack_counter<=STACK.top)
				{
					
					int stack_raw  = STACK.x[stack_counter];
					int stack_column = STACK.y[stack_counter];
					
					if(stack_raw != 0 && pos[stack_raw][stack_column] == pos[stack_raw-1][stack_column])
						STACK.push(stack_raw-1,stack_column);

					if(stack_raw != C.RAWS-1 && pos[stack_raw][stack_column] == pos[stack_raw+1][stack_column])
						STACK.push(stack_raw+1,stack_column);
					
					if(stack_column != C.COLUMNS-1 && pos[stack_raw][stack_column] == pos[stack_raw][stack_column+1])
						STACK.push(stack_raw,stack_column+1);
					
					if(stack_column != 0 &&  pos[stack_raw][stack_column] == pos[stack_raw][stack_column-1])
						STACK.push(stack_raw,stack_column-1);
					
					stack_counter++;
					
				}
				
			
		// top is the index of the last entry, so top >= 2 means at least three cells: with top =
		// 2, TargetFruits drops by 3 and up to 75 points are added. Eleven or more entries (top >=
		// 10) choose the other sound.
		if(STACK.top>=2)
		{
			if(STACK.top>=10){
				Music_Manager.play_longest_chain();
			}else{
				Music_Manager.play_crash();
			}
			minus_two_flag = false;
			TargetFruits = TargetFruits - (STACK.top+1);
			for(stack_counter=0;stack_counter<=STACK.top;stack_counter++)
			{
				color_value[STACK.x[stack_counter]][STACK.y[stack_counter]]= 1.0f;
				Animation_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]]=0;
				Animation_delay_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]]=0;
				// TargetFruits counts every entry, but only plain-coded entries score and are
				// offset.
				if(pos[STACK.x[stack_counter]][STACK.y[stack_counter]]>=C.STRAWBERRY && pos[STACK.x[stack_counter]][STACK.y[stack_counter]]<=C.ORANGE)
				{
					totalScore+=25;
					
					pos[STACK.x[stack_counter]][STACK.y[stack_counter]]=pos[STACK.x[stack_counter]][STACK.y[stack_counter]]+C.NIL;
				}
			}
			matched=true;
		}

		else{
			Music_Manager.play_un_match();
		}
		
		return matched;
	}	
	
	public void newCube( int row, int  column )
	{
		
		pos[row][column]=C.EMPTY;

	}
	
	private void Blast9(int rt,int ct)
	{
		
		// The centre takes an animation code before the window scan, which revisits it.
		pos[rt][ct] =C.BLAST9_ANIMATION;
		int raw_start = rt-1;
		int column_start =ct-1;
		
		int raw_end = rt+1;
		int column_end = ct+1;
		
		// Clamps the 3x3 window to the grid; with rt = 0 and ct = C.COLUMNS-1 it covers rows 0..1
		// and the last two columns, four cells.
		if(raw_start < 0 )
			raw_start = 0;
		
		if(column_start <0)
			column_start = 0;
		
		if(raw_end >C.RAWS-1)
			raw_end = C.RAWS-1;
		
		if(column_end >C.COLUMNS -1)
			column_end = C.COLUMNS -1;
		
		
		
		for(int row = raw_start;row <= raw_end ;row++)
		{
			for( int column =column_start;column <=column_end ;column++)
			{
				// Specials fire first; the plain check below then reads the code as left after
				// that.
				if(pos[row][column] >C.ORANGE)
					handle_power(row,column);
				if(pos[row][column]>=C.STRAWBERRY && pos[row][column]<=C.ORANGE)
				{
						totalScore+=25;
						TargetFruits--;
						pos[row][column]=pos[row][column]+C.NIL;
						Animation_Counter[row][column]=0;
				}
				
			}
			
		}
		
	}
	
	public void add_newraw()
	{
		
		Music_Manager.play_addraw();
		
		// The shift drops the last row, so a non-empty last row before shifting ends the game.
		if(!isRawEmpty(C.RAWS-1))
			gameOver=true;
		// Copies from the last row downward so each row is read before it is overwritten; row 0 is
		// then refilled at random.
		for(int row=C.RAWS-1;row>0;row--)
		{
			for(int column=0;column<C.COLUMNS;column++)
			{
					pos[row][column]=pos[row-1][column];
			}
			
		}
		
	
		for(int column=0;column<C.COLUMNS;column++)
		{
				newnotVoid(0,column);
				
		}
	}

	/**
	 * Gives one cell the same random code or special that setPositions uses.
	 */
	public void newnotVoid(int row, int column){
		
		 int temp=rand.nextInt(no_of_eggs);
			pos[row][column]=temp;
			switch(rand.nextInt(C.POWERRATIO))
			{
				case 5:
					Ba_Counter1[row][column] = 0;
					pos[row][column] = C.BLAST9;
					break;
				case 6:
					pos[row][column] = C.THUNDER;
					break;
				case 7:
					pos[row][column] = C.COLORBOMB;
					break;
				case 8:
					pos[row][column] = C.NEARCONNECTOR;
					break;
				default:
					break;
				
			}
		
	}
 	
	public void adjustscreen()
	{
		boolean played = false;
		
		// Scans right to left; an empty column takes the contents of its left neighbour, which is
		// left empty, so the gap keeps moving left. With column 3 empty, column 2 moves into 3,
		// then 1 into 2, and so on.
		for(int column=C.COLUMNS-1;column>0;column--)
		{
				if(iscolumnempty(column))
				{

					// The sound plays only if at least one moved column held something.
					played |= !iscolumnempty(column-1);
					for(int k=0;k<C.RAWS;k++)
					{
						pos[k][column]=pos[k][column-1];
						pos[k][column-1]=C.EMPTY;
					}
				}	
		}
		if(played){
			Music_Manager.play_flipcolumn();
		}
	}
	
	public boolean iscolumnempty(int column)
	{
         boolean ans=true;
         for(int row=0;row<C.RAWS;row++)
         {
                 if(pos[row][column]!=C.EMPTY)
                 {
                         ans=false;
                         break;
                 }
         }
         return ans;
 }
	
	/**
	 * Unlike iscolumnempty, this checks every column without stopping early.
	 */
	public boolean isRawEmpty(int raw){
		boolean ans=true;
		for(int column=0;column<C.COLUMNS;column++){
			if(pos[raw][column]!=C.EMPTY){
				ans=false;
			}
		}
		return ans;
	}
	
	public boolean isOnly1Raw()
	{
		boolean ans = true;
		// Scans row 1, using currentRaw as the column index; any code in 0..16 or 100..110 there
		// makes the result false.
		for(currentRaw = 0;currentRaw< C.COLUMNS ;currentRaw++)
		{
			if(pos[1][currentRaw]>=0 && pos[1][currentRaw]<=16 || pos[1][currentRaw]>=100 && pos[1][currentRaw]<=110)
				ans = false;
		}
		return ans;
	}
	
	
	/**
	 * Clears this cell, then handles the cells directly above and below it in row index. A plain
	 * neighbour first tries a group clear through destroy; if no group forms, it is cleared alone
	 * for 25 points. Any other neighbour goes to handle_power.
	 */
	public void HorizontalDestroyer(int row,int column)
	{
		Animation_Counter[row][column]=0;
		pos[row][column] =C.NIL;
			if(row!= 0)
			{
				if(pos[row-1][column]>=C.STRAWBERRY && pos[row-1][column]<=C.ORANGE)
				{
					if(!destroy(row-1, column))
					{
						totalScore+=25;
						TargetFruits--;
						pos[row-1][column]=pos[row-1][column] + C.NIL;
					}
				}
				else
					handle_power(row-1, column);
				
			}
			if(row!= C.RAWS-1)
			{
				if(pos[row+1][column]>=C.STRAWBERRY && pos[row+1][column]<=C.ORANGE)
				{
					if(!destroy(row+1, column))
					{
						totalScore+=25;
						TargetFruits--;
						pos[row+1][column]=pos[row+1][column] + C.NIL;
					}
				}
				else
					handle_power(row+1, column);
			}
	}
	
	/**
	 * Same handling as HorizontalDestroyer, applied to the left and right neighbours.
	 */
	public void VerticalDestroyer(int row,int column)
	{
		Animation_Counter[row][column]=0;
		pos[row][column] =C.NIL;
		if(column != 0)
		{
			if(pos[row][column-1]>=C.STRAWBERRY && pos[row][column-1]<=C.ORANGE)
			{
				if(!destroy(row,column-1))
				{
					totalScore+=25;
					TargetFruits--;
					pos[row][column-1]=pos[row][column-1] + C.NIL;
				}
			}
			else
				handle_power(row, column-1);
		}
		if(column != C.COLUMNS-1)
		{
			if(pos[row][column+1]>=C.STRAWBERRY && pos[row][column+1]<=C.ORANGE)
			{
				if(!destroy(row,column+1))
				{
					totalScore+=25;
					TargetFruits--;
					pos[row][column+1]=pos[row][column+1] + C.NIL;
				}
			}
			else
				handle_power(row, column+1);
		}
	
	}
}
