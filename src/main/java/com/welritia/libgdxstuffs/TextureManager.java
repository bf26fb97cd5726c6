/*
 * Computes screen-scaled layout sizes and builds the game's sprites, keeping all of them in static
 * fields that the rest of the game reads. The constructor stores the screen size and derives
 * margins, cell size and block size from it. create_sprite then cuts fixed-pixel regions from each
 * texture sheet and sizes the sprites with those values, so the constructor must run first.
 * getWidth and getHeight map coordinates from a 1196 by 720 layout to the current screen. texture
 * and region are reused as scratch while loading.
 */
package com.welritia.libgdxstuffs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureManager
{
	public static int left;
	public static int top;
	public static int texWidth;
	public static int texHeight;
	public static int rightMargin;
	public static int leftMargin;
	public static int topMargin;
	public static int bottomMargin;
	public static int blockWidth;
	public static int blockHeight;
	public static float w,h;

	public static Texture texture,texture2;
	public static TextureRegion region;
	
	public static Sprite box_trans,temp,bar,
	progress_bg,progress,sprite,fruit_bg,bomb_sprite,thunder_sprite,NearConnector_sprite,color_bomb_sprite;
	
	public static Sprite[] fruit_sprite = new Sprite[5],
		fruit_animation_sprite = new Sprite[5],bomb_animation_sprite= new Sprite[18],coin_sprite = new Sprite[3],
		HThunder_animation_sprite=new Sprite[16],VThunder_animation_sprite=new Sprite[16];;
	public TextureManager(float width,float height) 
	{
		w = width;
		h = height;
		topMargin=(int)((h*C.top)/100);
		bottomMargin=(int) ((h*C.bottom)/100);
		leftMargin=(int)((w*9)/100);
		rightMargin=(int)((w*4)/100);
		// With w 1280, leftMargin is 115 and rightMargin 51, so texWidth is 1114/14.5 = 76.8,
		// truncated to 76.
		texWidth=(int)((w-leftMargin-rightMargin)/(14.5));
		texHeight=(int)((h-topMargin-bottomMargin)/(C.RAWS-1));
		// A block is 90% of a cell, truncated: 76 - 7.6 = 68.4 gives 68, which leaves a gap
		// between neighbours.
		blockWidth=(int)(texWidth-(texWidth*0.10));
		blockHeight=(int)(texHeight-(texHeight*0.10));
	}
	
	/**
	 * Creating a libGDX Texture needs the GL context, and the sizes used here come from the
	 * constructor.
	 */
	public static void create_sprite()
	{
		int i;
	//	BACKGROUND PLAY GROUND (LANDSCAPE TEXTURE)
		
		texture=new Texture(Gdx.files.internal("data/playground.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Only the 1024x576 area at the sheet's origin is used, stretched to fill the screen.
		region=new TextureRegion(texture, 0, 0, 1024, 576);
		sprite=new Sprite(region);
		sprite.setSize(w, h);
		sprite.setPosition(0, 0);
		
		texture=new Texture(Gdx.files.internal("data/trans_box.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		region=new TextureRegion(texture, 0, 0,texture.getWidth(),texture.getHeight());
		box_trans=new Sprite(region);
		box_trans.setSize(w, h);
		
//		BACKGROUND FRUIT SPRITE
		
		texture=new Texture(Gdx.files.internal("data/fruit_texture.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The fruit cells are 70 pixels wide in one row. Cells 0-4 become the fruit sprites, 5
		// pixels smaller than a block, and cell 5 at x 350 becomes the full-size background.
		for(i=0;i<6;i++)
		{
			if(i<5)
			{
				region=new TextureRegion(texture, i*70, 0, 70, 70);
				fruit_sprite[i]=new Sprite(region);
				fruit_sprite[i].setSize(blockWidth-5, blockHeight-5);
			}
			else 
			{
				region=new TextureRegion(texture, i*70, 0, 70, 70);
				fruit_bg=new Sprite(region);
				fruit_bg.setSize(blockWidth, blockHeight);
			}
		}

		texture=new Texture(Gdx.files.internal("data/animation_texture.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Indices 0-4 take 170-pixel frames at x 0 to 680; indices 5-7 all take the same 70-pixel
		// cell at x 850, so the three coin sprites show one image.
		for(i=0;i<8;i++)
		{
			if(i<5)
			{
				region=new TextureRegion(texture, i*170, 0, 170, 170);
				fruit_animation_sprite[i]=new Sprite(region);
				fruit_animation_sprite[i].setSize(texWidth, texHeight);
			}
			else 
			{
				region=new TextureRegion(texture, 850, 0, 70, 70);
				coin_sprite[i-5]=new Sprite(region);
				coin_sprite[i-5].setSize(blockWidth, blockHeight);
				
			}
			
		}
		
//		Bomb ,Thunder and Connector sprites are below
		
		
		texture=new Texture(Gdx.files.internal("data/power_texture.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		region=new TextureRegion(texture, 0, 0, 70, 70);
		bomb_sprite=new Sprite(region);
		bomb_sprite.setSize(blockWidth, blockHeight);
		
		region=new TextureRegion(texture, 0, 70, 70, 70);
		thunder_sprite=new Sprite(region);
		thunder_sprite.setSize(blockWidth, blockHeight);
		
		region=new TextureRegion(texture, 0, 140, 70, 70);
		NearConnector_sprite=new Sprite(region);
		NearConnector_sprite.setSize(blockWidth, blockHeight);
		

		
		texture=new Texture(Gdx.files.internal("data/bomb_animation1.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Three sheets of six 156-pixel frames stacked vertically fill the 18 bomb frames, and i%6
		// restarts y for each sheet (i 7 reads y 156 of the second sheet). Each frame spans three
		// cells by three cells.
		for(i=0;i<6;i++)
		{
			region=new TextureRegion(texture, 0, i*156, 156, 156);
			bomb_animation_sprite[i]=new Sprite(region);
			bomb_animation_sprite[i].setSize(texWidth*3, texHeight*3);
		}
		
		texture=new Texture(Gdx.files.internal("data/bomb_animation2.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		for(i=6;i<12;i++)
		{
			region=new TextureRegion(texture, 0, (i%6)*156, 156, 156);
			bomb_animation_sprite[i]=new Sprite(region);
			bomb_animation_sprite[i].setSize(texWidth*3, texHeight*3);
		}
		
		texture=new Texture(Gdx.files.internal("data/bomb_animation3.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		for(i=12;i<18;i++)
		{
			region=new TextureRegion(texture, 0, (i%6)*156, 156, 156);
			bomb_animation_sprite[i]=new Sprite(region);
			bomb_animation_sprite[i].setSize(texWidth*3, texHeight*3);
		}
	

		
		texture=new Texture(Gdx.files.internal("data/hcrush_animation.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		texture2=new Texture(Gdx.files.internal("data/vcrush_texture.png"));
		texture2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Horizontal frames are 1024x45 strips at y i*45, drawn across the full width and one row
		// high. Vertical frames are 45x605 strips at x i*45, drawn one column wide and C.RAWS rows
		// high.
		for(i=0;i<8;i++)
		{
			region=new TextureRegion(texture, 0, i*45, 1024, 45);
			HThunder_animation_sprite[i] = new Sprite(region);
			HThunder_animation_sprite[i].setSize(w, texHeight);
			region=new TextureRegion(texture2, i*45, 0, 45, 605);
			VThunder_animation_sprite[i]=new Sprite(region);
			VThunder_animation_sprite[i].setSize(texWidth, texHeight*C.RAWS);
		}
		// Indices 8-15 reuse the same eight regions, so going through all 16 frames plays the
		// eight-frame cycle twice.
		for(i=0;i<8;i++)
		{
			region=new TextureRegion(texture,  0, i*45, 1024, 45);
			HThunder_animation_sprite[i+8] = new Sprite(region);
			HThunder_animation_sprite[i+8].setSize(w, texHeight);
			region = new TextureRegion(texture2, i*45, 0, 45, 605);
			VThunder_animation_sprite[i+8]=new Sprite(region);
			VThunder_animation_sprite[i+8].setSize(texWidth, texHeight*C.RAWS);
		}
	
		
		texture=new Texture(Gdx.files.internal("data/color_bomb_texture.png"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		region = new TextureRegion(texture, 0, 0, 70, 70);
		color_bomb_sprite = new Sprite(region);
		color_bomb_sprite.setSize(blockWidth, blockHeight);
		
	}
	
	public static int getHeight(float y)
	{
		// On a 1080-pixel-high screen, 72 becomes 1080*72/720 = 108.
		return (int)((h*y)/720);
	}
	public static int getWidth(float x)
	{
		// Works the same way against a 1196-pixel width, and the result is truncated toward zero.
		return (int) ((w*x)/1196);
	}
}
