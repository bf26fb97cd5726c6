package com.welritia.libgdxstuffs;

import android.os.Message;

import com.welritia.vegetablecrush.TimedActivity;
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
 * Timed mode board: a new row rises from the bottom each time the countdown runs out; crush the
 * count to zero before the rows reach the top. It reports to TimedActivity only through messages
 * to its gameHandler.
 */
public class TimedGameView extends AndroidApplication implements  InputProcessor,ApplicationListener
{
	private OrthographicCamera camera;
	private SpriteBatch batch;
	static float screenWidth;
	static float screenHeight;
	String time_text;
	public TimedArrayManager manager;
	public static  boolean mid_screen = false;
	public static TimeManager tManager;
	public static boolean touch_lock = false;
	int leftMargin;

	@Override
	public void create()
	{
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		camera = new OrthographicCamera(screenWidth, screenHeight);
		camera.setToOrtho(false, screenWidth, screenHeight);
		new TextureManager(screenWidth,screenHeight);
		TextureManager.create_sprite();
		X_plus=(int)(TextureManager.texWidth*.05);
		reload();
		batch = new SpriteBatch();
		Gdx.input.setInputProcessor(this);
	}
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
	public void reload()
	{
		gameUpTimer = 0;
		level =	PreferenceManager.getLevel() + 1;
		score = PreferenceManager.getScore();
		mid_screen = false;
		tManager = new TimeManager();
		manager = new TimedArrayManager();
		touch_lock = false;

		// Each level adds 15 fruits to the count.
		if(level <= 25)
			C.FRUITS = 3;
		else if(level <= 50)
			C.FRUITS = 4;
		else
			C.FRUITS = 5;
		manager.TargetFruits = manager.TargetFruits + (level) * 15;
		manager.totalScore=score;
		manager.no_of_eggs  = C.FRUITS;
		manager.Calculate((int)screenWidth,(int)screenHeight);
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

		// LEVEL UP: the count is crushed; the end waits 31 frames so the last crush settles.
		if(manager.TargetFruits <= 0)
		{
			touch_lock = true;
			gameUpTimer += 1;
			if(!mid_screen && gameUpTimer > 30)
			{
				mid_screen = true;
				tManager.pause();
				time_bonus = tManager.rem  * 25;

				Message msg = new Message();
				msg.what=1;
				msg.obj=time_text;
				msg.arg1=manager.TargetFruits;
				TimedActivity.gameHandler.sendMessage(msg);

				msg = new Message();
				msg.what=2;
				msg.obj=manager.totalScore;
				TimedActivity.gameHandler.sendMessage(msg);

				msg = new Message();
				msg.obj = time_bonus;
				msg.what=3;
				TimedActivity.gameHandler.sendMessage(msg);
			}
		}
		// A row rises each time the countdown runs out, and at once when one row is left.
		if(!mid_screen)
		{
			tManager.calculate();
			if(tManager.over)
			{
				manager.add_newraw();
				tManager = new TimeManager();
			}
			else if(manager.isOnly1Raw())
				manager.add_newraw();
		}
		//GAME OVER CIRCUMSTANCES
		if(!mid_screen && manager.gameOver)
		{
			mid_screen = true;
			Message msg = new Message();
			msg.what=6;
			TimedActivity.gameHandler.sendMessage(msg);
			pause_time();
		}

		if(tManager.s2<=0)
			tManager.s2 = 0;

		time_text = "" + (int)tManager.m1+ (int)tManager.m2 + ":" + 	(int)tManager.s1  + (int)tManager.s2 ;

		// Time, count left and score are pushed to the activity every 20 frames.
		if(++counter==20)
		{
			counter=0;
			Message msg = new Message();
			msg.what=1;
			msg.obj=time_text;
			msg.arg1=manager.TargetFruits;
			TimedActivity.gameHandler.sendMessage(msg);

			msg = new Message();
			msg.what=2;
			msg.obj=manager.totalScore;
			TimedActivity.gameHandler.sendMessage(msg);
		}

		// Message 10 goes out once, on the third frame rendered.
		if(tempCnt == 2 && tempBool)
		{
			tempBool = false;
			Message message = new Message();
			message.what = 10;
			TimedActivity.gameHandler.sendMessage(message);
		}
		if(tempBool)
			++tempCnt;

		batch.end();
	}

