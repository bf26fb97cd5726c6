/*
 * Runs the board of a fruit-crushing game, where pos holds one code per cell: a fruit (0 to 4), a
 * power (5 to 8), a power's animation code, or a cleared fruit raised by NIL. Calculate must run
 * first; it seeds the random source, resets the arrays, computes cell edges from TextureManager
 * and fills the grid. handleTouch maps a touch to a cell and sends fruits to destroy and other
 * codes to handle_power. Each power clears cells, adding 25 to totalScore and taking one from
 * TargetFruits per fruit, and calls handle_power again on powers it reaches, which gives chain
 * reactions.
 */
package com.welritia.libgdxstuffs;

import java.util.Random;

public class ChallengeArrayManager {
	
	/**
	 * i and j are shared loop counters; setRaws, setPositions and destroyAllOfSameColor step the
	 * field j rather than a local.
	 */
	int no_of_eggs = C.FRUITS ,pre_color=C.NIL,i,j,eggSize,connectorDirection,w,h;
	/**
	 * Arrays are sized 30, larger than the 7 by 14 board; x and y hold cell edges, so COLUMNS
	 * cells need COLUMNS+1 entries.
	 */
	int pos [][] = new int [30][30],x[] = new int[30] , y[] = new int[30];
	/**
	 * TargetFruits counts down by one for each fruit cleared.
	 */
	int TargetFruits = 650, total_crushed = 0;

	Random rand;
	float color_value[][] = new float[30][30];
	
	int coin_animationCounter[] = new int[5];
	int Animation_Counter[][] = new int[30][30], Animation_delay_Counter[][] = new int[30][30];
                int Ba_Counter[][] = new int[30][30],Ba_Counter1[][] = new int[30][30],
                color_counter[][] = new int[30][30],color_reminder[][]= new int[30][30],Ele_Counter[][] = new int[30][30],speed[][] = new int[30][30];
                
                boolean minus_two_flag = false;
                long totalScore = 0;
	
	boolean coin_introduced[] = new boolean[5],coin_reached[] = new boolean[5];
	boolean coin_passed[] = new boolean[5];
	
	int X_plus = 0,Y_plus = 0; 
	
	public void Calculate (int w , int h) {
		this.w=w;
		this.h=h;
		// rand must exist before setRaws, whose setPositions draws from it, and intializeArrays
		// must run before setRaws because it overwrites x and y with EMPTY.
		rand = new Random();
		intializeArrays();
		setRaws();
		// Five percent of a tile, so texWidth 80 gives 4.
		X_plus = (int)(TextureManager.texWidth * 0.05);
		Y_plus = (int)(TextureManager.texHeight * 0.05);
	}
	

	private void setRaws() {
		
		for(i=0;i<=C.COLUMNS;i++){
			// Each edge is the left margin plus whole tiles: with leftMargin 10 and texWidth 80,
			// x[2] is 170.
			x[i]= TextureManager.leftMargin + (TextureManager.texWidth * i);
			System.out.println("X pos+"+x[i]);
		}

		
		for(i=0;i<=C.RAWS;i++){
			y[i]= TextureManager.bottomMargin + (TextureManager.texHeight * i);
			System.out.println("Y pos+"+y[i]);
		}
		
		for(i=0;i<C.RAWS;i++)
            for(j=0;j<C.COLUMNS;j++)
                pos[i][j] = C.EMPTY;
			
		setPositions();
	}

