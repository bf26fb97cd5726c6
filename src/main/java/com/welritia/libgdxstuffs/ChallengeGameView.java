package com.welritia.libgdxstuffs;

import android.os.Handler;

import com.welritia.vegetablecrush.ChallengeActivity;

/**
 * Challenge mode board: crush the level's target of fruits before the clock runs out. It reports
 * to ChallengeActivity only through messages to its gameHandler.
 */
public class ChallengeGameView extends BoardView
{
	public ChallengeArrayManager manager;
	/** The level's whole target, the progress bar's 100%. */
	public int totle_fruit;

	@Override
	public void reload()
	{
		newLevel();
		manager = new ChallengeArrayManager();

		// Each level adds 5 s to the clock and 15 fruits to the target.
		tManager.total = tManager.total +  (level) * 5;
		manager.TargetFruits = manager.TargetFruits + (level) * 15;
		totle_fruit = manager.TargetFruits;
		manager.totalScore=score;
		manager.no_of_eggs  = C.FRUITS;
		manager.Calculate((int)screenWidth,(int)screenHeight);
		bind(manager.pos, manager.x, manager.y, manager.Animation_Counter, manager.Animation_delay_Counter,
				manager.Ba_Counter1, manager.color_counter, manager.color_reminder, manager.color_value);
		send(7, null, totle_fruit);
	}

	@Override
	Handler handler()
	{
		return ChallengeActivity.gameHandler;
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

	@Override
	void refill(int j)
	{
		manager.newCube(C.RAWS - 1, j);
	}

	//GAME OVER CIRCUMSTANCES
	@Override
	void clock()
	{
		if(!mid_screen)
		{
			tManager.calculate();
			if(tManager.over)
			{
				mid_screen = true;
				send(6, null, 0);
				pause_time();
			}
		}
	}
}
