package com.welritia.libgdxstuffs;

import android.os.Handler;

import com.welritia.vegetablecrush.TimedActivity;

/**
 * Timed mode board: a new row rises from the bottom each time the countdown runs out; crush the
 * count to zero before the rows reach the top. It reports to TimedActivity only through messages
 * to its gameHandler.
 */
public class TimedGameView extends BoardView
{
	public TimedArrayManager manager;

	@Override
	public void reload()
	{
		newLevel();
		manager = new TimedArrayManager();

		// Each level adds 15 fruits to the count.
		manager.TargetFruits = manager.TargetFruits + (level) * 15;
		manager.totalScore=score;
		manager.no_of_eggs  = C.FRUITS;
		manager.Calculate((int)screenWidth,(int)screenHeight);
		bind(manager.pos, manager.x, manager.y, manager.Animation_Counter, manager.Animation_delay_Counter,
				manager.Ba_Counter1, manager.color_counter, manager.color_reminder, manager.color_value);
	}

	@Override
	Handler handler()
	{
		return TimedActivity.gameHandler;
	}

	@Override
	int left()
	{
		return manager.TargetFruits;
	}

	@Override
	long totalScore()
	{
		return manager.totalScore;
	}

	@Override
	void handleTouch(float x, float y)
	{
		manager.handleTouch(x, y);
	}

	// The top cell stays empty, and empty columns close.
	@Override
	void refill(int j)
	{
		manager.newCube(C.RAWS - 1, j);
		manager.adjustscreen();
	}

	@Override
	void clock()
	{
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
			send(6, null, 0);
			pause_time();
		}
	}
}