	private void setPositions() {
		
		
		for(int i=0;i<=C.RAWS;i++)
        for(j=0;j<=C.COLUMNS;j++) {
			// With no_of_eggs at FRUITS, 4, this draws fruit codes 0 to 3.
			int temp = rand.nextInt(no_of_eggs);
			pos[i][j] = temp;
			
            // nextInt(130) lands on 5 to 8 with chance 4 in 130, replacing the fruit with a power;
            // any other value keeps the fruit.
            switch(rand.nextInt(C.POWERRATIO-20)){
            case 5:
                Ba_Counter1[i][j] = 0;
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
	}

	private void intializeArrays() {
		
		 for(int i=0;i<30;i++)
             for(int j=0;j<30;j++){
                       // Every one of the 30 slots of x and y is set to EMPTY; setRaws then writes
                       // the real edges.
                       x[i] = C.EMPTY;
                       y[j] = C.EMPTY ;
                       Animation_Counter[i][j] = 0;
                       Animation_delay_Counter[i][j] = 0;
                       Ele_Counter[i][j] = 0;
                       Ba_Counter[i][j] = 0;
                       speed[i][j] = 0;
                       Ba_Counter1[i][j] = 0;
                       color_counter[i][j] = 0;
                       color_value[i][j] = 1.0f;
             }
		 
		 for(int i=0;i<5;i++) {
			   coin_introduced[i]=false;
			   coin_reached[i] = false;
			   coin_passed[i] = false;
			   coin_animationCounter[i] = 0;
		 }
	}
	
	int findTouchedRaw(float Y) {
		// The comparisons are strict, so a touch exactly on an edge returns -1, which handleTouch
		// then ignores.
		for(int j=0;j<C.RAWS;j++)
          if((Y > y[j]) && (Y < y[j+1]))
        	  return j;
		return -1;
	}
	
	int findTouchedColumn(float X) {
		for(int i=0;i<=C.COLUMNS;i++)
            if((X > x[i]) && (X < x[i+1]))
            	return i;
		return -1;
	}

	public void handleTouch(float touchX, float touchY) {
		int column_touch = -1 , raw_touch = -1;
		if((touchX >= x[0]) && (touchX <= x[C.COLUMNS]) && (touchY >= y[0]) && (touchY <= y[C.RAWS])) {
			raw_touch = findTouchedRaw(touchY);
			column_touch = findTouchedColumn(touchX);
		}
		
		if((column_touch >= 0) && (column_touch < C.COLUMNS) && (raw_touch >= 0) && (raw_touch < C.RAWS)) {
			// Any code outside 0 to 4 goes to handle_power; codes with no case there, such as NIL
			// or a cleared fruit, do nothing.
			if((pos[raw_touch][column_touch] < C.STRAWBERRY) || (pos[raw_touch][column_touch] > C.ORANGE))
				handle_power(raw_touch , column_touch);
			else {
				Music_Manager.play_crash();
				destroy(raw_touch,column_touch);
			}	
		}
	}
	private void Discharge_COLUMN(int rt, int ct) {
		// The code is changed before the sweep, so when the sweep reaches this cell, handle_power
		// finds no matching case and does not fire it again.
		pos[rt][ct] = C.DISCHARGE_COLUMN_ANIMATION;
		EleColumn_Generate(rt,ct);
	}
	
	private void Discharge_RAW(int rt, int ct) {
		pos[rt][ct] = C.DISCHARGE_RAW_ANIMATION;
		EleRaw_Generate(rt,ct);
	}

	public void EleColumn_Generate(int i, int j) {
        // Every cell in column j is hit; the row argument i is not read.
        for(int temp = 0;temp<C.RAWS;temp++){
             if(pos[temp][j] >= C.STRAWBERRY && pos[temp][j] <= C.ORANGE){
                  totalScore = totalScore + 25;
                  TargetFruits--;
                  // Adding NIL marks a cleared fruit, so GRAPES 2 becomes 102, which lies outside
                  // the fruit range and is not scored twice.
                  pos[temp][j] += C.NIL;
                  Animation_Counter[temp][j] =0;
             }
             else
            	 handle_power(temp, j);
        }
	}

	public void EleRaw_Generate(int i, int j) {
        for(int temp = 0;temp<C.COLUMNS;temp++){
             if(pos[i][temp] >= C.STRAWBERRY && pos[i][temp] <= C.ORANGE){
            	 totalScore = totalScore + 25;
                  TargetFruits--;
                  pos[i][temp] += C.NIL;
                  Animation_Counter[i][temp] =0;
             }
             else
            	 handle_power(i, temp);
        }
		
	}

	private void handle_power(int i, int j) {
		switch(pos[i][j]) {
		case C.BLAST9 :
			Music_Manager.play_bomb_blast();
		    Animation_delay_Counter[i][j] =0;
            Ba_Counter1[i][j] =0;
		     Blast9(i,j);
		    break;
		    
		case C.THUNDER :
			Music_Manager.play_row();
            Animation_Counter[i][j] =0;
            Animation_delay_Counter[i][j] =0;
            // A coin flip picks the column or the row.
            if(rand.nextInt(2)== 0){
		    Discharge_COLUMN(i,j);
            }
            else{
            	Discharge_RAW(i,j);
            }
		    break;
		    
		case C.COLORBOMB :
			Music_Manager.play_colorbomb();
			destroyAllOfSameColor(i,j);
			break;
			
		case C.NEARCONNECTOR :
			Music_Manager.play_connector();
			connectorDirection = rand.nextInt(2);
			if(connectorDirection==0)
				HorizontalDestroyer(i, j);
			else
				VerticalDestroyer(i, j);
			break;

		}
	}

	private void destroyAllOfSameColor(int r, int c) {
		pos[r][c] = C.NIL;
		
	   // The target colour is drawn at random from 0 to no_of_eggs-1, not taken from the bomb's
	   // neighbours; powers in the grid are left as they are.
	   int x = rand.nextInt(no_of_eggs);
	   for(int i=0;i<C.RAWS;i++)
           for(j=0;j<C.COLUMNS;j++){
        	   Animation_Counter[i][j] = 0;
                 if(pos[i][j] == x){
                	 TargetFruits--;
                       pos[i][j] += C.NIL;
                       totalScore += 25;
                 }
              }
	   
	   color_counter[r][c] =  0;
	}

	/**
	 * Flood fill over the cells equal to pos[r][c]; it clears the group and returns true only when
	 * the group has three or more cells.
	 */
	private boolean destroy(int r, int c) {
		boolean flag = false;
		Stack STACK = new Stack();
		STACK.push(r, c);
		
		// Every neighbour test is bounds checked, so the search never reads outside rows 0 to
		// RAWS-1 or columns 0 to COLUMNS-1.
		if(r > 0 && pos[r][c] == pos[r - 1][c]) STACK.push(r - 1, c);
        if(r < C.RAWS - 1 && pos[r][c] == pos[r + 1][c]) STACK.push(r + 1, c);
        if(c > 0 && pos[r][c] == pos[r][c - 1]) STACK.push(r, c - 1);
        if(c < C.COLUMNS - 1 && pos[r][c] == pos[r][c + 1]) STACK.push(r, c + 1);
        
            // STACK.top is reread on each pass, so cells pushed during the scan are expanded too;
            // whether repeated cells are accepted depends on Stack.push.
            for(int stack_counter = 0;stack_counter <= STACK.top;stack_counter++)
            {
                      
                       int stack_raw = STACK.x[stack_counter];
                       int stack_column = STACK.y[stack_counter];

                       if(stack_raw != 0 && pos[stack_raw][stack_column] == pos[stack_raw - 1][stack_column])
                    	   STACK.push(stack_raw - 1, stack_column);

                       if(stack_raw != C.RAWS - 1 && pos[stack_raw][stack_column] == pos[stack_raw + 1][stack_column])
                    	   STACK.push(stack_raw + 1, stack_column);
                       

                       if(stack_column != C.COLUMNS - 1 && pos[stack_raw][stack_column] == pos[stack_raw][stack_column + 1])
                    	   STACK.push(stack_raw, stack_column + 1);
                       
                       if(stack_column != 0 && pos[stack_raw][stack_column] == pos[stack_raw][stack_column - 1])
                    	   STACK.push(stack_raw, stack_column - 1);
                       
                 }
            
           // top is the last index, so top >= 2 means three cells; a group of 11 (top 10) plays
           // the longest-chain sound.
           if(STACK.top >= 2)
           {
        	   if(STACK.top >= 10)
        		   Music_Manager.play_longest_chain();
        	   else
        		   Music_Manager.play_crash();
        	   	minus_two_flag = false;
        	    // TargetFruits drops by the group size, top+1.
        	    TargetFruits = TargetFruits - (STACK.top+1);
                 for(int stack_counter = 0;stack_counter <= STACK.top;stack_counter++)
                 {
                       Animation_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;
                       color_value[STACK.x[stack_counter]][STACK.y[stack_counter]] = 1.0f;
                       Animation_delay_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;

                       // Only fruit codes score and are raised by NIL.
                       if(pos[STACK.x[stack_counter]][STACK.y[stack_counter]] >= C.STRAWBERRY && pos[STACK.x[stack_counter]][STACK.y[stack_counter]] <= C.ORANGE){
                    	   totalScore += 25;
                             pos[STACK.x[stack_counter]][STACK.y[stack_counter]] += C.NIL;
                       }
                 }
                 flag = true;
           }
           else{
                 // A group under three leaves the board unchanged.
                 Music_Manager.play_un_match();
           }
           return flag;
	}
	
	public void newCube(int i, int j) {
         int temp = rand.nextInt(no_of_eggs);
           pos[i][j] = temp;

           // Same rule as setPositions but with nextInt(110), so a power appears with chance 4 in
           // 110.
           switch(rand.nextInt(C.POWERRATIO-40)){
                 case 5:
                       Ba_Counter1[i][j] = 0;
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
           }    
	}

	private void Blast9(int rt, int ct) {
		// The cell is marked before the scan, so the 3 by 3 scan, which includes this cell, does
		// not fire it again.
		pos[rt][ct] = C.BLAST9_ANIMATION;

		int raw_start=rt-1, column_start=ct-1, raw_end=rt+1, column_end=ct+1;
        
        // Clamping keeps the area on the board: at rt 0 and ct 13 it covers rows 0 to 1 and
        // columns 12 to 13.
        if(raw_start < 0) raw_start = 0;
        
        if(column_start < 0) column_start = 0;
        
        if(raw_end > C.RAWS -1) raw_end = C.RAWS - 1; 
        
        if(column_end > C.COLUMNS - 1) column_end = C.COLUMNS - 1;

        for(int i=raw_start;i<=raw_end;i++) {
        	for(int j=column_start;j<=column_end;j++)   {
        		//.................. chain reaction ..................
	            if(pos[i][j] > C.ORANGE)                     
	                  handle_power(i , j);
	            //............. destroying surrounding cubes .................
	            if( pos[i][j] >= C.STRAWBERRY && pos[i][j] <= C.ORANGE) {
	            	  totalScore += 25;
	                  TargetFruits--;
	                  pos[i][j] += C.NIL;
	                  Animation_Counter[i][j] = 0;
	                       
	            }
            
        	}
		}
		
	}

	/**
	 * Acts on the cells directly above and below in column j. destroy removes and counts the group
	 * of each fruit hit; if the group is under three, only that one cell scores 25 and is cleared.
	 */
	public void HorizontalDestroyer(int i, int j) {
		System.out.println("Hdestoyer called");
		Animation_Counter[i][j] =0;
        // Setting NIL first means a neighbour's chain reaction that reaches back to this cell
        // finds no case in handle_power.
        pos[i][j] = C.NIL;
        
        if(i != 0) {
	        if(pos[i-1][j] >= C.STRAWBERRY && pos[i-1][j] <= C.ORANGE) {
	              // When destroy finds no group of three it clears nothing, so this single cell is
	              // cleared here.
	              if(!destroy(i-1 , j)){
	            	  totalScore += 25;
	            	  TargetFruits--;
	            	  pos[i-1][j] += C.NIL;
	              }
	        }
	        
	        else
	             handle_power(i-1,j);
	        
          }
        if(i != C.RAWS-1) {
        	if(pos[i+1][j] >= C.STRAWBERRY && pos[i+1][j] <= C.ORANGE) {
              if(!destroy(i+1 , j)){
            	  totalScore += 25;
            	  TargetFruits--;
            	  pos[i+1][j] += C.NIL;
              }
        	}
        	else
               handle_power(i+1,j);	
        }
		
	}

	/**
	 * Mirrors HorizontalDestroyer on the cells to the left and right in row i.
	 */
	public void VerticalDestroyer(int i, int j) {
		System.out.println("Vdestoyer called");
		Animation_Counter[i][j] =0;
        pos[i][j] = C.NIL;
        if(j != 0)
        {
              if(pos[i][j-1] >= C.STRAWBERRY && pos[i][j-1] <= C.ORANGE)
              {
                     if(!destroy(i, j-1)){
                           totalScore += 25;
                           TargetFruits--;
                           pos[i][j-1]+=C.NIL;
                     }
              }
              else
                     handle_power(i, j-1);
        }
        if(j != C.COLUMNS-1)
        {
              if(pos[i][j+1] >= C.STRAWBERRY && pos[i][j+1] <= C.ORANGE)
              {
                     if(!destroy(i, j+1)){
                           totalScore += 25;
                           TargetFruits--;
                           pos[i][j+1]+=C.NIL;
                     }
              }
              else
                     handle_power(i, j+1);
        }
	}	
}
