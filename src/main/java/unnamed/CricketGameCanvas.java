/*
 * Runs a small cricket batting game on one full-screen MIDP canvas, driven by an integer state
 * machine held in currentState. paint() both draws the current state and advances batting play: it
 * sets the target score, runs the hit and wicket tests, counts overs, times result pop-ups and
 * decides win or loss. keyPressed() turns key codes into shots, bowling, pause and back actions,
 * and pointerPressed() maps touches onto those same key codes. Leaving a match always passes
 * through the full-screen ad state, after which advanceState() moves to the state saved in
 * nextState.
 */
package unnamed;

import com.sensiblemobiles.CircketFever2014.CircketFever2014;
import com.sensiblemobiles.CircketFever2014.GameAssets;
import com.sensiblemobiles.CircketFever2014.GameConfig;
import com.sensiblemobiles.CircketFever2014.HudLayer;
import com.sensiblemobiles.CircketFever2014.NameEntryScreen;
import com.sensiblemobiles.CircketFever2014.RecordStorage;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

/**
 * Registers itself as the ad manager's listener and, on the Asha 501 build only, as the command
 * listener for the BACK command; the constructor stores the newest instance in the static instance
 * field.
 */
public final class CricketGameCanvas extends Canvas implements CommandListener, smapps.AdListener{
	/**
	 * Static, so every instance shares one state; it starts at 0, the value of splashState.
	 */
	private static int currentState 	= 0;
	// ------------- state variable ------------

	private int splashState    = 0;
	/**
	 * These per-instance constants are the values compared against currentState and nextState;
	 * splash is 0 and no field holds 8.
	 */
	private int battingState      = 1;
	private int gameOverState  = 2;
	private int adState 	= 3;
	private int levelUpState      = 4;
	private int completeState = 5;
	private int loadingState    = 6;
	private int nextMatchState=7;
	private int matchUpState    = 9;
	/**
	 * Set when a wicket falls so the catch sprite is drawn; onTick clears it after 10 calls.
	 */
	private boolean catcherVisible = false;
	/**
	 * At most one of the three shot flags is true at a time: keys -3, -4 and -2 each set one flag
	 * and clear the other two, and the hit test in paint() reads them.
	 */
	private boolean straightShot = false;
	private boolean leftShot = false;
	private boolean rightShot = false;
	/**
	 * Default touch-button sizes, replaced in paint() by values scaled to the screen whenever
	 * touch input is enabled.
	 */
	private int arrowSize = 14;
	private int stumpWidth = 10;
	private int buttonGap = 5;

	/**
	 * Toggled by key -6 during batting; the pause image is drawn in both states and only the "Game
	 * Paused" label depends on this flag.
	 */
	private boolean paused = false;
	private	UmpireSprite umpire;
	private	CrowdSprite crowd;
	/**
	 * Null whenever no ball is in flight; bowling with key -5 only starts while it is null, and
	 * launchBall swaps it for a struck ball.
	 */
	BallSprite ball;
	private	BowlerSprite bowler;
	private	BattingSprite batter;
	private int innings = 1;
	int wickets;
	private int buttonSize = 40;
	RunnerSprite runner;

	/**
	 * The state entered after the ad screen finishes; advanceState resets it to -1 once it has
	 * been used.
	 */
	private int nextState;
	private HudLayer     hudLayer;
	/**
	 * Filled by GameUtil.random(0,10) on every resetMatch and shown as the opponent's wickets next
	 * to the target.
	 */
	private int oppWickets;
	private int targetScore;
	private CatchSprite catchSprite;

	/**
	 * Indexed both by teamIndex during league matches and by opponentIndex during knockout rounds.
	 */
	private String[] teamNames = {"CSK","MI","KKR","RCB"};
	/**
	 * Counts league wins: advanceState raises it by one per win until it reaches 4, and values 0
	 * to 3 choose both the target score and the team label.
	 */
	private int  teamIndex = 0;
	/**
	 * Knockout round counter; 2 shows as the semi-final, 3 as the final, and reaching 4 finishes
	 * the game.
	 */
	private int roundIndex;
	private Image menuImage;
	private Image backImage;
	private Image nextImage;
	private Image pauseImage;
	private Image keeperImage;
	private Font font ;

	/**
	 * Counts batting frames while runs exceed the target; at 40 the win is committed.
	 */
	private int winTimer;
	/**
	 * The result pop-up timer runs only while resultPending is true; the box appears on tick 10
	 * and everything resets on tick 40.
	 */
	private int resultTimer 	= 0;
	private boolean resultVisible 	= false;
	boolean resultPending 		= false;
	/**
	 * Stays false until the first -5 key press, so that press only arms bowling.
	 */
	private boolean bowlRequested=false;
	private int screenWidth	    = 0;
	private int screenHeight	  = 0;
	private int scoreBarHeight  = 30;
	private String teamLabel;

	private Background  background;
	private Image       splashImage;

	private Image       tryAgainImage;
	private Image       completeImage;
	public static CricketGameCanvas instance;
	private smapps.AdManager overlay;
	private Image 					gameOverImage;
	private Image 					levelUpImage;
	private CircketFever2014 	 midlet;
	private boolean showSplash;
	/**
	 * Shared by the level-up delay and the catcher display, which is why each path resets it to 0
	 * when it reaches 10.
	 */
	private int transitionTimer;
	private SoundPlayer  soundPlayer;
	private Timer tickTimer;
	/**
	 * Vertical centre of the three touch shot buttons; set only in paint() when touch is enabled,
	 * and read by pointerPressed for hit zones.
	 */
	private int 		  batLineY;
	private boolean initPending =true;
	private TextField nameField;
	private int pendingScore 	= 0;

