package com.welritia.libgdxstuffs;

public class TimeManager 
{
	public double start_time;
	public double timegone=0;
	public double pauseTime=0;
	public int seconds=0;
	public int mins=0;
	public short m1=0;
	public short m2=0;
	public short s1=0;
	public short s2=0;
	public double current_time;
	int total=30;
	int rem=0;
	public boolean over=false;
	TimeManager()
	{
		 start_time=System.currentTimeMillis();
	}
	public void calculate()
	{
		current_time=System.currentTimeMillis();
		timegone=current_time-start_time;
		if(!over)
		{
			// Counts down from total=30 s. For example, 95 s left gives m1 0, m2 1, s1 3, s2 5.
			rem=(int)(total-timegone/1000);
			m1=(short)((rem/60)/10);
			m2=(short)((rem/60)%10);
			s1=(short)((rem%60)/10);
			s2=(short)((rem%60)%10);
			mins=(int)(timegone/1000/60);
			seconds=(int)(timegone/1000%60);
		}
		// rem reaches -1 once truncation passes the second after zero, e.g. (int)(30-31.5) = -1,
		// or falls below it when a frame comes later. After that rem stops updating.
		if(rem<=-1)
		{
			over=true;
		}
	}
	
	public void pause()
	{
		calculate();
		// calculate has just refreshed current_time, which becomes the pause mark.
		pauseTime=current_time;
	}
	
	// Shifts the start time forward by the time spent paused
	public void resume()
	{
		calculate();
		if(pauseTime!=0)
		{
			// Example: paused at 10000 ms and resumed at 13000 ms, so start_time moves 3000 ms
			// later.
			start_time=start_time+(current_time-pauseTime);
			System.out.println(pauseTime+" pt st"+start_time);
		}
		pauseTime=0;
	}

}
