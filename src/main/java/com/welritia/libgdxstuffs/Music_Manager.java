/*
 * Loads the game's audio and plays it through static state shared by all callers. The constructor
 * creates three MediaPlayer tracks and loads short effects into one SoundPool, keeping each
 * returned sample id in a static field. Every other method is static and reads those fields, so
 * the constructor must run before any play, start or stop call. Play and start calls do nothing
 * while Mute is true. release frees the players and the pool.
 */
package com.welritia.libgdxstuffs;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.welritia.vegetablecrush.R;

public  class Music_Manager 
{
	/**
	 * Sample ids returned by SoundPool.load; each stays 0 until the constructor assigns it, and
	 * the play methods pass it straight to spool.play.
	 */
	static int button;
	static int bomb_blast;
	static int connector;
	static int row;
	static int crash;
	static int add_raw;
	static int time_up;
	static int add_coin;
	static int un_match;
	static int game_over;
	static int set_coin;
	static int color_bomb;
	static int level_change;
	static int flipcolumn;
	
	private static SoundPool spool;
	private static int[] soundID=new int[12];

	
	/**
	 * Shared flag checked by each play and start method; the constructor overwrites it with the
	 * stored preference.
	 */
	public static Boolean Mute=false;
	public static MediaPlayer Player,game_Player,game_OverPlayer;
	Context mcontext;
	/* CONSTRUCTOR INITIALIZE ALL THE OBJECT
	 * SOme sound is in sounPool and
	 * some are MediaPlayer object
	 */
	public Music_Manager(Context mcontext)
	{
		// Mute below comes from PreferenceManager.getMute, so the preferences object must already
		// exist; PreferenceManager.onCreate opens it before it constructs this class.
		Player=MediaPlayer.create(mcontext, R.raw.bgstart);
		Player.setLooping(true);
		Mute=PreferenceManager.getMute();
		
		game_Player=MediaPlayer.create(mcontext, R.raw.bgplay);
		game_Player.setLooping(true);
		
		game_OverPlayer=MediaPlayer.create(mcontext, R.raw.gameover);
		game_OverPlayer.setLooping(false);
		
		// At most 10 effect streams play at once; the last argument is the sample-rate-converter
		// quality.
		spool=new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		 
		add_coin=spool.load(mcontext, R.raw.addcoin, 1);
		add_raw = spool.load(mcontext, R.raw.addrow, 1);
		bomb_blast = spool.load(mcontext, R.raw.bombblast, 1);
		button = spool.load(mcontext, R.raw.button, 1);
		connector = spool.load(mcontext, R.raw.connector, 1);
		crash = spool.load(mcontext, R.raw.crash, 1);
		game_over = spool.load(mcontext, R.raw.gameover, 1);
		level_change = spool.load(mcontext, R.raw.levelchange, 1);
		// The slice9 sample; play_longest_chain also plays this id.
		color_bomb = spool.load(mcontext, R.raw.slice9, 1);
		// row loads the same addrow resource as add_raw, so play_row and play_addraw sound alike.
		row = spool.load(mcontext, R.raw.addrow, 1);
		set_coin = spool.load(mcontext, R.raw.selfcoin, 1);
		time_up = spool.load(mcontext, R.raw.timeup, 1);
		un_match = spool.load(mcontext, R.raw.unmatch, 1);
		flipcolumn= spool.load(mcontext, R.raw.flipcolumn, 1);
	}
	// Starts the background music unless muted
	public static void startMediaPlayer()
	{
		if(!Mute)
		{
			if(Player!=null)
			{
				System.out.println("Music start in music manager");
				Player.start();
			}
		}	
	}
	// Pauses the background music
	public static void stopMediaPlayer()
	{
		if(Player!=null)
		{
			Player.pause();
		}
	}
	// Plays a sound by index; if Mute is true nothing is played
	public static void play_object(int id)
	{
		if(!Mute)
		{
			// After the two volumes come priority 1, loop 0 (play once) and rate 1 (normal speed);
			// every play method below uses this pattern.
			spool.play(soundID[id], 100, 100, 1, 0, 1);
		}	
	}
	//All the function is from this to down is for the sound and calling from soundPool 
	
