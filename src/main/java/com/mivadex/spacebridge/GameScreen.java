/*
 * Runs the play screen of a timing game in which the player moves a bar among three positions
 * while each active slot counts up through stages, and stages 5, 13 and 19 check the bar's
 * position. update routes each batch of touches by the static state field, while paint draws the
 * scene and, only while Running, calls paintPlf, so stages advance and score with painted frames
 * rather than with update. Cel holds each slot's stage and Cel2 its check result; updatePr acts on
 * both, and Schet raises the score, adds slots and speed, and unlocks achievements. Every exit to
 * the menu in this file goes through nullify first, which saves the high score and resets or
 * clears the fields, including the static state.
 */
package com.mivadex.spacebridge;

import android.graphics.Color;
import android.graphics.Paint;

import com.mivadex.spacebridge.framework.Game;
import com.mivadex.spacebridge.framework.Graphics;
import com.mivadex.spacebridge.framework.Image;
import com.mivadex.spacebridge.framework.Input.TouchEvent;
import com.mivadex.spacebridge.framework.Screen;
import com.mivadex.spacebridge.framework.implementation.AndroidGame;

import java.util.List;
import java.util.Random;

public class GameScreen extends Screen{

	/**
	 * Draw positions for stage images per layout: the first index is BgScreen (0 or 1), the second
	 * is the stage. updatePr mostly reads entry n for stage n, but stage 1 uses entry 2 and stage
	 * 2 uses entry 1.
	 */
	private int [][] CelX ={{190,200,235,235,240,250,270,280,290,315,343,347,355,368,390,403,430,450,462,485,510,542,574,},//1
								  {103,120,155,165,180,195,230,240,250,275,303,317,335,363,390,400,435,460,495,525,560,600,640,}},//2
	
	CelY ={{150,210,180,225,258,297,260,230,190,170,189,225,260,297,257,220,200,233,260,295,257,240,253,},//1
			 {130,205,175,225,275,320,275,240,190,160,195,245,285,320,280,250,235,253,280,317,267,240,260,}};//2

	
	/**
	 * Where the three fall images are drawn in each layout; GOver3 (1 to 3) picks the column.
	 */
	private int [][] UpalX ={{242,365,480},{185,353,520}},UpalY ={{345,345,345},{385,385,385}}; //Упали на террито
	
	/**
	 * Position of the looping animation for each layout.
	 */
	private int [] DimX ={245,190},DimY={100,70};
	
	/**
	 * Five 65-pixel touch buttons per layout: index 0 moves the bar right, 1 left, 2 pauses, 3
	 * swaps layout and 4 cycles sound and vibration. MostX holds the bar's x for each of its three
	 * positions.
	 */
	private int [][] ButX = {{735,0,730,730,730},{705,25,700,700,700}}, 
					 ButY = {{350,350,10,75,140},{375,375,20,85,150}}, 
					 MostX ={{230,350,470},{170,345,500}};
	private int [] MostY={333,365};
	
	/**
	 * mostD is the bar position, kept within 0 to 2 by the buttons; BgScreen selects row 0 or 1 of
	 * every coordinate table and the image set in updateTiles.
	 */
	private Byte mostD=0,BgScreen = 0;
	
	/**
	 * SPEEDsl shortens the step interval (63 - SPEEDsl), NCel is how many slots of Cel take part,
	 * OCKI is the score, kkTime accumulates Assets.GameSpeed toward the next step, and tmp counts
	 * frames of a fall image.
	 */
	private int SPEEDsl = 5,NCel = 1,OCKI=0,kkTime=0,tmp;
	
	/**
	 * Stage value for each of up to 10 slots: -2 waits, -1 becomes 0 or 2, -3 is showing a fall,
	 * and 25 goes back to -2. Cel2 holds the per-slot result described on updatePr.
	 */
	private int [] Cel ={-2,-2,-2,-2,-2,-2,-2,-2,-2,-2},
				   Cel2 = new int [10];
	
	/**
	 * Four lives; each fall takes one, and updateRunning switches to GameOver at zero. GOver3
	 * records which of the three checks caused the fall.
	 */
	private Byte livesLeft = 4,GOver3 = 0;
	//-------------------
	private Image Prig0,Prig00,Prig02,Prig03,Prig04,Prig05,Prig06,Prig07,Prig08,Prig09,
			  Prig10,Prig11,Prig12,Prig13,Prig14,Prig15,Prig16,Prig17,Prig18,Prig19,Prig20,
			  Prig21,Prig22,Prig23,Upal1,Upal2,Upal3,backgroundA,aDim1,aDim2,aDim3,aDim4, aDim5, aDim6, aDim7,aDim8;
	
