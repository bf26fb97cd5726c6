/*
 * Acts as the Android Application object and as a static store for game settings kept in one
 * SharedPreferences file. onCreate opens that file and a shared editor, then increments the launch
 * counter and builds Music_Manager, then starts loading a full-screen ad. Every static helper uses
 * preferences and prefEditor, so none may run before onCreate. Scores and levels are filed under
 * the mode held in gamemode. Every setter commits at once.
 */
package com.welritia.libgdxstuffs;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.welritia.vegetablecrush.R;
import com.welritia.vegetablecrush.ToastAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PreferenceManager extends MultiDexApplication
{
		/**
		 * Picks the keys used by putScore, getScore and getLevel: 1 Classic, 2 Challenge, 4 Timed;
		 * any other value stores nothing and reads back 0.
		 */
		public static int gamemode=0;
		static SharedPreferences preferences;
		static SharedPreferences.Editor prefEditor;
		static Boolean FULL=false;
		static int counter;
		public static boolean start=false;
		public static InterstitialAd interstitial;
		static boolean completeAnimation=false;
		public static int classicCounter;
		@Override
		protected void attachBaseContext(Context base) {
			super.attachBaseContext(base);
			MultiDex.install(this);
		}
		
		@Override
		public void onCreate()
		{
			super.onCreate();
			preferences =  this.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE);
			prefEditor = preferences.edit();
			// On the first launch the key is missing, so counter reads 1, becomes 2 and 2 is
			// stored; the next launch stores 3.
			counter=preferences.getInt("Counter", 1);
			counter++;
			prefEditor.putInt("Counter", counter);
			prefEditor.commit();
			classicCounter=preferences.getInt("CLASSICCOUNTER", 1);
			// Must come after the preferences setup, because the Music_Manager constructor reads
			// the stored mute flag; the object is not kept, and its state lives in Music_Manager's
			// static fields.
			new Music_Manager(this);
			initAdMob();
		}
		@Override
		public void onTerminate()//when the application is killed(not any activity.. .it can be any activity)
		{
			Music_Manager.release();
			super.onTerminate();
		}
		
		public static void putScore(long score,int level)
		{
			
			if(gamemode==1)
			{
				prefEditor.putInt("ClassicLevel",level);
				prefEditor.putLong("ClassicScore" ,score);
				
			}
			else if(gamemode==2)
			{
				prefEditor.putInt("ChallengeLevel",level);
				prefEditor.putLong("ChallengeScore",score);
			}
			else if(gamemode==4)
			{
				prefEditor.putInt("TimedLevel",level);
				prefEditor.putLong("TimedScore", score);
			
			}
			else
			{
				System.out.println("Invalid Game Mode at PUT SCORE FUNCTION IN PREFERENCE_MANAGER");
			}
			
			prefEditor.commit();
		}
		
		
		public static long getScore()
		{
			// Stays 0 for a mode other than 1, 2 or 4, and 0 is also the default when that mode
			// has no saved score.
			long temp=0L;
			if(gamemode==1)
			{
				temp=preferences.getLong("ClassicScore", 0L);
			}
			else if(gamemode==2)
			{
				temp=preferences.getLong("ChallengeScore", 0L);
			}
			else if(gamemode==4)
			{
				temp=preferences.getLong("TimedScore", 0L);
			}
			else
			{
				System.out.println("some problem is there");
			}
			return temp;
		}

		public static int getLevel()
		{
			int temp=0;
			if(gamemode==1)
			{
				temp=preferences.getInt("ClassicLevel", 0);
			}
			else if(gamemode==2)
			{
				temp=preferences.getInt("ChallengeLevel", 0);
			}
			else if(gamemode==4)
			{
				temp=preferences.getInt("TimedLevel", 0);
			}
			else
			{
				System.out.println("someproblem is there");
			}
			
			return temp;
		}
		
		public static void setGameMode(int gm)
		{
			// Sets both the static field used by the score methods and the stored value;
			// getGameMode reads only the stored value, which defaults to 1.
			gamemode=gm;
			prefEditor.putInt("GameMode", gm);
			prefEditor.commit();
		}
		public static int getGameMode()
		{
			return preferences.getInt("GameMode", 1);
		}
		public static void setFull()
		{
			prefEditor.putBoolean("FULL", true);
			prefEditor.commit();
		}
		public static Boolean isFull()
		{
			return preferences.getBoolean("FULL", false);
		}
		public static void disableFull()
		{
			prefEditor.putBoolean("FULL", false);
			prefEditor.commit();
		}
	   public static void setMute(boolean mute)
       {
               prefEditor.putBoolean("MUTE",mute);
       
               prefEditor.commit();
       
       }
	//"checks" for the mute settings and then loads accordingly
       public static boolean getMute()
       {
    	   
               return preferences.getBoolean("MUTE", false);
       
       }
       public static void incClassic()
       {
    	   // Reads storage again before incrementing, so the static copy always matches what was
    	   // last stored.
    	   classicCounter=preferences.getInt("CLASSICCOUNTER", 1);
    	   classicCounter++;
    	   prefEditor.putInt("CLASSICCOUNTER", classicCounter);
    	   prefEditor.commit();
       }
      
       public static void incCounter()
       {
       	// A stored 5 becomes 6; with nothing stored it reads 1 and writes 2. The static counter
       	// field is left as it was.
       	int Counter=preferences.getInt("Counter", 1);
       	Counter++;
       	prefEditor.putInt("Counter", Counter);
       	prefEditor.commit();
       }
       public static int getCounter()
       {
       	return  preferences.getInt("Counter",1);
       }
       public static void setCounter()
       {
       	// After this, getCounter returns 0 and the next incCounter writes 1.
       	prefEditor.putInt("Counter", 0).commit();
       }
       
       public static void setRemove(boolean remove)
       {
               prefEditor.putBoolean("REMOVE",remove);
               prefEditor.commit();
       }
       public static boolean getRemove()
       {
               return preferences.getBoolean("REMOVE", false);
       }
       public static void putad(int adcount)
       {
               prefEditor.putInt("ad",adcount);
               prefEditor.commit();
       }
       public static int getad()
       {
               return preferences.getInt("ad", 0);
       }
       
       // AdMob Full Screen Ad Intialize
		void initAdMob(){
			interstitial=new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(R.string.full_ad_id));
			interstitial.loadAd(new AdRequest.Builder().build());
			interstitial	.setAdListener(new ToastAdListener(this){

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
				}
				

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					
					// Each failed load requests another ad straight away.
					PreferenceManager.interstitial.loadAd(new AdRequest.Builder().build());
				}


				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// Loads the next ad once the shown one is dismissed, so one can be ready for
					// the next show.
					PreferenceManager.interstitial.loadAd(new AdRequest.Builder().build());
				}
			});
		}
}