	public static void play_addcoin()
	{
		if(!Mute)
		{
			spool.play(add_coin, 100, 100, 1, 0, 1);
		}	
	}
	
	public static void play_colorbomb()
	{
		if(!Mute)
		{
			spool.play(color_bomb, 100, 100, 1, 0, 1);
		}	
	}
	public static void play_flipcolumn()
	{
		if(!Mute)
		{
			spool.play(flipcolumn, 100, 100, 1, 0, 1);
		}	
	}
	
	public static void play_addraw()
	{
		if(!Mute)
		{
			spool.play(add_raw, 100, 100, 1, 0, 1);
		}	
	}
	public static void play_bomb_blast()
	{
		if(!Mute)
		{
			spool.play(bomb_blast, 100, 100, 1, 0, 1);
		}	
	}
	
	public static void play_button()
	{
		if(!Mute)
		{
			spool.play(button, 100, 100, 1, 0, 1);
		}	
	}
	
	public static void play_connector()
	{
		if(!Mute)
		{
			spool.play(connector, 100, 100, 1, 0, 1);
		}	
	}
	
	public static void play_crash()
	{
		if(!Mute)
		{
			spool.play(crash, 100, 100, 1, 0, 1);
		}	
	}
	
	public static void play_gameover()
	{
		if(!Mute)
		{
			spool.play(game_over, 100, 100, 1, 0, 1);
		}	
	}
	public static void play_level_change()
	{
		if(!Mute)
		{
			spool.play(level_change, 100, 100, 1, 0, 1);
		}	
	}
	public static void play_longest_chain()
	{
		 if(!Mute)
		 {
			 spool.play(color_bomb,100, 100, 1, 0, 1);
		 }	
	}
	
	public static void play_row()
	{
		if(!Mute)
		{
			spool.play(row, 100, 100, 1, 0, 1);
		}	
	}
	
	public static void play_set_coin()
	{
		if(!Mute)
		{
			spool.play(set_coin, 100, 100, 1, 0, 1);
		}	
	}
	public static void play_time_up()
	{
		if(!Mute)
		{
			spool.play(time_up, 100, 100, 1, 0, 1);
		}	
	}
	public static void play_un_match()
	{
		if(!Mute)
		{
			spool.play(un_match, 100, 100, 1, 0, 1);
		}	
	}
	
	 public static void Mute_Task()// When the music in set to off its called 
	 {
		// Only the in-memory flag changes; the stored MUTE value is written through
		// PreferenceManager.setMute, and only the menu track is paused here.
		Mute=true;
		stopMediaPlayer();
	 }
	 
	 public static void sound_Task()//When the sound is set on than it is called
	 {
		 Mute=false;
		 // startMediaPlayer checks Mute again, so it must be cleared first for the menu track to
		 // start.
		 startMediaPlayer();
	 }
	 public static void game_Start()//It start the gamePlay sound which is back__ground
	 {
		 if(!Mute)
		 {
			 game_Player.start();
		 }	
	 }
	 public static void game_stop()
	 {
		 if(game_Player!=null)
		 {
			game_Player.pause();
		 }
	 }
	 public static void game_OverStart()
	 {
		 if(!Mute)
		 {
			 game_OverPlayer.start();
		 }	
	 }
	 public static void game_Overstop()
	 {
		 game_OverPlayer.pause();
	 }
	// Releases all players and the sound pool
	 public static void release()
 	{
		System.out.println("Release called");
		if(Player!=null)
		{
			System.out.println("Media player not null");
			Player.release();
			// Once a player is null, the null-checked start and stop methods skip it.
			Player=null;
		}
		if(game_Player!=null)
		{
			game_Player.release();
			game_Player=null;
		}
		if (game_OverPlayer!=null)
		{
			game_OverPlayer.release();
			game_OverPlayer=null;
		}
 		spool.release();
 	}
}