	/**
	 * GOver2 is true while a fall image shows and stops stage stepping; gOn allows one sign-in
	 * attempt from the ready overlay; gUpal records that a fall happened since the last reset and
	 * blocks the 251 achievement.
	 */
	private boolean GOver2 = false,ButLeft =false,ButRight=false,gOn=true,gUpal = false;//GOver2 - нужно ли страш||||gOn - GPGS
	//---------------------
	static enum GameState {  //Состояния экрана
		NextLevel,
        Ready,
        Running,
        Paused,
        GameOver
    }
	
	private int iCel;
	
	private Animation aDim;	
	private static Background bg1;
	/**
	 * Static, so it outlives a screen instance; nullify puts it back to Ready before each new
	 * screen is set.
	 */
	static GameState state = GameState.Ready;
		
	Paint paint,paint2,paint3;

	public GameScreen(Game game) {
		super(game);

		// Calls showAdMob with true here and with false from Schet once the score reaches 999.
		if (AndroidGame.VersiaAndoid == true)//mob
			AndroidGame.showAdMob(true);
		
		bg1 = new Background( 0, 0);	
		
		// Loads the image set for the current BgScreen before any paint can use it.
		updateTiles();
		
				
		aDim1=Assets.aDim1;
		aDim2=Assets.aDim2;
		aDim3=Assets.aDim3;
		aDim4=Assets.aDim4;
		aDim5=Assets.aDim5;
		aDim6=Assets.aDim6;
		aDim7=Assets.aDim7;
		aDim8=Assets.aDim8;
		
		// Eight frames of 200 each; animate advances it by a fixed 5 per running update, whatever
		// deltaTime is.
		aDim = new Animation();
		aDim.addFrame(aDim1, 200);
		aDim.addFrame(aDim2, 200);
		aDim.addFrame(aDim3, 200);
		aDim.addFrame(aDim4, 200);
		aDim.addFrame(aDim5, 200);
		aDim.addFrame(aDim6, 200);
		aDim.addFrame(aDim7, 200);
		aDim.addFrame(aDim8, 200);
		
		// paint is for short prompts, paint2 for the large pause and game over titles, paint3 for
		// the score.
		paint = new Paint();
		paint.setTextSize(30);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		
		paint2 = new Paint();
		paint2.setTextSize(90);
		paint2.setTextAlign(Paint.Align.CENTER);
		paint2.setAntiAlias(true);
		paint2.setColor(Color.WHITE);
		
		paint3 = new Paint();
		paint3.setTextSize(50);
		paint3.setTextAlign(Paint.Align.CENTER);
		paint3.setAntiAlias(true);
		paint3.setColor(Color.BLACK);
	}

