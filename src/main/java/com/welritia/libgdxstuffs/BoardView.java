/*
 * Runs the frame loop shared by the two clocked board modes. Each render draws the backdrop, the
 * empty-cell tiles and every piece, and steps each cell's crush, bomb or discharge animation. It
 * then ends the level 31 frames after nothing is left, runs the mode's clock and pushes HUD
 * updates to the screen's handler. create builds the textures and then calls reload, which must
 * start with newLevel and end by binding the manager's arrays, because drawing reads those fields
 * directly. The static flags and clock are shared with the game activity, which stops and restarts
 * the clock through pause_time and resume_time.
 */
package com.welritia.libgdxstuffs;

import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

/**
 * What the Challenge and Timed boards share, drawn as in ClassicGameView: the board and its crush
 * animations, the clock, the level up once the fruits left reach zero, the messages to the game
 * screen and the taps. Each mode binds its manager's arrays in reload and adds its own clock rules.
 */
public abstract class BoardView extends AndroidApplication implements  InputProcessor,ApplicationListener
{
	private OrthographicCamera camera;
	private SpriteBatch batch;
	/**
	 * Set in create before reload, which lays the manager out for this size.
	 */
	static float screenWidth;
	static float screenHeight;
	String time_text;
	/**
	 * True while an overlay is up or the level has ended; both modes' clock methods skip counting
	 * while it is set, and the level-up block checks it so that block sends only once.
	 */
	public static  boolean mid_screen = false;
	/**
	 * Replaced by newLevel for each level, and in Timed mode again each time its countdown runs
	 * out.
	 */
	public static TimeManager tManager;
	/**
	 * Set once no fruits are left so taps stop while the level ends; newLevel clears it.
	 */
	public static boolean touch_lock = false;

	// the manager's board, bound by reload
	int pos[][], x[], y[], Animation_Counter[][], Animation_delay_Counter[][], Ba_Counter1[][],
		color_counter[][], color_reminder[][];
	float color_value[][];

	/**
	 * Called from create once the screen size and textures exist; it must call newLevel first,
	 * which sets level and score, and bind before the first frame.
	 */
	public abstract void reload();
	/** The game screen's handler. */
	abstract Handler handler();
	/** Fruits still to crush. */
	abstract int left();
	abstract long totalScore();
	abstract void handleTouch(float x, float y);
	/** Fills the top cell of a column that has fallen. */
	abstract void refill(int j);
	/** The mode's own rules for the clock, checked every frame. */
	abstract void clock();

	/**
	 * Keeps the manager's own array references rather than copies, so cells the manager changes
	 * and the counters this view writes are seen by both; it must run again whenever reload makes
	 * a new manager.
	 */
	void bind(int pos[][], int x[], int y[], int Animation_Counter[][], int Animation_delay_Counter[][],
			int Ba_Counter1[][], int color_counter[][], int color_reminder[][], float color_value[][])
	{
		this.pos = pos;
		this.x = x;
		this.y = y;
		this.Animation_Counter = Animation_Counter;
		this.Animation_delay_Counter = Animation_delay_Counter;
		this.Ba_Counter1 = Ba_Counter1;
		this.color_counter = color_counter;
		this.color_reminder = color_reminder;
		this.color_value = color_value;
	}

	/**
	 * What reload begins with: the stored level and score, a fresh clock, and the fruit kinds by
	 * level band as in ClassicGameView (3 up to level 25, 4 up to 50, then 5).
	 */
	void newLevel()
	{
		gameUpTimer = 0;
		// The stored value is the level last reached, so a stored 6 opens level 7.
		level =	PreferenceManager.getLevel() + 1;
		score = PreferenceManager.getScore();
		mid_screen = false;
		tManager = new TimeManager();
		touch_lock = false;
		// Level 25 gets 3 kinds, levels 26 to 50 get 4, and level 51 gets 5.
		if(level <= 25)
			C.FRUITS = 3;
		else if(level <= 50)
			C.FRUITS = 4;
		else
			C.FRUITS = 5;
	}

	/**
	 * handler() is asked on every call, so the message goes to the screen's current gameHandler.
	 */
	void send(int what, Object obj, int arg1)
	{
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		msg.arg1 = arg1;
		handler().sendMessage(msg);
	}