	/**
	 * Values 0 to 3 choose "1 Run", "Four", "Six" or "Out" in the result box; any other value
	 * draws no text.
	 */
	int lastShotResult 			= -1;
	int runs;

	/**
	 * Static, so it is shared across instances; the shot keys set it, and bowling or a ball
	 * leaving play clears it.
	 */
	static boolean ballInPlay;
	/**
	 * Heights of the ad bars above and below the play area, read once from the ad manager in the
	 * constructor.
	 */
	private static int topBarHeight;
	private static int bottomBarHeight;
	private String 	 highScoreText;
	/**
	 * Turns on when teamIndex reaches 3; from then on each win advances roundIndex and draws a new
	 * opponentIndex.
	 */
	private boolean  knockoutMode;
	private int 	 opponentIndex;
	private Command backCommand;


	//===============================================================
	public CricketGameCanvas(CircketFever2014 midlet)
	{
		// Full-screen mode is set first so that getWidth and getHeight read just after it report
		// the whole screen.
		this.setFullScreenMode(true);
		instance = this;

		screenWidth		        = getWidth();
		screenHeight        	= getHeight();


		this.midlet = midlet;
		this.hudLayer = new HudLayer();

		// The ad manager receives this canvas both as the surface to draw on and as the listener
		// for its callbacks.
		overlay = smapps.AdManager
		.getInstance(this.midlet, screenWidth, screenHeight, this,this,CircketFever2014.isRFWP);
		topBarHeight  = overlay.getTopHeight();
		// contentHeight is the height between the two ad bars; for example, a 320-pixel screen
		// with 50-pixel bars leaves 220.
		bottomBarHeight = overlay.getBottomHeight();	  int contentHeight = screenHeight - (topBarHeight + bottomBarHeight);

		// The HUD's bottom-right anchor sits at 96% of the width (230 on a 240-wide screen), 10
		// pixels above the content bottom.
		int px = GameUtil.percent(screenWidth, 96);
		int py = contentHeight - 10;
		hudLayer.setBottomRightPosition(px, py);

		px = GameUtil.percent(screenWidth, 2);
		py = topBarHeight+6;
		hudLayer.setTopLeftPosition(px, py);

		hudLayer.setContent(GameConfig.defaultContent);

		showSplash		= true;
		soundPlayer = new SoundPlayer(midlet);
		// Sound 2 is loaded enabled unless the stored sound setting reads "Off", ignoring case.
		soundPlayer.loadSound(2,"/res/game/hit.wav", !RecordStorage.read(GameAssets.soundKey)
		.equalsIgnoreCase("Off"));
		// On the Asha 501 a soft BACK command replaces the drawn back button; the rest of the
		// class checks the same test before drawing or hit-testing that button.
		if(CircketFever2014.isNokiaAsha501()){
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}

		// Any IOException skips the remaining loads, the timer start and the Background creation,
		// leaving those fields null.
		try {

			menuImage                  = Image.createImage("/res/game/menu.png");
			menuImage           = GameUtil.resizeImage(menuImage, getWidth(), getHeight());

			gameOverImage          = Image.createImage("/res/game/gameover.png");
			// Banner images are scaled to 60% by 20% of the screen; for example, 240x320 gives
			// 144x64.
			gameOverImage               = GameUtil.resizeImage(gameOverImage, screenWidth*60/100, screenHeight*20/100);

			levelUpImage              = Image.createImage("/res/game/levelUp.png");
			levelUpImage                = GameUtil.resizeImage(levelUpImage, screenWidth*60/100, screenHeight*20/100);

			completeImage          = Image.createImage("/res/game/gamecomp.png");
			completeImage           = GameUtil.resizeImage(completeImage, screenWidth*60/100, screenHeight*20/100);

			backImage                   = Image.createImage("/res/menu/back.png");
			// Button images are scaled to 20% by 12%; on 240x320 that is 48x38, and this
			// back-image height also positions the score bar and touch buttons.
			backImage                    = GameUtil.resizeImage(backImage, screenWidth*20/100, screenHeight*12/100);

			splashImage                   = Image.createImage("/res/splash/Splash.png");
			splashImage                    = GameUtil.resizeImage(splashImage, screenWidth, screenHeight);

			tryAgainImage                   = Image.createImage("/res/menu/tryagain.png");
			tryAgainImage                    = GameUtil.resizeImage(tryAgainImage, screenWidth*20/100, screenHeight*12/100);

			nextImage                   = Image.createImage("/res/menu/next.png");
			nextImage                    = GameUtil.resizeImage(nextImage, screenWidth*20/100, screenHeight*12/100);

			pauseImage                   = Image.createImage("/res/menu/pause.png");
			pauseImage                   = GameUtil.resizeImage(pauseImage, screenWidth*20/100, screenHeight*12/100);

			keeperImage							= Image.createImage("/res/game/Keeper/sliper.png");
			keeperImage							=GameUtil.resizeImage(keeperImage, screenWidth*14/100, screenHeight*13/100);

			font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
					Font.SIZE_SMALL);  

			// Starts the 100 ms tick schedule; paint() calls it again in the splash state, but it
			// only builds a timer when none exists.
			startTickTimer();
			background = new Background(screenHeight ,screenWidth);
			background.init(screenWidth, screenHeight);

		} catch (IOException e) {
			e.printStackTrace();
		}		           


