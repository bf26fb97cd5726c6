/*
 * Runs one round of a libGDX grid game on Android. create sets up the camera and textures and then
 * calls reload, which rebuilds the static TimeManager and a new ClassicArrayManager from the
 * stored level and score. Each render frame draws the background, the cell backdrops and every
 * grid cell according to its code in manager.pos, advancing per-cell animation counters; when an
 * effect finishes, the column is shifted down and the manager is asked for a new top cell. Once
 * every coin has been reached for more than 30 frames, or the timer runs out, render sets
 * mid_screen, pauses the timer and reports results as messages to ClassicActivity.gameHandler.
 * Unless touch_lock is set, a released touch is unprojected and passed to manager.handleTouch.
 */
package com.welritia.libgdxstuffs;

import android.os.Message;

import com.welritia.vegetablecrush.ClassicActivity;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class ClassicGameView extends AndroidApplication implements  InputProcessor,ApplicationListener
{
	/**
	 * Cycles through 0, 1 and 2 over successive coin collections and is sent as arg1 of message 8
	 * by drawCoin.
	 */
	int cnt;
	int bottomMargin,leftMargin,rightMargin, topMargin;
	
	private OrthographicCamera camera;
	private SpriteBatch batch;
	/**
	 * Static so that the static getWidth and getHeight scalers can read it; create sets it before
	 * any scaling happens.
	 */
	static float screenWidth;
	static float screenHeight;
	Random rand;
	int objWidth;
	int objHeight;
	int eggWidth;
	int	eggHeight;
	TextureManager textureManager;
	String time_text;
	public ClassicArrayManager manager;
	/**
	 * Set while the round is paused or finished; while it is true, render skips
	 * tManager.calculate, so each game-over message block runs at most once.
	 */
	public static  boolean mid_screen = false;
	public static TimeManager tManager;
	/**
	 * Latched on by render once every coin_passed flag is set, and cleared only by reload; while
	 * it is set, touchUp ignores touches.
	 */
	public static boolean touch_lock = false;
	BitmapFont			font;
	TextWrapper			target_text;
	public static boolean direction = false;
	public static boolean start_animation = false;
	public static boolean once = true;
	/**
	 * Gives both the number of frames a flying coin takes and the number of points
	 * AnimationHandler stores per path; the speedX and speedY arrays below are sized from it, so
	 * they must stay declared after it.
	 */
	int speed_to_move =	40;
	
	@Override
	public void create()
	{
		System.out.println("OnCreate Called");
		rand = new Random();	
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		
		// For example, with screenWidth 1920, getWidth(470) is 754, so every slot starts at 1166
		// before reload spreads them out.
		x[1] = x[2] =  x[3]  = x[4] = x[0] = screenWidth - getWidth(470);
		headerY	= screenHeight - getHeight(55);
		System.out.println("Width="+screenWidth+"Height="+screenHeight);		
		camera = new OrthographicCamera(screenWidth, screenHeight);
		camera.setToOrtho(false, screenWidth, screenHeight);
		textureManager=new TextureManager(screenWidth,screenHeight);
		textureManager.create_sprite();
		// Five percent of the texture size; drawBasic shifts every cell backdrop left by X_plus.
		X_plus=(int)(TextureManager.texWidth*.05);
		Y_plus=(int)(TextureManager.texHeight*.05);
		// reload reads TextureManager.fruit_sprite, so it must run after create_sprite.
		reload();		
		batch = new SpriteBatch();
		// A new Message is made for every send because Android refuses a Message that is still
		// queued.
		Message msg = new Message();
		msg.what=7;
		ClassicActivity.gameHandler.sendMessage(msg);
		// Registered last, so touchUp can only run once manager exists.
		Gdx.input.setInputProcessor(this);		

		
	}
	public void pause_time()
	{
		// tManager stays null until the first reload, so before that both of these methods do
		// nothing.
		if(tManager != null)
		{
			tManager.pause();
			mid_screen = true;
		}
	}
	public void resume_time()
	{
		if(tManager != null)
		{
			mid_screen = false;
			tManager.resume();
		}
	}
	public void reload()
	{
		gameUpTimer = 0;
		// The round plays one level above the stored one; for example, a stored 24 gives level 25.
		level =	PreferenceManager.getLevel() + 1;
		score = PreferenceManager.getScore();
		mid_screen = false;
		tManager = new TimeManager();
		manager = new ClassicArrayManager();
		touch_lock = false;
		
		// Each level adds 5 to the timer total; level 25 adds 125.
		tManager.total = tManager.total +  (level) * 5;
		
		// Levels up to 25 use 3 fruit kinds, levels 26 to 50 use 4 and higher levels use 5; every
		// band adds level times 15 to TargetFruits, which is 375 at level 25. C.FRUITS is a shared
		// static and keeps this value until the next reload.
		if(level <= 25)
		{
			C.FRUITS = 3;
			manager.TargetFruits = manager.TargetFruits +(level) * 15;
		}
		else if(level > 25 && level <= 50)
		{
			C.FRUITS = 4;
			manager.TargetFruits = manager.TargetFruits + (level) * 15;
		}
		else if(level > 50)
		{
			C.FRUITS = 5;
			manager.TargetFruits = manager.TargetFruits + (level) * 15;
		}
		manager.totalScore=score;
		// The coin count equals the fruit count, so gameup and checktouchlock test 3, 4 or 5
		// flags.
		manager.no_of_eggs  = C.FRUITS;
		manager.Calculate((int)screenWidth,(int)screenHeight);
		Message msg = new Message();
		msg.what=9;
		ClassicActivity.gameHandler.sendMessage(msg);	
			
		float fruitWidth	=	TextureManager.fruit_sprite[0].getWidth();
		// Each slot sits one fruit width plus getWidth(10) right of the one before; at width 1920
		// with fruitWidth 80 this gives 1166, 1262, 1358, 1454 and 1550.
		for(int i=0;i<5;i++)
		{

			if(i>0)
				x[i]= x[i-1]+fruitWidth+	getWidth(10);			
			
			step[i]=0;
		}
	}
	
	@Override
	public void dispose() 
	{
		batch.dispose();
		TextureManager.texture.dispose();
	}


	@Override
	public void render() 
	{
		int i;
		// The screen is cleared to white before the full-screen background sprite is drawn over
		// it.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);			
		batch.begin();

		// Drawing order is background, then cell backdrops, then cell content, so the content ends
		// up on top.
		TextureManager.sprite.draw(batch);
		drawBasic();
		drawScreen();
		
	
		// GAME OVER CIRCUMSTANCES
		for(i = 0 ; i< manager.no_of_eggs ; i++)
		{
			// Once every coin has passed, touch_lock latches on; the test gives the same result on
			// each pass of the loop.
			if(checktouchlock()){ touch_lock = true;}
 			
		 	// gameup is checked only on the last pass, so gameUpTimer grows once per frame; the
		 	// result messages go out on the first frame the timer exceeds 30.
		 	if((i == (manager.no_of_eggs -1))  && gameup())
			{	
		 		gameUpTimer += 1;		 		
		 		if(!mid_screen && gameUpTimer > 30)
		 		{
					mid_screen = true;
					tManager.pause();
					// For example, a rem of 12 gives a bonus of 300.
					time_bonus = tManager.rem  * 25;
					System.out.println("Minutes="+tManager.mins+"   Seconds="+tManager.rem+"   Time Bonus="+time_bonus);
				 	
					Message msg = new Message();						
					msg.what=1;
					// time_text still holds the previous frame's text here, because it is rebuilt
					// further down.
					msg.obj=time_text;					
					// Only the time message is skipped when s2 is negative; the score and bonus
					// messages are always sent.
					if(tManager.s2 >=0)
						ClassicActivity.gameHandler.sendMessage(msg);
						
					msg = new Message();
					msg.what=2;
					msg.obj=manager.totalScore;
					ClassicActivity.gameHandler.sendMessage(msg);
					
					msg = new Message();
					msg.obj = time_bonus;
					msg.what=3;
					ClassicActivity.gameHandler.sendMessage(msg);
		 		}
			}
		}
		//GAME OVER CIRCUMSTANCES
		if(!mid_screen)
		{
			// The timer advances only while play is live; when over is set, message 6 is sent and
			// the timer is paused, and mid_screen then keeps this block from running again.
			tManager.calculate();
	 		if(tManager.over)
	 		{
	 			mid_screen = true;
 				if(tManager.over || tManager.s2 < 0)
 				{
 					Message msg = new Message();
 					msg.what=6;
 					ClassicActivity.gameHandler.sendMessage(msg);
 					pause_time();
 				}
 			}
 		}	
		
		// Negative s2 values are clamped to 0 before the text is built.
		if(tManager.s2<=0)
			tManager.s2 = 0;

		// Joins m1, m2, a colon, s1 and s2 as text; for example, the values 0, 1, 3 and 5 give
		// 01:35.
		time_text = "" + tManager.m1+ tManager.m2 + ":" + 	tManager.s1  + tManager.s2 ;
		
		
		// Time and score are pushed only every 20th frame.
		if(++counter==20) 
		{
			counter=0;
			Message msg = new Message();
			msg.what=1;		
			msg.obj=time_text;
			if(tManager.s2 >=0)
			ClassicActivity.gameHandler.sendMessage(msg);

			msg = new Message();
			msg.what=2;
			msg.obj=manager.totalScore;
			ClassicActivity.gameHandler.sendMessage(msg);
		}
		
		// Message 10 is sent once, on the third render: tempCnt is 0 on the first frame and 1 on
		// the second, and when it reaches 2 tempBool turns false and counting stops.
		if(tempCnt == 2 && tempBool)
		{			
			tempBool = false;
			
			Message message = new Message();
			message.what = 10;
			ClassicActivity.gameHandler.sendMessage(message);
		}
		
		if(tempBool)
			++tempCnt;
		
		
		batch.end();
	}
	
	private void drawBasic()
	{
		// Rows and columns are walked from the highest index down to 0, the same order drawScreen
		// uses.
		for (int i = C.RAWS - 1 ; i >= 0 ; i--)
		{
			for (int j = C.COLUMNS - 1 ; j >= 0 ; j--)
			{
				TextureManager.fruit_bg.setPosition(manager.x[j] - X_plus, manager.y[i]);
				TextureManager.fruit_bg.draw(batch);
			}
		}
	}
	/**
	 * Returns true only when every coin_reached flag below no_of_eggs is set; with no_of_eggs 0 it
	 * returns true.
	 */
	private boolean gameup()
	{
		boolean up = true;		
		for(int i = 0 ; i< manager.no_of_eggs ; i++)
		{
		 	if(!manager.coin_reached[i ])
		 		up = false;
		}		
		return up;
	}
	
	/**
	 * Applies the same all-set rule to coin_passed, which drives touch_lock.
	 */
	private boolean checktouchlock()
	{
		boolean up = true;		
		for(int i = 0 ; i< manager.no_of_eggs ; i++)
		{
		 	if(!manager.coin_passed[i ])
		 		up = false;
		}		
		return up;
	}
	private void drawScreen()
	{
		int i,j;
		
		for (i = C.RAWS - 1 ; i >= 0 ; i--)
		{
			for (j = C.COLUMNS - 1 ; j >= 0 ; j--)
			{
				// Once every coin has been reached or the time is over, no cell content is drawn;
				// gameup is evaluated again for each cell.
				if(!gameup() && !tManager.over )
				{
					// Cell codes are matched against ranges and single values in turn; a code that
					// matches none of them draws nothing.
					if (manager.pos[i][j] >= C.STRAWBERRY && manager.pos[i][j] <= C.ORANGE)
					{
						TextureManager.fruit_sprite[manager.pos[i][j]].setPosition(manager.x[j] , manager.y[i]);
						TextureManager.fruit_sprite[manager.pos[i][j]].draw(batch);
					}
					else if(manager.pos[i][j] >= C.COIN1 && manager.pos[i][j] <= C.COIN3 )
					{
						drawCoin(i,j);
					}
					else if (manager.pos[i][j] == C.COLORBOMB)
					{
						// Holds the delay counter at 0 while the cell keeps this code, so an
						// animation that later replaces it starts timing from zero.
						manager.Animation_delay_Counter[i][j] = 0;
						drawColorBomb(i,j);
					}
					else if (manager.pos[i][j] == C.BLAST9)
					{
						manager.Animation_delay_Counter[i][j] = 0;
						TextureManager.bomb_sprite.setPosition(manager.x[j] , manager.y[i]);
						TextureManager.bomb_sprite.draw(batch);
					}
					else if (manager.pos[i][j] == C.THUNDER)
					{
						TextureManager.thunder_sprite.setPosition(manager.x[j] , manager.y[i]);
						TextureManager.thunder_sprite.draw(batch);				
					}
					else if (manager.pos[i][j] == C.NEARCONNECTOR)
					{
						TextureManager.NearConnector_sprite.setPosition(manager.x[j] , manager.y[i]);
						TextureManager.NearConnector_sprite.draw(batch);				
					}
					else if(manager.pos[i][j] == C.BLAST9_ANIMATION) // for bomb animation
					{			
						drawBombAnimation(i,j);
					}
					else if(manager.pos[i][j] == C.DISCHARGE_RAW_ANIMATION ) // for row discharge animation
					{						
						drawRawDischargeAnimation(i,j);
					}
					else if(manager.pos[i][j] == C.DISCHARGE_COLUMN_ANIMATION) // for column discharge animation
					{							
						drawColumnDischargeAnimation(i,j);
					}
					else if(manager.pos[i][j] >= C.ANI1 && manager.pos[i][j] <= C.ANI5)
					{					
						drawAnimation(i, j);
					}
				}
			}
		}
	}
	
	int	tempCnt = 0;
	boolean tempBool	=	true;
	int step[] = new int[5];
	private void drawCoin(int i,int j )
	{
		// A coin in row 0 is collected: its index is marked as reached and the cell is cleared.
		if(i==0)
		{
			// cnt is wrapped before it is sent, so arg1 cycles through 0, 1 and 2.
			if(cnt==3) cnt = 0;
			
			Message msg	=	new Message();
			msg.what	=	8;
			msg.arg1	=	cnt;
			ClassicActivity.gameHandler.sendMessage(msg);
			manager.coin_reached[manager.pos[i][j]-C.COIN1] = true;
			manager.pos[i][j]=C.NIL;			
			cnt++;
		}
		else
		{
			// pos minus C.COIN1 indexes sp, inc and coin_sprite, which hold 3 entries here, so every
			// coin code must map to 0..2.
			sp[manager.pos[i][j]-C.COIN1]	=	new Sprite(TextureManager.coin_sprite[manager.pos[i][j]-C.COIN1]);
			sp[manager.pos[i][j]-C.COIN1].setSize(TextureManager.blockWidth+inc[manager.pos[i][j]-C.COIN1], TextureManager.blockWidth+inc[manager.pos[i][j]-C.COIN1]);
			// Centres the enlarged sprite on the cell by offsetting half of blockWidth minus half
			// of its new width on both axes, since the size is square.
			sp[manager.pos[i][j]-C.COIN1].setPosition(manager.x[j]+(TextureManager.blockWidth/2)-(sp[manager.pos[i][j]-C.COIN1].getWidth()/2), manager.y[i]+(TextureManager.blockWidth/2)-(sp[manager.pos[i][j]-C.COIN1].getWidth()/2));
			sp[manager.pos[i][j]-C.COIN1].draw(batch);
			// pulse the coin between its normal size and 1.2 times that size
			if((TextureManager.blockWidth + inc[manager.pos[i][j]-C.COIN1]) < (TextureManager.blockWidth * 1.2) && (TextureManager.blockWidth + inc[manager.pos[i][j]-C.COIN1]) >= TextureManager.blockWidth && !decrement)
				inc[manager.pos[i][j]-C.COIN1] += TextureManager.blockWidth/40;
			else if((TextureManager.blockWidth + inc[manager.pos[i][j]-C.COIN1]) > (TextureManager.blockWidth * 1.0))
			{
				// With blockWidth 80 the step is 2: inc climbs from 0 to 16 (size 96), then this
				// branch shrinks it back to 0 and clears decrement, so one pulse takes about 16
				// frames. decrement is a single field shared by every coin, while inc is kept per
				// coin index.
				inc[manager.pos[i][j]-C.COIN1] -= TextureManager.blockWidth/40;
				decrement = true;
				if((TextureManager.blockWidth + inc[manager.pos[i][j]-C.COIN1]) <= (TextureManager.blockWidth * 1.0))
					decrement = false;
			}
		}
	}
	
	int COLOR_BOMB_SPEED	= 40;
	private void drawColorBomb(int i,int j)
	{
		TextureManager.color_bomb_sprite.setPosition(manager.x[j] , manager.y[i]);
		TextureManager.color_bomb_sprite.draw(batch);
		// The counter rises by 2 each frame, so with COLOR_BOMB_SPEED at 40, color_counter
		// advances every 20 frames and wraps from 5 back to 0; the equality test needs the counter
		// to start at an even value.
		manager.color_reminder[i][j]++;
		manager.color_reminder[i][j]++;
		if(manager.color_reminder[i][j] == COLOR_BOMB_SPEED)
		{
			manager.color_counter[i][j]++;
			manager.color_reminder[i][j] = 0;
		}
		if (manager.color_counter[i][j] == 5)
			manager.color_counter[i][j] = 0;
	}	

	private void draw_flyCoin(int i )
	{
		// Draws point step[i] of the path that AnimationHandler stored for coin i; after
		// speed_to_move frames (40) the step resets and the coin is marked as reached.
		TextureManager.coin_sprite[i].setPosition(speedX[i][step[i]] , speedY[i][step[i]]);
		TextureManager.coin_sprite[i].draw(batch);
		step[i]++;
		if(step[i]>=speed_to_move)
		{
			step[i]=0;
			manager.coin_reached[i ] = true;
		}
	}
	
	private void drawAnimation(int i,int j)
	{
		manager.Animation_delay_Counter[i][j]++;
		// The sprite, chosen by pos minus C.NIL, stays fixed while the counter drives only the
		// fade: every third frame the counter advances and alpha drops by 0.08, so starting from 0
		// it takes 33 frames to reach 11, with alpha near 0.12.
		if(manager.Animation_Counter[i][j] <=11)
		{
			TextureManager.fruit_animation_sprite[manager.pos[i][j]-C.NIL].setPosition(manager.x[j] , manager.y[i]);
			TextureManager.fruit_animation_sprite[manager.pos[i][j]-C.NIL].draw(batch, manager.color_value[i][j]);
		}
		if(manager.Animation_delay_Counter[i][j]>2)
		{
			manager.Animation_Counter[i][j]+=1;
			manager.Animation_delay_Counter[i][j]=0;
			manager.color_value[i][j] -=.08;
		}
		
		if(manager.Animation_Counter[i][j] >= 11)
		{
			// Alpha is restored for whatever code moves into this cell.
			manager.color_value[i][j] = 1;
			// Pulls column j down one index, starting from row i. Where the cell above is empty or
			// holds a running bomb animation, the cell two above is pulled instead, that cell is
			// cleared and its counter is set to 11. At temp RAWS-2 no cell two above exists, so
			// such a gap is left as it is, and newCube then refills the top row.
			for(int temp=i;temp<C.RAWS-1;temp++)
			{
				if(manager.pos[temp+1][j]!=C.NIL&& manager.pos[temp+1][j]!=C.BLAST9_ANIMATION)
				manager.pos[temp][j]=manager.pos[temp+1][j];
				else
				{
					if(temp <= C.RAWS - 3)
					{
						manager.pos[temp][j]=manager.pos[temp+2][j];
						manager.pos[temp+2][j]=C.NIL;
						manager.Animation_Counter[temp+2][j] = 11;
					}
				}
			}
			manager.newCube(C.RAWS - 1, j);
		}
	}
	
	void drawBombAnimation(int i,int j)
	{					
		// Centres the explosion frame on the cell centre, half of texWidth and texHeight in,
		// whatever the size of the frame.
		TextureManager.bomb_animation_sprite[manager.Ba_Counter1[i][j]].setPosition(manager.x[j]-TextureManager.bomb_animation_sprite[manager.Ba_Counter1[i][j]].getWidth()/2 + TextureManager.texWidth/2, manager.y[i] - TextureManager.bomb_animation_sprite[manager.Ba_Counter1[i][j]].getHeight()/2 + TextureManager.texHeight / 2);
		TextureManager.bomb_animation_sprite[manager.Ba_Counter1[i][j]].draw(batch);
		manager.Animation_delay_Counter[i][j] +=1;
		// The frame index advances every second render, so frames 0 to 16 take 34 renders;
		// bomb_animation_sprite therefore needs 17 entries.
		if(manager.Animation_delay_Counter[i][j]>1)
		{
			manager.Ba_Counter1[i][j]	+=	1;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		
		// When the explosion ends, the cell becomes C.NIL and records 10 in its Animation_Counter.
		if(manager.Ba_Counter1[i][j] >= 17)
		{
		
			manager.Ba_Counter1[i][j] = 0;
			manager.pos[i][j] = C.NIL;
			manager.Animation_Counter[i][j] = 10;
		}				
	}
	
	private void drawColumnDischargeAnimation(int i,int j)
	{
		manager.Animation_delay_Counter[i][j]++;
		// The frame index is Animation_Counter itself, from 0 to 11, so VThunder_animation_sprite
		// needs 12 entries; the strip is drawn up from TextureManager.bottomMargin at the column's
		// x.
		if(manager.Animation_Counter[i][j] <=11)
		{
			TextureManager.VThunder_animation_sprite[manager.Animation_Counter[i][j]].setPosition(manager.x[j] , TextureManager.bottomMargin);
			TextureManager.VThunder_animation_sprite[manager.Animation_Counter[i][j]].draw(batch);			
		}
		if(manager.Animation_delay_Counter[i][j]>1 )
		{
			
			manager.Animation_Counter[i][j]+=1;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		
		if(manager.Animation_Counter[i][j] >= 11)
		{
			// Uses the same column shift and top refill as drawAnimation.
			for(int temp=i;temp<C.RAWS-1;temp++)
			{
				if(manager.pos[temp+1][j]!=C.NIL&&manager.pos[temp+1][j]!=C.BLAST9_ANIMATION)
				manager.pos[temp][j]=manager.pos[temp+1][j];
				else
				{
					if(temp <= C.RAWS - 3)
					{
						manager.pos[temp][j]=manager.pos[temp+2][j];
						manager.pos[temp+2][j]=C.NIL;
						manager.Animation_Counter[temp+2][j] = 11;
					}
				}	
			}
			manager.newCube(C.RAWS - 1, j);
		}
	}

	private void drawRawDischargeAnimation(int i,int j)
	{
		manager.Animation_delay_Counter[i][j]++;
		if(manager.Animation_Counter[i][j] <=11)
		{
			// Drawn from this view's leftMargin at the row's y; when it finishes, only column j of
			// this cell is shifted.
			TextureManager.HThunder_animation_sprite[manager.Animation_Counter[i][j]].setPosition(leftMargin, manager.y[i]);
			TextureManager.HThunder_animation_sprite[manager.Animation_Counter[i][j]].draw(batch);	
		}
		if(manager.Animation_delay_Counter[i][j]>1 )
		{
		
			manager.Animation_Counter[i][j]+=1;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		
		if(manager.Animation_Counter[i][j] >= 11)
		{
			for(int temp=i;temp<C.RAWS-1;temp++)
			{
				if(manager.pos[temp+1][j]!=C.NIL&&manager.pos[temp+1][j]!=C.BLAST9_ANIMATION)
				manager.pos[temp][j]=manager.pos[temp+1][j];
				else
				{
					if(temp <= C.RAWS - 3)
					{
						manager.pos[temp][j]=manager.pos[temp+2][j];
						manager.pos[temp+2][j]=C.NIL;
						manager.Animation_Counter[temp+2][j] = 11;
					}
				}	
			}
			manager.newCube(C.RAWS - 1, j);
		}
	}
	int time_bonus;
	public long tmp;
	Stack stack;

    
	@Override
	public void resize(int width, int height) 
	{
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{		
 			// Redraws only the background and the backdrops, in a separate begin and end pair;
 			// cell content waits for the next render.
 			batch.begin();
			TextureManager.sprite.draw(batch);
			drawBasic();
			batch.end();		
	}

	@Override
	public boolean keyDown(int keycode) 
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode) 
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character) 
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) 
	{
		return false;
	}

	int HintCounter= 0;
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) 
	{
		// Acts only on release; every accepted touch resets HintCounter.
		if(!touch_lock)
		{
			HintCounter = 0;
			
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// unproject converts the y-down screen position into the y-up world units of the
			// camera set up with setToOrtho(false, ...).
			camera.unproject(touchPos);
			manager.handleTouch(touchPos.x, touchPos.y);	
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) 
	{
		return false;
	}

	Vector3 touchPos = new Vector3();
	boolean first_touch = true;
	// scales a size given for a 720 pixel high screen
	public static int getHeight(float size) 
	{
		// For example, with screenHeight 1080 and size 55 this gives 82.5, which the int cast
		// truncates to 82.
		return (int) (
				screenHeight*size/720.0F) ;

	}
	boolean decrement	=	false;
	
	// scales a size given for a 1196 pixel wide screen
	public static int getWidth(float size) 
	{
		return (int) (
				screenWidth*size/1196.0F) ;
	}
	
	float TouchX= 0,TouchY = 0; 

	float speed=12;
	int down_speed	=	0;
	
	@Override
	public boolean mouseMoved(int screenX, int screenY) 
	{
		return false;
	}

	@Override
	public boolean scrolled(int amount) 
	{
		return false;
	}

	float x[] = new float[5];
	int counter=0;
	int level=1;
	public long score = 0;
	public long tmp_flybird = 0;
	float diffx, diffy;
	float scale;
	float theta;
	boolean show_help = true;
	
	float headerY;

	boolean draw_nest[] =	new boolean[5];
	/**
	 * Holds one 40-point path per coin index from 0 to 4, filled by AnimationHandler.
	 */
	float	speedX[][]	=	new float[5][speed_to_move];
	float	speedY[][]	=	new float[5][speed_to_move];
	boolean [] first = {true,true,true,true,true};
	
	int flyCounter  = 0;
	void AnimationHandler(float x1,float y1,float x2,float y2,int index)
	{
		float dx,dy;
		dx = x2-x1;
		dy = y2-y1;
		
		// The trip is split into speed_to_move equal steps, and the last stored point is one step
		// short of the target; for example, 0 to 400 stores 0, 10, and so on up to 390.
		dx	=	dx / speed_to_move;
		dy	=	dy / speed_to_move;
		
		speedX[index][0]=x1;
		speedY[index][0]=y1;
		
		for(int i=1;i<speed_to_move;i++)
		{
			speedX[index][i] = speedX[index][i-1]+dx;
			speedY[index][i] = speedY[index][i-1]+dy;
		}	
	}
	
	int texWidth,texHeight;
	int gameUpTimer = 0;
	int X_plus	=	0,Y_plus	=	0;
	/**
	 * Holds one resized copy per coin index, rebuilt every frame by drawCoin.
	 */
	Sprite sp[]	=	new Sprite[3];
	/**
	 * Per-coin growth that drawCoin's pulse adds to blockWidth.
	 */
	float[] inc = new float[3];
	int COIN_ANIMATION_SPEED = 30;
}