	@Override
	public void create()
	{
		// Read first because the camera, TextureManager and the manager laid out in reload all
		// size themselves from it.
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		camera = new OrthographicCamera(screenWidth, screenHeight);
		camera.setToOrtho(false, screenWidth, screenHeight);
		new TextureManager(screenWidth,screenHeight);
		TextureManager.create_sprite();
		// 5% of the tile width, truncated: an 80-pixel tile gives 4, the leftward shift of each
		// backdrop tile.
		X_plus=(int)(TextureManager.texWidth*.05);
		// Runs before the batch exists, so reload may lay out and send but not draw.
		reload();
		batch = new SpriteBatch();
		Gdx.input.setInputProcessor(this);
	}
	/**
	 * Does nothing before the first reload has made a clock; otherwise mid_screen also halts the
	 * mode's clock checks and the level-up send.
	 */
	public void pause_time()
	{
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

	@Override
	public void dispose()
	{
		batch.dispose();
		TextureManager.texture.dispose();
	}

	@Override
	public void render()
	{
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();

		TextureManager.sprite.draw(batch);
		drawBasic();
		drawScreen();

		// LEVEL UP: nothing left to crush; the end waits 31 frames so the last crush settles.
		if(left() <= 0)
		{
			touch_lock = true;
			// Counts frames since the count reached zero; the block below fires on frame 31.
			gameUpTimer += 1;
			if(!mid_screen && gameUpTimer > 30)
			{
				mid_screen = true;
				tManager.pause();
				// Remaining seconds times 25: 40 seconds left gives 1000.
				time_bonus = tManager.rem  * 25;
				send(1, time_text, left());
				send(2, totalScore(), 0);
				send(3, time_bonus, 0);
			}
		}
		// Runs after the level-up check, so once that has set mid_screen the clock cannot also
		// report game over.
		clock();

		if(tManager.s2<=0)
			tManager.s2 = 0;

		// Digits 0, 1, 3 and 5 give "01:35".
		time_text = "" + tManager.m1+ tManager.m2 + ":" + 	tManager.s1  + tManager.s2 ;

		// Time, fruits left and score are pushed to the activity every 20 frames.
		if(++counter==20)
		{
			counter=0;
			send(1, time_text, left());
			send(2, totalScore(), 0);
		}

		// Message 10 goes out once, on the third frame rendered.
		if(tempCnt == 2 && tempBool)
		{
			tempBool = false;
			send(10, null, 0);
		}
		if(tempBool)
			++tempCnt;

		batch.end();
	}

	/**
	 * Draws the backdrop tile under every cell, empty or not.
	 */
	private void drawBasic()
	{
		for (int i = C.RAWS - 1 ; i >= 0 ; i--)
		{
			for (int j = C.COLUMNS - 1 ; j >= 0 ; j--)
			{
				TextureManager.fruit_bg.setPosition(x[j] - X_plus, y[i]);
				TextureManager.fruit_bg.draw(batch);
			}
		}
	}

	private void drawScreen()
	{
		int i,j;

		for (i = C.RAWS - 1 ; i >= 0 ; i--)
		{
			for (j = C.COLUMNS - 1 ; j >= 0 ; j--)
			{
				// A plain fruit's cell value is its own index into fruit_sprite.
				if (pos[i][j] >= C.STRAWBERRY && pos[i][j] <= C.ORANGE)
				{
					TextureManager.fruit_sprite[pos[i][j]].setPosition(x[j] , y[i]);
					TextureManager.fruit_sprite[pos[i][j]].draw(batch);
				}
				else if (pos[i][j] == C.COLORBOMB)
				{
					Animation_delay_Counter[i][j] = 0;
					drawColorBomb(i,j);
				}
				else if (pos[i][j] == C.BLAST9)
				{
					Animation_delay_Counter[i][j] = 0;
					TextureManager.bomb_sprite.setPosition(x[j] , y[i]);
					TextureManager.bomb_sprite.draw(batch);
				}
				else if (pos[i][j] == C.THUNDER)
				{
					TextureManager.thunder_sprite.setPosition(x[j] , y[i]);
					TextureManager.thunder_sprite.draw(batch);
				}
				else if (pos[i][j] == C.NEARCONNECTOR)
				{
					TextureManager.NearConnector_sprite.setPosition(x[j] , y[i]);
					TextureManager.NearConnector_sprite.draw(batch);
				}
				else if(pos[i][j] == C.BLAST9_ANIMATION)
				{
					drawBombAnimation(i,j);
				}
				else if(pos[i][j] == C.DISCHARGE_RAW_ANIMATION)
				{
					drawDischargeAnimation(i,j,TextureManager.HThunder_animation_sprite,leftMargin, y[i]);
				}
				else if(pos[i][j] == C.DISCHARGE_COLUMN_ANIMATION)
				{
					drawDischargeAnimation(i,j,TextureManager.VThunder_animation_sprite,x[j], TextureManager.bottomMargin);
				}
				else if(pos[i][j] >= C.ANI1 && pos[i][j] <= C.ANI5)
				{
					drawAnimation(i, j);
				}
			}
		}
	}

	int	tempCnt = 0;
	boolean tempBool	=	true;

	/**
	 * With color_reminder stepping by 2 from an even start, color_counter advances every 20 frames
	 * and cycles 0 to 4.
	 */
	int COLOR_BOMB_SPEED	= 40;
	private void drawColorBomb(int i,int j)
	{
		TextureManager.color_bomb_sprite.setPosition(x[j] , y[i]);
		TextureManager.color_bomb_sprite.draw(batch);
		color_reminder[i][j] += 2;
		if(color_reminder[i][j] == COLOR_BOMB_SPEED)
		{
			color_counter[i][j]++;
			color_reminder[i][j] = 0;
		}
		if (color_counter[i][j] == 5)
			color_counter[i][j] = 0;
	}

	private void drawAnimation(int i,int j)
	{
		// The step moves every third frame, so 11 steps take 33 frames, and each step lowers alpha
		// by 0.08, from 1 to 0.12.
		Animation_delay_Counter[i][j]++;
		if(Animation_Counter[i][j] <=11)
		{
			// A crushed fruit k is stored as C.NIL + k (the tests expect C.NIL + 2 for fruit 2),
			// so subtracting C.NIL picks fruit k's crush frames.
			TextureManager.fruit_animation_sprite[pos[i][j]-C.NIL].setPosition(x[j] , y[i]);
			TextureManager.fruit_animation_sprite[pos[i][j]-C.NIL].draw(batch, color_value[i][j]);
		}
		if(Animation_delay_Counter[i][j]>2)
		{
			Animation_Counter[i][j]+=1;
			Animation_delay_Counter[i][j]=0;
			color_value[i][j] -=.08;
		}

		// Alpha goes back to 1 for the next piece here, and collapse drops the column onto this
		// cell.
		if(Animation_Counter[i][j] >= 11)
		{
			color_value[i][j] = 1;
			collapse(i, j);
		}
	}

	void drawBombAnimation(int i,int j)
	{
		// Centred on the cell: a 200-pixel frame over an 80-pixel tile starts 60 pixels left of
		// it.
		Sprite frame = TextureManager.bomb_animation_sprite[Ba_Counter1[i][j]];
		frame.setPosition(x[j]-frame.getWidth()/2 + TextureManager.texWidth/2, y[i] - frame.getHeight()/2 + TextureManager.texHeight / 2);
		frame.draw(batch);
		Animation_delay_Counter[i][j] +=1;
		if(Animation_delay_Counter[i][j]>1)
		{
			Ba_Counter1[i][j]	+=	1;
			Animation_delay_Counter[i][j] = 0;
		}

		// One frame every two draws, so 17 frames take 34; the cell then becomes NIL with its step
		// at 10, one below the 11 at which the crush paths collapse.
		if(Ba_Counter1[i][j] >= 17)
		{
			Ba_Counter1[i][j] = 0;
			pos[i][j] = C.NIL;
			Animation_Counter[i][j] = 10;
		}
	}

	private void drawDischargeAnimation(int i,int j,Sprite[] frames,float frameX,float frameY)
	{
		Animation_delay_Counter[i][j]++;
		if(Animation_Counter[i][j] <=11)
		{
			frames[Animation_Counter[i][j]].setPosition(frameX, frameY);
			frames[Animation_Counter[i][j]].draw(batch);
		}
		if(Animation_delay_Counter[i][j]>1 )
		{
			Animation_Counter[i][j]+=1;
			Animation_delay_Counter[i][j] = 0;
		}

		if(Animation_Counter[i][j] >= 11)
			collapse(i, j);
	}

	// Pulls column j down one cell from row i upward, jumping an empty or exploding cell above,
	// then refills its top.
	private void collapse(int i,int j)
	{
		// Each cell from the crushed row up takes the piece above, or, if that is NIL or
		// exploding, the piece two above, leaving NIL there; with A, an empty cell, then B above
		// the crushed cell, it gets A and the next gets B. The top row is left for refill.
		for(int temp=i;temp<C.RAWS-1;temp++)
		{
			if(pos[temp+1][j]!=C.NIL&& pos[temp+1][j]!=C.BLAST9_ANIMATION)
			pos[temp][j]=pos[temp+1][j];
			else
			{
				if(temp <= C.RAWS - 3)
				{
					pos[temp][j]=pos[temp+2][j];
					pos[temp+2][j]=C.NIL;
					Animation_Counter[temp+2][j] = 11;
				}
			}
		}
		// The top cell was copied down or skipped, so the mode fills it.
		refill(j);
	}
	int time_bonus;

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

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		if(!touch_lock)
		{
			// Input y grows downward; unproject turns it into the camera's y-up world coordinates.
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			handleTouch(touchPos.x, touchPos.y);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}

	Vector3 touchPos = new Vector3();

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

	int counter=0;
	int level=1;
	/**
	 * The stored score at level start, copied into the manager's totalScore by reload.
	 */
	public long score = 0;
	int gameUpTimer = 0;
	int X_plus	=	0;
	int leftMargin;
}