		// The sprites are created outside the try, so they exist even when an image failed to
		// load.
		batter=new BattingSprite(screenHeight ,screenWidth);
		umpire=new UmpireSprite(screenWidth, screenHeight);
		crowd=new CrowdSprite(screenWidth, screenHeight);
		bowler=new BowlerSprite(screenWidth, screenHeight);
		runner=new RunnerSprite(screenWidth, screenHeight);
		catchSprite=new CatchSprite(screenWidth, screenHeight);
		// overs and ballsInOver are declared further down, but their initializers run before this
		// constructor body, so they are already zero here.
		resetMatch(innings);
	}

	/**
	 * Clears the batting tally for a new match and draws a fresh oppWickets; it leaves
	 * targetScore, teamIndex and roundIndex alone.
	 */
	private void resetMatch(int inning) {
		oppWickets = GameUtil.random(0,10);
		overs=0;
		ballsInOver=0;
		wickets=0;
		runs=0;
		innings= inning;
		checkInitialized();
	}

	//===============================================================

	// replaces the ball with a struck one heading in the given direction
	private void launchBall(int direction) {
		// Builds the struck ball at the current ball's x and y, so ball must be non-null; paint()
		// passes 0 for left, 1 for straight and 2 for right.
		ball= new BallSprite(screenWidth,screenHeight, ball.x,ball.y, direction, true);
		ball.hit = true;
	}
	private int overs=0;
	/**
	 * Counts up transitionTimer, first for the level-up screen and then for the catcher while
	 * batting; the two do not overlap because each runs in a different state.
	 */
	public final void onTick() {

		if (currentState == levelUpState)
		{
			// The level-up screen shows for 10 calls before the next-match screen. catcherVisible
			// uses this same counter while batting.
			transitionTimer ++;
			if (transitionTimer == 10)
			{
				transitionTimer 	 = 0;
				currentState = nextMatchState;
			}
		}
		if(currentState == battingState){
			if(catcherVisible){
				transitionTimer ++;
				if (transitionTimer == 10)
				{
					transitionTimer 	 = 0;
					catcherVisible=false;
				}
			}
		}
	}

	//===============================================================

	private void resetRound() {
		// Returns to the first league match and clears every per-delivery flag; innings is passed
		// through unchanged to resetMatch.
		opponentIndex=0;
		knockoutMode=false;
		roundIndex=0;
		teamIndex=0;
		resetMatch(innings);
		resultPending = false;
		resultTimer 	= 0;
		resultVisible 	= false;
		ball=null;
		batter.swinging=false;
		catcherVisible=false;
		bowlRequested=false;
	}


	//===============================================================

	private void drawBall(Graphics g){
		// The ball is painted first and then dropped once it leaves the band from 25% of the
		// height down to the bottom; for example, on a 320-pixel screen that band is y 80 to 320.
		if(ball!=null){
			ball.paint(g);
			if(ball.y>=(25*screenHeight)/100 && ball.y<=screenHeight){
				// Leaving sideways inside the band removes the ball without counting a delivery;
				// an over is closed only if six balls had already been counted.
				if(ball.x > screenWidth || ball.x < 0 ){
					ball=null;
					ballInPlay =false;
					if(ballsInOver >=6){
						ballsInOver=0;
						overs++;
					}
				}
			}
			else{
				// Leaving the band counts one delivery. For example, with ballsInOver at 5 this
				// step makes 6, which resets it to 0 and adds one over.
				ball=null;
				ballInPlay =false;
				ballsInOver++;
				if(ballsInOver >=6){
					ballsInOver=0;
					ballInPlay=false;
					overs++;
				}
			}
		}

	}

	//===============================================================
	protected final void paint(Graphics g) {  

		// Sets the midlet's full-ad skip action to 2 on every repaint; commandAction reads this
		// value before acting on BACK.
		System.out.println("value of teamindex"+ballInPlay);     
		CircketFever2014.midlet.fulladSkipAction = 2;

		if (currentState == splashState)
		{
			startTickTimer();

			if (showSplash)
			{
				g.drawImage(GameAssets.backgroundImage,
						screenWidth / 2,
						screenHeight / 2,
						Graphics.HCENTER   |
						Graphics.VCENTER);
				g.setColor(0x3C0F01);
				g.fillRect(0, 0,screenWidth,screenHeight);
				g.setColor(0xFFFFFF);

				g.drawImage(menuImage, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
				g.setClip(0, 0, screenWidth, screenHeight);
				g.drawString("Press any key / touch", screenWidth / 2, screenHeight - overlay.getBottomHeight() - 5,  Graphics.BOTTOM | Graphics.HCENTER);
			}

		} else if(currentState==battingState){



			// Matches 0 to 3 take their target from teamIndex; the round checks are reached only
			// when teamIndex is 4, giving 140 for the semi-final and 150 for the final.
			if(teamIndex==0){
				targetScore=80;
			}
			else if(teamIndex==1){
				targetScore=105;
			}
			else if(teamIndex==2){
				targetScore=120;
			}else if(teamIndex==3){
				targetScore=130;
			}else if(roundIndex==2){
				targetScore=140;
			}else if(roundIndex==3){
				targetScore=150;
			}
			// Banners are turned off while batting; the common tail of paint() still calls
			// paintBanners.
			overlay.setBannerActive(false);
			checkInitialized();
			if (background != null)
			{
				// Drawing order sets the layering: the background first, then catcher, runner,
				// keeper, batter, umpire, crowd and ball, with the bowler drawn last on top.
				g.drawImage(background.images[0],0, 0, 0);
			}

			if(catcherVisible){
				catchSprite.paint(g);
			}
			runner.paint(g);
			g.drawImage(keeperImage, 19*screenWidth/100,14*screenHeight/100, 0);
			batter.paint(g);
			umpire.paint(g);
			crowd.paint(g);
			drawBall(g);
			bowler.paint(g);

			g.setColor(0x00ff);
			// The score bar sits just above a strip the height of the back image; on 320 pixels
			// with a 38-pixel image, it starts at y 252 and is 30 pixels tall.
			g.fillRect(0, screenHeight - backImage.getHeight()-scoreBarHeight, screenWidth, scoreBarHeight);
			g.setColor(0xFFFFFF);
			// Screens narrower than 240 pixels write "O:" instead of "Over:"; otherwise the two
			// branches draw the same thing.
			if (screenWidth < 240)
			{

				if(teamIndex==0){
					teamLabel="CSK";
				}
				else if(teamIndex==1){
					teamLabel="MI";
				}
				else if(teamIndex==2){
					teamLabel="KKR";
				}else if(teamIndex==3){
					teamLabel="RCB";
				}else if(roundIndex==2){
					teamLabel=teamNames[opponentIndex];
				}else if(roundIndex==3){
					teamLabel=teamNames[opponentIndex];
				}

				g.drawString("DD:"+runs+"/" +wickets,2, screenHeight - backImage.getHeight()-15 - font.getHeight() / 2, 0);
				g.drawString("O:"+overs+"."+ballsInOver ,screenWidth/2, screenHeight - backImage.getHeight()-15 - font.getHeight() / 2, Graphics.TOP |Graphics.HCENTER);	
				// If no branch above matches, teamLabel keeps its value from the previous frame.
				g.drawString(teamLabel+ targetScore+"/" +oppWickets, screenWidth - 2, screenHeight - backImage.getHeight()-15- font.getHeight() / 2, Graphics.TOP| Graphics.RIGHT);
			} else {

				if(teamIndex==0){
					teamLabel="CSK";
				}
				else if(teamIndex==1){
					teamLabel="MI";
				}
				else if(teamIndex==2){
					teamLabel="KKR";
				}else if(teamIndex==3){
					teamLabel="RCB";
				}else if(roundIndex==2){
					teamLabel=teamNames[opponentIndex];
				}else if(roundIndex==3){
					teamLabel=teamNames[opponentIndex];
				}
				g.drawString("DD:"+runs+"/" + wickets , 2, screenHeight - backImage.getHeight()-15 - font.getHeight() / 2, 0);
				g.drawString("Over:"+overs+"."+ballsInOver ,screenWidth/2, screenHeight - backImage.getHeight()-15  - font.getHeight() / 2, Graphics.TOP |Graphics.HCENTER);
				g.drawString(teamLabel+ targetScore+"/" +oppWickets, screenWidth- 2, screenHeight - backImage.getHeight()-15 - font.getHeight() / 2, Graphics.TOP| Graphics.RIGHT);
			}

			// A win needs runs strictly above the target and then 40 more batting frames before
			// the ad and level-up are queued.
			if(runs>targetScore){
				winTimer++;
				if(winTimer==40){
					winTimer=0;
					currentState = adState;
					nextState=levelUpState;
				}
			}
			// Checked on every batting frame: the innings ends once overs reaches 5 or wickets passes
			// 10.
			if(wickets>10 || overs>=5){
				currentState = adState;
				nextState=gameOverState;
			}

			if (resultPending)
			{
				
				// The pop-up shows from tick 10 until tick 39; at tick 40 the pending flag, the
				// visible flag and the timer all reset together.
				resultTimer ++;
				if (resultTimer == 10)
				{
					resultVisible = true;
				}

				if (resultTimer == 40)
				{
					resultPending = false;
					resultVisible		  = false;
					resultTimer 		  = 0;
				}
			}

			if (resultVisible)
			{
				g.setColor(0x0000FF);
				// A blue rounded box covers 90% by 50% of the screen, with a green panel inset
				// inside it that holds the text.
				g.fillRoundRect(screenWidth*5/100,
						screenHeight*25/100,
						screenWidth*90/100,
						screenHeight*50/100,
						20,20);
				g.setColor(0x8000);
				g.fillRect(screenWidth*13/100,
						screenHeight*30/100,
						screenWidth*74/100,
						screenHeight*40/100);
				g.setColor(0xFFFFFF);

				if (lastShotResult == 0)
				{

					g.drawString("1 Run !",
							screenWidth/2,
							screenHeight/2,
							Graphics.HCENTER | Graphics.TOP);
				} else if (lastShotResult  == 1)
				{
					g.drawString("Four !",
							screenWidth/2,
							screenHeight/2,
							Graphics.HCENTER | Graphics.TOP); 
				}
				else if(lastShotResult == 2) {

					g.drawString("Six !",
							screenWidth/2,
							screenHeight/2,
							Graphics.HCENTER | Graphics.TOP);
				} else if(lastShotResult == 3) {

					g.drawString("Out !",
							screenWidth/2,
							screenHeight/2,
							Graphics.HCENTER | Graphics.TOP);
				}  
			}




			if(ball!=null){
				// The hit test only runs while the ball is in the band from 32% to 45% of the
				// height and the batter is swinging; on a 320-pixel screen that is y 102 to 144.
				if(ball.y >=(32*screenHeight)/100 && ball.y <=(45*screenHeight)/100 && batter.swinging){
					// A left ball is one below 46% of the width and a right ball one above 55%; a
					// hit needs the matching shot flag, so a wrong direction just lets the ball
					// pass.
					if(ball.x < (screenWidth*46)/100){
						if(leftShot){
							if (GameAssets.soundOn)
							{
								soundPlayer.play(1,soundPlayer.player);
							}
							launchBall(0);
						}

					}else if(ball.x > (screenWidth*55)/100 ){
						if(rightShot){
							if (GameAssets.soundOn)
							{
								soundPlayer.play(1,soundPlayer.player);
							}
							launchBall(2);
						}
					} if(ball.x > (screenWidth*46)/100 && ball.x < (screenWidth*55)/100){
						if(straightShot){
							if (GameAssets.soundOn)
							{
								soundPlayer.play(1,soundPlayer.player);

							}
							launchBall(1);
						}
					}

					// The swing is spent once the ball reaches this band, whether or not it was
					// hit.
					batter.swinging=false;
				}
				// A ball inside the stump column (48% to 54% of the width) and above 32% of the
				// height, with no swing under way, counts as a wicket: the ball is removed and the
				// catcher is shown.
				if(ball.x > (screenWidth*48)/100 && ball.x < (screenWidth*54)/100 &&ball.y<(32*screenHeight)/100 && !batter.swinging){
					wickets++;
					catcherVisible=true;
					ball=null;
					ballInPlay=false;
					if (GameAssets.soundOn)
					{
						soundPlayer.play(1,soundPlayer.player);
					}

				}
			}

			if (GameAssets.touchEnabled)
			{
				// Touch geometry scales with the screen. On 240x320 with a 38-pixel back image:
				// button 40, arrow 14, stump 9, batLineY 320-38-30-20-5 = 227, and the icon inset
				// x = (40-23)/2 = 8.
				buttonSize = (17 * screenWidth) / 100;
				arrowSize = (6 * screenWidth) / 100;
				stumpWidth = (3 * screenHeight) / 100;
				batLineY = screenHeight - backImage.getHeight() - scoreBarHeight - (buttonSize / 2) - buttonGap;

				int x = (buttonSize - (arrowSize + stumpWidth)) / 2;

				g.setColor(0x0000FF);

				// The left, centre and right circles line up on batLineY; the fourth circle, top
				// right below the top ad bar, is the BALL button.
				g.fillArc(0, batLineY - (buttonSize / 2), buttonSize, buttonSize, 0, 360);
				g.fillArc((screenWidth / 2) - (buttonSize / 2), batLineY - (buttonSize / 2), buttonSize, buttonSize, 0, 360);
				g.fillArc(screenWidth - buttonSize, batLineY - (buttonSize / 2), buttonSize, buttonSize, 0, 360);
				g.fillArc(screenWidth - buttonSize, overlay.getTopHeight() + 5, buttonSize, buttonSize, 0, 360);

				g.setColor(0xFFFFFF);
				// The side triangles point outward and the centre one points down, each with a
				// small square drawn next to it.
				g.fillTriangle(x, batLineY, x + arrowSize, batLineY + arrowSize, x + arrowSize, batLineY - arrowSize);
				g.fillTriangle((screenWidth / 2),
						(batLineY - (buttonSize / 2) + x + stumpWidth + arrowSize),
						(screenWidth / 2) - arrowSize, batLineY - (buttonSize / 2) + x + stumpWidth,
						(screenWidth / 2) + arrowSize, batLineY - (buttonSize / 2) + x + stumpWidth);
				g.fillTriangle(screenWidth - x , batLineY, (screenWidth - (x + arrowSize)) , batLineY + arrowSize, (screenWidth - (x + arrowSize)) , batLineY - arrowSize);

				g.fillRect(x + arrowSize, batLineY - (stumpWidth / 2), stumpWidth, stumpWidth);
				g.fillRect((screenWidth / 2) - stumpWidth / 2, batLineY - (buttonSize / 2) + x, stumpWidth, stumpWidth);
				g.fillRect(screenWidth - (x + stumpWidth + arrowSize), batLineY - (stumpWidth / 2), stumpWidth, stumpWidth);

				g.drawString("BALL",screenWidth - (buttonSize / 2),(overlay.getTopHeight() + 5) + ((buttonSize / 2) - (font.getHeight() / 2)),  Graphics.TOP | Graphics.HCENTER);
			}

			// The pause image is drawn either way; pausing only adds the label over the middle of
			// the screen.
			if ( ! CircketFever2014.isNokiaAsha501()){
				if(paused==false){
					g.drawImage(pauseImage, 0,screenHeight, Graphics.LEFT | Graphics.BOTTOM);
				}else{

					g.drawImage(pauseImage, 0,screenHeight, Graphics.LEFT | Graphics.BOTTOM);
					g.setColor(0x0000);
					g.fillRect(screenWidth /2  - screenWidth/4,  screenHeight / 2, screenWidth / 2, 25);
					g.setColor(0xFFFFFF);
					g.drawString("Game Paused",
							screenWidth / 2,
							screenHeight / 2 + 5,
							Graphics.TOP   |
							Graphics.HCENTER);
				}
			}

		}else if(currentState == nextMatchState){

			g.drawImage(splashImage, screenWidth/2, screenHeight/2,
					Graphics.HCENTER  | Graphics.VCENTER);
			g.drawImage(GameAssets.backgroundImage  , screenWidth/2,
					screenHeight/2,
					Graphics.HCENTER  | Graphics.VCENTER);

			overlay.setFullAdActive(false);
			overlay.paintBanners(g, 0, 0);
			if ( ! CircketFever2014.isNokiaAsha501()){

				g.drawImage(backImage, screenWidth, screenHeight,
						Graphics.RIGHT   |
						Graphics.BOTTOM );
			}

			g.drawImage(nextImage, 0,screenHeight, Graphics.LEFT | Graphics.BOTTOM);
			hudLayer.setContent(GameConfig.contents[0]);
			g.setColor(0xF6FF00);
			hudLayer.paint(g);
			g.drawString("Your Next Match ",getWidth()/2-40,getHeight()/3, 0);
			// The knockout lines are drawn only when teamIndex is 4; below that, the league line
			// at 606 is drawn at the same position.
			if(roundIndex==2){
				g.drawString("SemiFinal match",getWidth()/2-40,getHeight()/3+20 , 0);
				g.drawString("DD Vs " +teamNames[opponentIndex],getWidth()/2-20, getHeight()/2, 0);
			}
			else if(roundIndex==3){
				g.drawString("Final match",getWidth()/2-40,getHeight()/3+20 , 0);
				g.drawString("DD Vs " +teamNames[opponentIndex],getWidth()/2-20, getHeight()/2, 0);
			}
			if(teamIndex<4){
				g.drawString("DD Vs " +teamNames[teamIndex],getWidth()/2-20, getHeight()/2, 0);
			}

		}
		else if (currentState == adState)
		{
			// The ad state only shows a full-screen ad. When paintFullAd returns false,
			// advanceState moves on to whatever nextState was set before entering this state.
			overlay.setFullAdActive(true);
			if (overlay.paintFullAd(g) == false)
			{
				// Uses the ad manager's static result code; advanceState either passes it to the
				// ad controller or moves on to nextState.
				advanceState(smapps.AdManager.resultCode);				
			}

		} else if (currentState == gameOverState)
		{
			g.drawImage(splashImage,
					screenWidth/2,
					screenHeight/2,
					Graphics.HCENTER   |
					Graphics.VCENTER);

			g.drawImage(GameAssets.backgroundImage,
					screenWidth/2,
					screenHeight/2,
					Graphics.HCENTER   |
					Graphics.VCENTER);


			g.drawImage(gameOverImage,
					screenWidth/2, screenHeight / 2,
					Graphics.HCENTER   |
					Graphics.VCENTER);

			g.drawImage(tryAgainImage, 0,screenHeight, Graphics.LEFT | Graphics.BOTTOM);
			g.setColor(0xFFFFFF);

		}else if(currentState == levelUpState)	{
			g.drawImage(splashImage,
					screenWidth/2,
					screenHeight/2,
					Graphics.HCENTER   |
					Graphics.VCENTER);
			g.drawImage(GameAssets.backgroundImage,
					screenWidth/2,
					screenHeight/2,
					Graphics.HCENTER   |
					Graphics.VCENTER);

			g.drawImage(levelUpImage,
					screenWidth/2, screenHeight / 2,
					Graphics.HCENTER   |
					Graphics.VCENTER);

		} else if (currentState == completeState)
		{
			g.drawImage(splashImage,
					screenWidth/2,
					screenHeight/2,
					Graphics.HCENTER   |
					Graphics.VCENTER);

			g.drawImage(GameAssets.backgroundImage,
					screenWidth/2,
					screenHeight/2,
					Graphics.HCENTER   |
					Graphics.VCENTER);
			g.drawImage(completeImage,
					screenWidth/2, screenHeight / 2,
					Graphics.HCENTER   |
					Graphics.VCENTER);
		} else if (currentState == loadingState)	{


			g.drawImage(GameAssets.backgroundImage,
					screenWidth/2,
					screenHeight/2,
					Graphics.HCENTER   |
					Graphics.VCENTER);

		}else if (currentState == matchUpState){

			g.drawImage(GameAssets.backgroundImage,
					screenWidth/2,
					screenHeight/2,
					Graphics.HCENTER   |
					Graphics.VCENTER);

			g.setColor(0xFFFFFF);
			hudLayer.paint(g);
			g.setClip(0,0,screenWidth ,screenHeight);
			g.drawString("DD Vs " +teamNames[teamIndex],getWidth()/2-20, getHeight()/2, 0);


		}

		// Every state except the ad gets the banners and, off the Asha 501, the back button drawn
		// over it.
		if(currentState!= adState ) {

			overlay.paintBanners(g, 0,0);
			overlay.setFullAdActive(false);

			if (!CircketFever2014.isNokiaAsha501())
			{
				g.drawImage(backImage, screenWidth, screenHeight,
						Graphics.RIGHT   |
						Graphics.BOTTOM );
			}			
		}

	}
	//===============================================================

	public final void commandAction(final Command c, final Displayable d)
	{
		// Saves pendingScore under the typed name, using "***" when the name is empty, then
		// refreshes and returns to the main canvas.
		if (c==null)
		{
			String name = nameField.getString();
			if (name.length() == 0)
			{
				name = "***"; 
			}
			System.out.println("name "+name);
			NameEntryScreen 	nes = new NameEntryScreen(CircketFever2014.midlet.mainCanvas);
			nes.save(pendingScore, name, name);
			CircketFever2014.midlet.mainCanvas.refresh();
			CircketFever2014.display.setCurrent(this);
			nameField = null;
			CircketFever2014.midlet.callMainCanvas();
		} else if (c==null)
		{
			CircketFever2014.display.setCurrent(this);
			nameField = null;
			CircketFever2014.midlet.callMainCanvas();
		}else if (c == backCommand){
			// BACK acts only when the full-ad skip action is 2, the value paint() sets on every
			// frame, and it then behaves like key -7.
			if (CircketFever2014.midlet.fulladSkipAction == 2)
			{
				keyPressed(-7);
			}
		}
	}


	//===============================================================

	private void checkInitialized()
	{
		// The check runs only while initPending is set and the ad controller's first timestamp is
		// positive.
		if (initPending && GameAssets.adController.timestamps[0] > 0)
		{
			long systemTime = 0;

			if (systemTime > GameAssets.adController.timestamps[0])
			{
				initPending = false;
			}
		}
	}

	/**
	 * Counts deliveries in the current over; drawBall rolls it back to 0 at 6 and adds one over.
	 */
	private int ballsInOver=0;
	//===============================================================

	protected final void keyPressed(int keyCode) {

		// One key moves splash to the match-up screen and the next starts batting. Because the batting
		// check comes later, that second key is also handled as a game key.
		if (currentState == splashState) {
			if (showSplash) {
				currentState = matchUpState;
				showSplash = false;
			}
		} else if (currentState == matchUpState) {
			currentState = battingState;

		}
		// Keys -1 and -2 move the ad selection to the top or the bottom, -5 keeps it, and any
		// other key clears it.
		if (keyCode == -1) {
			overlay.setSelection(true, false);
		} else if (keyCode == -2) {
			overlay.setSelection(false, true);
		} else if (keyCode != -5) {
			overlay.setSelection(false, false);
		}

		// Any key on the next-match screen starts batting; because this comes before the batting
		// block, the same key is then handled as a game key.
		if(currentState == nextMatchState) {

			currentState = battingState;
		}

		// Game keys are ignored while the result pop-up is showing; every other key in batting is
		// also passed to the batter.
		if (currentState ==battingState && !resultVisible){

			batter.handleKey(keyCode);
			if(keyCode == -3){
				straightShot = false;
				rightShot = false;
				leftShot = true;
				ballInPlay=true;
			}else  if(keyCode == -4){
				straightShot = false;
				leftShot = false;
				rightShot = true;
				ballInPlay=true;
			}else if(keyCode == -2){
				leftShot = false;
				rightShot = false;            	
				straightShot = true;
				ballInPlay=true;     	
			}else if(keyCode == -5){
				// the first press only arms bowling; later presses bowl when no ball is in flight
				if(bowlRequested && ball==null){
					bowler.bowling=true;
					ballInPlay=false;
				}
				if(!bowlRequested){
					bowlRequested = true;
				}
			}
		}

		// Back (-7) from batting or from a finished game resets the round and routes through the
		// ad back to batting; from the splash it returns to the main canvas.
		if (keyCode == (-7))
		{
			overlay.setSelection(false, false);
			if (currentState == battingState)
			{

				resetRound();
				currentState = adState;
				nextState=battingState;

			}  else if (currentState == gameOverState || currentState ==completeState)	{
				pendingScore = 0;
				resetRound();
				currentState = adState;
				nextState=battingState;

			}else if (currentState  ==splashState)	{

				CircketFever2014.midlet.callMainCanvas();

			}
		}
		else if (keyCode == (-6))
		{
			if (currentState == battingState)
			{
				if (paused)
				{
					paused = false;
					startTickTimer();
				}
				else
				{
					paused = true;
					System.out.println("call logo");

					// Pausing stops the tick timer; resuming builds a new one, since
					// startTickTimer only creates a timer when none exists.
					if (tickTimer != null)
					{
						tickTimer.cancel();
						tickTimer = null;
					}


				}				
			}else if(currentState==gameOverState){
				resetRound();
				currentState = battingState;
			}else if(currentState==nextMatchState){
				currentState = battingState;
			}

		}

		// The ad manager gets every key after the game has handled it.
		overlay.keyPressed(keyCode);

		repaint();

	}

	protected final void keyReleased(int keyCode){}

	//===============================================================

	protected final void pointerPressed(int x, int y)
	{
		// On the splash, the bottom-right back-image area acts as back; any other touch opens the
		// match-up screen.
		if (currentState == splashState) {
			if (!CircketFever2014.isNokiaAsha501()) {
				if (y > screenHeight - backImage.getHeight() && y < screenHeight) {
					if (x > screenWidth - backImage.getWidth() && x < screenWidth) {
						keyPressed(-7);
						return;
					}
				}
			}
			if (showSplash) {
				currentState = matchUpState;
				showSplash = false;
			}
		} else if (currentState == matchUpState) {
			// As with keys, the touch that leaves match-up also reaches the batting block below in
			// the same call.
			currentState = battingState;
		}

		if (!CircketFever2014.isNokiaAsha501()) {
			// On the end screens the bottom-right corner sends back (-7) and the bottom-left
			// corner sends -6, which restarts from game over or starts the next match.
			if ((currentState == gameOverState ||
					currentState == completeState || 
					currentState == nextMatchState) 
						&& y > screenHeight - backImage.getHeight() && y < screenHeight) {

				if (x > screenWidth - backImage.getWidth() && x < screenWidth) {
					keyPressed(-7);
					return;
				}

				if (x > 0 && x < backImage.getWidth()) {
					keyPressed(-6);
					return;
				}
			}
		}

		if (currentState == battingState)
		{
			// up key
			if (y > 0 && y < overlay.getTopHeight())
			{
				if (x > 0 && x < (screenWidth - backImage.getWidth()))
				{
					overlay.setSelection(true, false);
				}				
			} else if (y > screenHeight - overlay.getBottomHeight() && y < screenHeight)
			{
				if (x > 0 && x <  (screenWidth - backImage.getWidth()))
				{
					overlay.setSelection(false, true);				
				}				
			}
			else  
			{
				overlay.setSelection(false, false);				
			}

			// The shot-button band runs from batLineY - buttonSize to batLineY + buttonSize/2;
			// with batLineY 227 and button 40, that is y 187 to 247. The left, centre and right
			// thirds send -3, -2 and -4.
			if (y > (batLineY - buttonSize) && y < batLineY + buttonSize / 2) {
				if (x > 0 && x < buttonSize) {  
					keyPressed(-3);
				} else if (x > (screenWidth / 2) - (buttonSize / 2) && x < (screenWidth / 2) + (buttonSize / 2)) {
					keyPressed(-2);
				} else if (x > screenWidth - buttonSize) {  
					keyPressed(-4);

				}
			}

			// The BALL circle's box, buttonSize tall below the top bar plus 5, sends -5 when
			// touched on its right edge.
			if (y > (overlay.getTopHeight() + 5) && y < (overlay.getTopHeight() + 5) + buttonSize) {
				if (x > screenWidth - buttonSize) {
					keyPressed(-5);

				}
			}

			if (!CircketFever2014.isNokiaAsha501()){
				if (y > screenHeight - backImage.getHeight() && y < screenHeight) {
					if (x > screenWidth - backImage.getWidth() && x < screenWidth) {
						keyPressed(-7);
						return;
					}else if (x > 0 && x < pauseImage.getWidth()) {
						keyPressed(-6);
						return;
					}
				}
			}
		}

		// The ad manager sees every touch, including ones already turned into key presses, which
		// repaint on their own too.
		overlay.pointerPressed(x, y);

		repaint();

	}

	protected final void pointerReleased(int x, int y){}


	private void startTickTimer()
	{
		if (tickTimer == null)
		{
			tickTimer = new Timer();
			// Starts immediately and repeats every 100 ms; it keeps running until the pause branch
			// cancels it.
			tickTimer.schedule(new TickTask(this), 0l, 100l);
		}
	}

	public final void requestRepaint()
	{
		repaint();		
	}

	private String loadHighScore()
	{
		highScoreText = RecordStorage.read("highScore");
		return highScoreText;		
	}

	/**
	 * Called once the full ad is done; skip action 1 hands the ad result to the controller and
	 * leaves both states untouched.
	 */
	public final void advanceState(final int adResult)
	{
		if (CircketFever2014.midlet.fulladSkipAction == 1)
		{
			GameAssets.adController.handleResult(adResult);
			return;
		}
		if(nextState==battingState){
			CircketFever2014.midlet.callMainCanvas();
			currentState = battingState;
		}
		else if(nextState==levelUpState){

			currentState = levelUpState;
			// resetMatch clears the score and overs but leaves targetScore alone; the batting branch
			// of paint() sets it again from teamIndex.
			resetMatch(innings);

			// League wins run teamIndex from 0 to 4. The win that raises it to 3 turns on knockout
			// mode, so round 1 starts then; the next two wins make rounds 2 and 3, and the win
			// after the final reaches 4 and goes to the complete screen.
			if(teamIndex<4){
				teamIndex++;
				if(teamIndex==3){
					knockoutMode=true;
				}
			}
			if(knockoutMode){

				roundIndex+=1;
				opponentIndex=GameUtil.random(0, 4);
				if(roundIndex==4){
					currentState = completeState;
					roundIndex=0;
				}
			}
		}
		else if(nextState==gameOverState){

			// score is fixed at 0 here, so the stored high score is written only when it is empty
			// or below zero.
			int score= 0;
			String st = loadHighScore();

			if (st.length() > 0)
			{
				int hs = Integer.parseInt(st);
				if (hs < score)
				{
					RecordStorage.write("highScore", "" + score);
				}
			} else {

				RecordStorage.write("highScore", "" + score);
			}
			Integer.parseInt(loadHighScore());
			currentState = gameOverState;
		}
		// Clearing nextState means a later call without a new target matches none of the branches
		// above.
		nextState=-1;
		repaint();
	}
}