	private void drawBasic()
	{
		for (int i = C.RAWS - 1 ; i >= 0 ; i--)
		{
			for (int j = C.COLUMNS - 1 ; j >= 0 ; j--)
			{
				TextureManager.fruit_bg.setPosition(manager.x[j] - X_plus, manager.y[i]);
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
				{
					if (manager.pos[i][j] >= C.STRAWBERRY && manager.pos[i][j] <= C.ORANGE)
					{
						TextureManager.fruit_sprite[manager.pos[i][j]].setPosition(manager.x[j] , manager.y[i]);
						TextureManager.fruit_sprite[manager.pos[i][j]].draw(batch);
					}
					else if (manager.pos[i][j] == C.COLORBOMB)
					{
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
					else if(manager.pos[i][j] == C.BLAST9_ANIMATION)
					{
						drawBombAnimation(i,j);
					}
					else if(manager.pos[i][j] == C.DISCHARGE_RAW_ANIMATION)
					{
						drawDischargeAnimation(i,j,TextureManager.HThunder_animation_sprite,leftMargin, manager.y[i]);
					}
					else if(manager.pos[i][j] == C.DISCHARGE_COLUMN_ANIMATION)
					{
						drawDischargeAnimation(i,j,TextureManager.VThunder_animation_sprite,manager.x[j], TextureManager.bottomMargin);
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

	int COLOR_BOMB_SPEED	= 40;
	private void drawColorBomb(int i,int j)
	{
		TextureManager.color_bomb_sprite.setPosition(manager.x[j] , manager.y[i]);
		TextureManager.color_bomb_sprite.draw(batch);
		manager.color_reminder[i][j] += 2;
		if(manager.color_reminder[i][j] == COLOR_BOMB_SPEED)
		{
			manager.color_counter[i][j]++;
			manager.color_reminder[i][j] = 0;
		}
		if (manager.color_counter[i][j] == 5)
			manager.color_counter[i][j] = 0;
	}

	private void drawAnimation(int i,int j)
	{
		manager.Animation_delay_Counter[i][j]++;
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
			manager.color_value[i][j] = 1;
			collapse(i, j);
		}
	}

	void drawBombAnimation(int i,int j)
	{
		TextureManager.bomb_animation_sprite[manager.Ba_Counter1[i][j]].setPosition(manager.x[j]-TextureManager.bomb_animation_sprite[manager.Ba_Counter1[i][j]].getWidth()/2 + TextureManager.texWidth/2, manager.y[i] - TextureManager.bomb_animation_sprite[manager.Ba_Counter1[i][j]].getHeight()/2 + TextureManager.texHeight / 2);
		TextureManager.bomb_animation_sprite[manager.Ba_Counter1[i][j]].draw(batch);
		manager.Animation_delay_Counter[i][j] +=1;
		if(manager.Animation_delay_Counter[i][j]>1)
		{
			manager.Ba_Counter1[i][j]	+=	1;
			manager.Animation_delay_Counter[i][j] = 0;
		}

		if(manager.Ba_Counter1[i][j] >= 17)
		{
			manager.Ba_Counter1[i][j] = 0;
			manager.pos[i][j] = C.NIL;
			manager.Animation_Counter[i][j] = 10;
		}
	}

	private void drawDischargeAnimation(int i,int j,Sprite[] frames,float x,float y)
	{
		manager.Animation_delay_Counter[i][j]++;
		if(manager.Animation_Counter[i][j] <=11)
		{
			frames[manager.Animation_Counter[i][j]].setPosition(x, y);
			frames[manager.Animation_Counter[i][j]].draw(batch);
		}
		if(manager.Animation_delay_Counter[i][j]>1 )
		{
			manager.Animation_Counter[i][j]+=1;
			manager.Animation_delay_Counter[i][j] = 0;
		}

		if(manager.Animation_Counter[i][j] >= 11)
			collapse(i, j);
	}

	// Pulls column j down one cell from row i upward, jumping an empty or exploding cell above,
	// leaves the top cell empty and closes empty columns.
	private void collapse(int i,int j)
	{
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
		manager.adjustscreen();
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
	public long score = 0;
	int gameUpTimer = 0;
	int X_plus	=	0;
}