	@Override
	public void update(float deltaTime) {
		// States are tested one after another, not with else, so a handler that changes state lets
		// the next matching handler see the same touches in this update: the starting tap in Ready
		// is also handled by updateRunning, and the tap that pauses reaches updatePaused.
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		if (state == GameState.Ready) 
			updateReady(touchEvents);
		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == GameState.Paused)
			updatePaused(touchEvents);
		if (state == GameState.GameOver) 
			updateGameOver(touchEvents);
		if (state == GameState.NextLevel)
			updateNextLevel(touchEvents);
		
	}

	private void updateNextLevel(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				// Any touch down on the 800 by 480 area returns to the menu, with nullify saving
				// the score first.
				if (inBounds(event, 0, 0, 800, 480)) {
					nullify();
					game.setScreen(new MainMenuScreen(game)); 
					return;
				}
			}
		}		
	}

	private void updateReady(List<TouchEvent> touchEvents) {
		 // Any event of any type starts play.
		 if(touchEvents.size() > 0) 
			 state = GameState.Running; 
	}

	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
		int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
        	TouchEvent event = touchEvents.get(i);
        	if (event.type == TouchEvent.TOUCH_DOWN) {
        		// Left button: moves the bar one position left, stopping at 0, and shows it
        		// pressed until a touch up or drag releases it.
        		if (inBounds(event, ButX[BgScreen][1], ButY[BgScreen][1], 65, 65)){			//Константы в зависимости в каком mod,BgScreen"бг"
        			if(mostD>0)mostD--;
        			ButLeft = true;
        		}
        		// Right button: one position right, stopping at 2.
        		if (inBounds(event, ButX[BgScreen][0], ButY[BgScreen][0], 65, 65)) {
        			if(mostD<2)mostD++;
        			ButRight = true;
        		}

        		// Layout toggle: flips BgScreen and reloads the images, so later touches in this
        		// loop are tested at the other layout's coordinates.
        		if (inBounds(event, ButX[BgScreen][3], ButY[BgScreen][3], 65, 65)) {// Тип управления
        			if (BgScreen==0)BgScreen=1;else BgScreen=0;
        			updateTiles();
        		}
        		else if (inBounds(event, ButX[BgScreen][4], ButY[BgScreen][4], 65, 65)){
        			// Cycles sound only, then vibration only, then both off, then back to sound
        			// only; any other mix, such as both on, goes to sound only.
        			if (Assets.SoundOn==true && Assets.VibraOn==false)
        			{Assets.SoundOn=false;  Assets.VibraOn=true;}
        			else
        				if (Assets.SoundOn==false && Assets.VibraOn==true)
                {Assets.SoundOn=false;  Assets.VibraOn=false;}
        			else
                    {Assets.SoundOn=true;  Assets.VibraOn=false;}
        		}
        	}
        	if (event.type == TouchEvent.TOUCH_UP) {
        		if (inBounds(event, ButX[BgScreen][1], ButY[BgScreen][1], 65, 65))ButLeft = false;			//Константы в зависимости в каком mod,BgScreen"бг"
        		if (inBounds(event, ButX[BgScreen][0], ButY[BgScreen][0], 65, 65)) ButRight = false;		
        		
        		// Pause acts on touch up; with the state order in update, this same touch then
        		// reaches updatePaused, which ignores touches on this button so play does not
        		// resume at once.
        		if (inBounds(event, ButX[BgScreen][2], ButY[BgScreen][2], 65, 65)) {//Плейка
        			if (Assets.SoundOn)Assets.clickSound.play(0.85f);
        			pause();        			
        		}
        		
        	}
        	if (event.type == TouchEvent.TOUCH_DRAGGED){
        		// Drags clear a button's pressed look once the finger slides into the middle of
        		// the screen or, for the right button, to the left edge; the bar position is not
        		// changed.
        		if (ButRight==true && event.x > 130 && event.x < 570 || ButRight ==true && event.x<=64)ButRight=false;
        		if (ButLeft==true&& event.x > 66 && event.x < 570) ButLeft=false;

      }
        }
        // Checked once per update, after all touches, so a life lost while painting ends the game
        // on the next update. Its touches are used up here, so that they do not reach
        // updateGameOver in the same update and leave the game over screen at once.
        if (livesLeft==0) {
        	state = GameState.GameOver;
        	touchEvents.clear();
        }
       
    	// Background and animation move only while running.
    	bg1.update();
        animate();
	}
	
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
        // Bounds are exclusive on both sides and the far edge loses one more pixel: for x = 0 and
        // width 65, only 1 to 63 hit.
        if(event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }

	private void updatePaused(List<TouchEvent> touchEvents) {
		 int len = touchEvents.size();
	        for (int i = 0; i < len; i++) {
	            TouchEvent event = touchEvents.get(i);
	            if (event.type == TouchEvent.TOUCH_UP) {
	                // The top half resumes, except over the pause button, so the tap that paused
	                // cannot undo itself in the same update.
	                if (inBounds(event, 0, 0, 800, 240)&& !inBounds(event, ButX[BgScreen][2], ButY[BgScreen][2], 65, 65)) {
	                    resume();
	                }
	                // The bottom half leaves for the menu; returning stops the loop, since nullify
	                // has cleared the button tables it reads.
	                if (inBounds(event, 0, 240, 800, 240)) {
	                	
	                	nullify();
	                    goToMenu();
	                    return;
	                }                
	            }
	        }
	}

	private void updateGameOver(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN) {
                if (inBounds(event, 0, 0, 800, 480)) {
                  	nullify();
                    game.setScreen(new MainMenuScreen(game)); 
                    return;
                }
            }
        }
    }
	
	private void updateTiles() {
		// Picks the background, stage and fall images for layout 0 or 1; paint always draws from
		// these fields, so changing BgScreen needs this call.
		if (BgScreen==0)
		{
			backgroundA = Assets.background1;			
			Prig0=Assets.aPrig0;Prig00=Assets.aPrig00;Prig02=Assets.aPrig02;Prig03=Assets.aPrig03;Prig04=Assets.aPrig04;Prig05=Assets.aPrig05;					//mod 1-й
			Prig06=Assets.aPrig06;Prig07=Assets.aPrig07;Prig08=Assets.aPrig08;Prig09=Assets.aPrig09;Prig10=Assets.aPrig10;Prig11=Assets.aPrig11;
			Prig12=Assets.aPrig12;Prig13=Assets.aPrig13;Prig14=Assets.aPrig14;Prig15=Assets.aPrig15;Prig16=Assets.aPrig16;Prig17=Assets.aPrig17;
			Prig18=Assets.aPrig18;Prig19=Assets.aPrig19;Prig20=Assets.aPrig20;Prig21=Assets.aPrig21;Prig22=Assets.aPrig22;
			Upal1 = Assets.aUpal1;Upal2 = Assets.aUpal2;Upal3 = Assets.aUpal3;
			}
		else
		{
			backgroundA = Assets.background2;			
			Prig0=Assets.bPrig0;Prig00=Assets.bPrig00;Prig02=Assets.bPrig02;Prig03=Assets.bPrig03;Prig04=Assets.bPrig04;Prig05=Assets.bPrig05;					//mod 2-й
			Prig06=Assets.bPrig06;Prig07=Assets.bPrig07;Prig08=Assets.bPrig08;Prig09=Assets.bPrig09;Prig10=Assets.bPrig10;Prig11=Assets.bPrig11;
			Prig12=Assets.bPrig12;Prig13=Assets.bPrig13;Prig14=Assets.bPrig14;Prig15=Assets.bPrig15;Prig16=Assets.bPrig16;Prig17=Assets.bPrig17;
			Prig18=Assets.bPrig18;Prig19=Assets.bPrig19;Prig20=Assets.bPrig20;Prig21=Assets.bPrig21;Prig22=Assets.bPrig22;
			Upal1 = Assets.bUpal1;Upal2 = Assets.bUpal2;Upal3 = Assets.bUpal3;

		}
	}
	
	@Override
	public void paint(float deltaTime) {

		Graphics g = game.getGraphics();
		
		// Drawn back to front: background, animation, score, bar and lives, then the overlay for
		// the current state, which in Running also steps the game.
		g.drawImage(backgroundA, bg1.getBgX(), bg1.getBgY());
		g.drawImage(aDim.getImage(), DimX[BgScreen], DimY[BgScreen]);
		// Pads the score to three digits: 7 shows as 007, 42 as 042, 150 as 150.
		if (OCKI >=100)g.drawString(OCKI+"", 420, 130, paint3);
		else if (OCKI >=10 && OCKI<=99 )g.drawString("0"+OCKI, 420, 130, paint3);
		else if (OCKI<=9 )g.drawString("00"+OCKI, 420, 130, paint3);

					
		paintTiles(g);
		
		if (state == GameState.Ready) 
			drawReadyUI();

		if (state == GameState.Running) 
			drawRunningUI();
		
		if (state == GameState.Paused) 
			drawPausedUI();
		
		if (state == GameState.GameOver) 
			drawGameOverUI();

		if (state == GameState.NextLevel) 
			drawNextLevelUI();

	}

	private void paintPlf(Graphics g){

		// A slot that has just stepped to -1 may be set straight to stage 2 or 0: nextInt(11)
		// gives 0 to 10, and 6 to 10 (five of eleven) pick 2. Without GameAB the next step takes
		// it from -1 to 0.
		if (Cel[iCel]==-1&&Assets.GameAB==true)
		{if (new Random().nextInt(11)>=6) Cel[iCel]=2;else Cel[iCel]=0;}
		
		// tmp is cleared only while no fall shows, so it counts from zero for each fall.
		if(GOver2 == false){
			tmp=0;
			for(int tt=0; tt< NCel;tt++)
				{updatePr(Cel[tt],tt,g);
			}
			// One slot steps each time kkTime reaches 63 - SPEEDsl: with SPEEDsl 5 that is 58, and
			// after two slot increases (SPEEDsl 15) it is 48. Slots step in turn, so each one
			// moves once per NCel steps.
			kkTime+=Assets.GameSpeed;
			if (kkTime>=63-SPEEDsl)
			{
				kkTime=0;
				// Stage 1 jumps to 3, skipping 2; every other stage moves up by one. iCel then
				// wraps within the active slots.
				if (Cel[iCel]==1)Cel[iCel]=2;Cel[iCel]++;iCel++;
				if (iCel>=NCel)iCel=0;
			}
		}else if(GOver2 == true){
			
			// During a fall, stages are drawn but none steps, which freezes play until the fall
			// case clears GOver2.
			for(int tt=0; tt< NCel;tt++)
			{
				updatePr(Cel[tt],tt,g);
			}			
		}		
	}
	
	
	private void paintTiles(Graphics g) {
		//For mob
			g.drawRect(MostX[BgScreen][mostD], MostY[BgScreen], 70, 7,Color.BLACK);
			
		// A mark appears for each life lost: one below 4, two below 3, three below 2; the fourth
		// loss ends the game instead.
		if (livesLeft <4){
				g.drawRect(582, 95, 4, 10, Color.BLACK); //хвост букафек
				g.drawCircle(584,115,10,Color.BLACK);
			}
			if (livesLeft <3){
				g.drawRect(551, 95, 4, 10, Color.BLACK); //хвост букафек
				g.drawCircle(553,115,10,Color.BLACK);
			}
			if (livesLeft <2){
				g.drawRect(518, 95, 4, 10, Color.BLACK); //хвост букафек
				g.drawCircle(520,115,10,Color.BLACK);
			}
	}

	/**
	 * Called every painted frame, not once per step, so each case runs again on every frame while
	 * Cel[slot] holds that value. Cel2[slot] carries the decision across those frames: 0 means
	 * undecided, -2 means mostD was wrong during stage 5, 13 or 19, and 2 means OCKI was already
	 * raised.
	 */
	private void updatePr(int Prig, int slot,Graphics g) {
		// Stages 5, 13 and 19 test the bar at positions 0, 1 and 2; the stage after each, 6, 14 or
		// 20, settles the result on its first frame and then clears Cel2, so later frames of that
		// stage change nothing.
		switch (Prig){
		case -3:
			// tmp rises from 0 to 41 while the fall image shows, so each fall shows for 41 frames;
			// the slot then steps from -3 to -2 and starts over.
			if (tmp>=41){tmp=0;GOver2= false;}
			if (GOver2== true)
			{
			switch (GOver3) {
			case 1:
				g.drawImage(Upal1,UpalX[BgScreen][0], UpalY[BgScreen][0]);
				break;		
			case 2:
				g.drawImage(Upal2,UpalX[BgScreen][1], UpalY[BgScreen][1]);
				break;
			case 3:
				g.drawImage(Upal3,UpalX[BgScreen][2], UpalY[BgScreen][2]);
				break;						
			}
			
			tmp++;
			}
			break;
		case 0:
			// Stage 0 is set back to -2, undrawn, if any other slot is at stage 1.
			for(int iC=0; iC<=NCel;iC++)
			{
				if (slot != iC)
					if (Cel[iC]==1)Cel[slot]=-2;
			}
			if (Cel[slot]!=-2)
			g.drawImage(Prig0,CelX[BgScreen][0], CelY[BgScreen][0]);
			
			break;
		case 1:
			g.drawImage(Prig02,CelX[BgScreen][2], CelY[BgScreen][2]);
			break;
		case 2:
			// Stage 2 is set back the same way if another slot is at stage 1 or 3.
			for(int iC=0; iC<=NCel;iC++)
			{
				if (slot != iC)
				{
					if (Cel[iC]==1)Cel[slot]=-2;
					if (Cel[iC]==3)Cel[slot]=-2;
				}
			}
			if (Cel[slot]!=-2)
			g.drawImage(Prig00,CelX[BgScreen][1], CelY[BgScreen][1]);
			
			break;
		case 3:
			g.drawImage(Prig03,CelX[BgScreen][3], CelY[BgScreen][3]);
			break;
		case 4:
			g.drawImage(Prig04,CelX[BgScreen][4], CelY[BgScreen][4]);
			break;
		case 5:		
			g.drawImage(Prig05,CelX[BgScreen][5], CelY[BgScreen][5]);	
			// A wrong position on the first frame marks a miss (-2); moving the bar to 0 before
			// the stage steps still scores and marks 2, so it scores once.
			if (mostD!=0&&Cel2[slot] == 0)Cel2[slot] = -2;
			else if(mostD==0 &&Cel2[slot] != 2)
				{Schet();Cel2[slot] = 2;
				 if (Assets.SoundOn)Assets.click.play(0.85f);
				 if (Assets.VibraOn)AndroidGame.showVibra(40);
				}
			break;
		case 6: 
			// A miss still standing with the bar off position 0 costs a life: the slot turns to
			// -3, GOver2 freezes stepping and GOver3 1 selects the first fall image.
			if (mostD!=0&&Cel2[slot] == -2){
				gUpal=true;
				Cel[slot]=-3;
				Cel2[slot] = 2;
				livesLeft--;
				GOver2=true;
				GOver3=1;}
			else if(Cel2[slot] ==0 ||Cel2[slot]==2){}
			else{Schet();
					if (Assets.SoundOn)Assets.click.play(0.85f);
					if (Assets.VibraOn)AndroidGame.showVibra(40);}
			if (Cel[slot]!=-3) g.drawImage(Prig06,CelX[BgScreen][6], CelY[BgScreen][6]);	
			else g.drawImage(Prig05,CelX[BgScreen][5], CelY[BgScreen][5]);	
			// Clearing here makes the result settle only once per pass through the stage and
			// leaves Cel2 at 0 for the next check stage.
			Cel2[slot] = 0;
			break;
		case 7: 
			g.drawImage(Prig07,CelX[BgScreen][7], CelY[BgScreen][7]);
			break;
		case 8: 
			g.drawImage(Prig08,CelX[BgScreen][8], CelY[BgScreen][8]);
			break;
		case 9: 
			g.drawImage(Prig09,CelX[BgScreen][9], CelY[BgScreen][9]);
			break;
		case 10:
			g.drawImage(Prig10,CelX[BgScreen][10], CelY[BgScreen][10]);
			break;
		case 11: 
			g.drawImage(Prig11,CelX[BgScreen][11], CelY[BgScreen][11]);
			break;
		case 12: 
			g.drawImage(Prig12,CelX[BgScreen][12], CelY[BgScreen][12]);
			break;
		case 13: 
			g.drawImage(Prig13,CelX[BgScreen][13], CelY[BgScreen][13]);
			// Same as stage 5, for position 1.
			if (mostD!=1&&Cel2[slot] == 0)Cel2[slot] = -2;
			else if(mostD==1 &&Cel2[slot] != 2)
				{Schet();Cel2[slot] = 2;
					if (Assets.SoundOn)Assets.click.play(0.85f);
					if (Assets.VibraOn)AndroidGame.showVibra(40);
				}
			break;
		case 14: 
			// Same as stage 6, for position 1, with the second fall image.
			if (mostD!=1&&Cel2[slot]==-2){gUpal=true;Cel[slot]=-3;
					Cel2[slot] = 2;
					livesLeft--;
					GOver2=true;
					GOver3=2;}
			else if(Cel2[slot] ==0 ||Cel2[slot]==2){}
			else{Schet();
					if (Assets.SoundOn)Assets.click.play(0.85f);
					if (Assets.VibraOn)AndroidGame.showVibra(40);}
			if (Cel[slot]!=-3)g.drawImage(Prig14,CelX[BgScreen][14], CelY[BgScreen][14]);
			else g.drawImage(Prig13,CelX[BgScreen][13], CelY[BgScreen][13]);
			Cel2[slot] = 0;
			break;
		case 15: 
			g.drawImage(Prig15,CelX[BgScreen][15], CelY[BgScreen][15]);
			break;
		case 16: 
			g.drawImage(Prig16,CelX[BgScreen][16], CelY[BgScreen][16]);
			break;
		case 17: 
			g.drawImage(Prig17,CelX[BgScreen][17], CelY[BgScreen][17]);
			break;
		case 18: 
			g.drawImage(Prig18,CelX[BgScreen][18], CelY[BgScreen][18]);
			break;
		case 19:
			g.drawImage(Prig19,CelX[BgScreen][19], CelY[BgScreen][19]);	
			// Same as stage 5, for position 2.
			if (mostD!=2&&Cel2[slot]== 0) Cel2[slot] = -2;
			else if(mostD==2&&Cel2[slot] != 2)
				{Schet();Cel2[slot] = 2;
					if (Assets.SoundOn)Assets.click.play(0.85f);
					if (Assets.VibraOn)AndroidGame.showVibra(40);
				}
			break;
		case 20:
			// Same as stage 6, for position 2, with the third fall image.
			if (mostD!=2&&Cel2[slot] == -2){g.drawImage(Prig19,CelX[BgScreen][19], CelY[BgScreen][19]);
				gUpal=true;
				Cel[slot]=-3;
				Cel2[slot] = 2;
				livesLeft--;
				GOver2=true;
				GOver3=3;}
			else if(Cel2[slot] ==0 ||Cel2[slot]==2){}
			else{g.drawImage(Prig20,CelX[BgScreen][20], CelY[BgScreen][20]);
					Schet();
					if (Assets.SoundOn)Assets.click.play(0.85f);
					if (Assets.VibraOn)AndroidGame.showVibra(40);}
			if(Cel[slot]!=-3)g.drawImage(Prig20,CelX[BgScreen][20], CelY[BgScreen][20]);
			else g.drawImage(Prig19,CelX[BgScreen][19], CelY[BgScreen][19]);
			Cel2[slot] = 0;
			break;
		case 21: 
			g.drawImage(Prig21,CelX[BgScreen][21], CelY[BgScreen][21]);
			break;
		case 22: 
			g.drawImage(Prig22,CelX[BgScreen][22], CelY[BgScreen][22]);
			break;
		// Stage 25 ends the sequence: the slot waits at -2, then goes through -1 again. Stages 23
		// and 24 have no case and draw nothing.
		case 25:
			Cel[slot]=-2;
			break;
		}
	}


	private void Schet() {
		OCKI++;
		// Six score values each add a slot, capped at the 10 in Cel, and raise SPEEDsl by 5: at 12
		// and 25, NCel goes 1 to 2 to 3 and the step interval 58 to 53 to 48.
		if ((OCKI==12||OCKI==25||OCKI==47||OCKI==105||OCKI==199||OCKI==700)&&OCKI<900) {NCel++;SPEEDsl+=5;		
				if (NCel >= Cel.length) NCel = Cel.length;
			}
		// Restores all four lives and adds 2 to SPEEDsl at 120, 250, 500 and 750 in every
		// thousand, so also at 1120, 1250 and so on.
		if ((OCKI%1000==120)||(OCKI%1000==250)||(OCKI%1000==500)||(OCKI%1000==750)){livesLeft = 4;SPEEDsl+=2;}
		// From 999 on, every point calls showAdMob with false when VersiaAndoid is set.
		if (AndroidGame.VersiaAndoid && OCKI>=999) AndroidGame.showAdMob(false);//mob		
		switch (OCKI) {
		// The 251 achievement needs a run with no fall since the last reset; the others need only
		// the score.
		case 251: if(gUpal==false)GoogleServiceGame(251);break;	
		case 501:GoogleServiceGame(501); break;
		case 751: GoogleServiceGame(751); break;
		case 1001:	GoogleServiceGame(1001); break;
		case 1501:GoogleServiceGame(1501); break;
		case 2001: GoogleServiceGame(2001); break;
		}		
	}

	private void GoogleServiceGame(int i) {
		// Achievements are attempted only when VersiaAndoid is set and isGooglePlayServiceAvilable
		// is 0; an exception from the unlock call is dropped so play goes on, and the click then
		// does not play.
		if (AndroidGame.VersiaAndoid == true && AndroidGame.isGooglePlayServiceAvilable==0)//GPGS
		{						 		
	 		 		switch (i) {    			
					case 251: 
		        		try{ 
		        			game.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_251");
		        			if (Assets.SoundOn)Assets.clickSound.play(0.85f);
						    }
						    catch (Exception e) { }
						break;
					case 501: 
		        		try{ 
		        			game.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_501");	
		        			if (Assets.SoundOn)Assets.clickSound.play(0.85f);
						    }
						    catch (Exception e) { }
						break;	
						case 751: 
			        		try{ 
			        			game.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_751");	
			        			if (Assets.SoundOn)Assets.clickSound.play(0.85f);
							    }
							    catch (Exception e) { }
						break;
						case 1001: 
			        		try{ 
			        			game.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_1001");	
			        			if (Assets.SoundOn)Assets.clickSound.play(0.85f);
							    }
							    catch (Exception e) { }
							break;
						case 1501: 
			        		try{ 
			        			game.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_1501");	
			        			if (Assets.SoundOn)Assets.clickSound.play(0.85f);
							    }
							    catch (Exception e) { }
							break;
						case 2001: 
			        		try{ 
			        			game.unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_2001");	
			        			if (Assets.SoundOn)Assets.clickSound.play(0.85f);
							    }
							    catch (Exception e) { }
						break;						
		 			}	 		
		}//GPGS
	}

		
	private void animate() {	
		aDim.update(5);
	}

	private void nullify() {
		// Writes the high score to file only when this run beats it, then submits the stored best,
		// not this run's score, when signed in.
		if (OCKI>Settings.tcHiScore) //test HighScore
		{
			Settings.tcHiScore = OCKI;
			Settings.save(game.getFileIO());
		}
		if (AndroidGame.VersiaAndoid == true)//mob
			if (game.getSignedInGPGS() == true)
				game.submitScoreGPGS(Settings.tcHiScore);
		
		gOn=true;
		gUpal=false;
		OCKI=0;
		// Set all variables to null. You will be recreating them in the
		// constructor.
		paint = null;
		bg1 = null;
		// state is static, so resetting it here makes the next GameScreen start in Ready.
		state = GameState.Ready;
		
		Prig00=Prig02=Prig03=Prig04=Prig05=null;
		Prig06=Prig07=Prig08=Prig09=null;
		Prig10=Prig11=Prig12=Prig13=Prig14=null;
		Prig15=Prig16=Prig17=Prig18=Prig19=Prig20=null;
		Prig0 = Prig00 = Prig21= Prig22 =Prig23= null;
		Upal1=Upal2 = Upal3 = null;
		aDim1 = aDim2 = aDim3 = aDim4 =aDim5 =aDim6=aDim7 = aDim8 = null;
		aDim = null;
     	backgroundA=null;    
		// The coordinate tables are nulled too, so this screen must not update or paint after
		// this; every caller sets a new screen right away.
		CelX=CelY=UpalX=UpalY=null;
		DimX=DimY = null;
     	ButX=ButY=MostX=null;
     	MostY=null;
     	mostD=BgScreen =0;
     	SPEEDsl =5;NCel = 1;kkTime=0;livesLeft = 4;tmp=0;
		Cel =Cel2= null;
		paint=paint2=paint3=null;          
     	GOver2 = ButLeft =ButRight =false;
     	GOver3=0;
		
		// Call garbage collector to clean up memory.
		System.gc();
		}

	private void drawNextLevelUI() {
		Graphics g = game.getGraphics();
        // The rectangle is larger than the 800 by 480 area the touch checks use, so it covers the
        // whole screen.
        g.drawRect(0, 0, 1280 + 1, 800 + 1, Color.BLACK);
        g.drawString(Language.TapReturn, 400, 290, paint);    


	}
		
	private void drawReadyUI() {
		Graphics g = game.getGraphics();
        g.drawARGB(155, 0, 0, 0);
        g.drawString(Language.TapStart, 400, 240, paint);    
        // Tries sign-in once per session: gOn goes false after the first call and nullify sets it
        // back.
        if (AndroidGame.VersiaAndoid == true)//GPGS
        	if (!game.getSignedInGPGS()&&gOn)
        	{game.loginGPGS(); gOn=false;}
	}

	private void drawRunningUI() {
		Graphics g = game.getGraphics();
				
		// ButtonB replaces ButtonA while a move button is held or, for the layout button, in
		// layout 1.
		if (ButRight) g.drawImage(Assets.ButtonB, ButX[BgScreen][0], ButY[BgScreen][0], 0, 65, 65, 65);
		else g.drawImage(Assets.ButtonA, ButX[BgScreen][0], ButY[BgScreen][0], 0, 65, 65, 65);
		if (ButLeft) g.drawImage(Assets.ButtonB, ButX[BgScreen][1], ButY[BgScreen][1], 0,  0, 65, 65);
		else g.drawImage(Assets.ButtonA, ButX[BgScreen][1], ButY[BgScreen][1], 0,  0, 65, 65);
		g.drawImage(Assets.ButtonA, ButX[BgScreen][2], ButY[BgScreen][2], 0, 195, 65, 65);
		if (BgScreen==0)
		g.drawImage(Assets.ButtonA, ButX[BgScreen][3], ButY[BgScreen][3], 0, 260, 65, 65);
		else g.drawImage(Assets.ButtonB, ButX[BgScreen][3], ButY[BgScreen][3], 0, 260, 65, 65);
		
		// The sound button's image follows the same three-way cycle as its touch handler.
		if (Assets.SoundOn==true && Assets.VibraOn==false)
		g.drawImage(Assets.ButtonA, ButX[BgScreen][4], ButY[BgScreen][4], 0, 131, 65, 65);
		else if (Assets.SoundOn==false && Assets.VibraOn==true)
		g.drawImage(Assets.ButtonA, ButX[BgScreen][4], ButY[BgScreen][4], 0, 390, 65, 65);
		else g.drawImage(Assets.ButtonB, ButX[BgScreen][4], ButY[BgScreen][4], 0, 130, 65, 65);
		
		g.drawImage(Assets.ButtonA, 10, 40, 0, 326, 65, 65);//Buk8
		
		// Stepping and scoring happen here, during paint, so they stop whenever another overlay is
		// drawn.
		paintPlf(g);
	}

	private void drawPausedUI() {
		 Graphics g = game.getGraphics();
		 // Darken the entire screen so you can display the Paused screen.
	     g.drawARGB(155, 0, 0, 0);
	     g.drawString(Language.Resume, 400, 165, paint2); 
	     g.drawString(Language.Menu, 400, 360, paint2);
	}

	private void drawGameOverUI() {
		 Graphics g = game.getGraphics();
	      g.drawRect(0, 0, 1280 + 1, 800 + 1, Color.BLACK);
	      g.drawString(Language.GameOver, 400, 240, paint2);
	      g.drawString(Language.TapReturn, 400, 290, paint);
	}

	@Override
	public void pause() {
		  // Pausing only works from Running; backButton also goes through here.
		  if(state == GameState.Running) 
			  state = GameState.Paused;
    }

	@Override
	public void resume() {
		if(state == GameState.Paused) 
		state = GameState.Running;
	    
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void backButton() {
		pause();
	}
	 private void goToMenu() {
		 game.setScreen(new MainMenuScreen(game));
	 }
	 /**
	  * Returns the static background, which is null after nullify until a new GameScreen builds
	  * one.
	  */
	 public static Background getBg1() {
		 return bg1; 
	 }
}
