/*
 * Static hub holding the screens, the panels, the loaded resources, the loading screen and the
 * activity. The code needs this startup order: init creates the GameResources, startLoader creates
 * and draws the loader, and loadResources fills resources and advances the loader. initGame then
 * builds the pools, levels and screens and stores the activity. openActivity, getTexture,
 * saveBestScore, openHighScore, openMarket and showGameBox all read that stored activity.
 * releaseResources drops the loader, and clearReferences nulls most of the statics.
 */
package com.solbelor.newslash.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;

import com.solbelor.common.MarketConfig;
import com.solbelor.gamebox.GameBox;
import com.solbelor.gamebox.HandlerProvider;
import com.solbelor.gamebox.HighScore;
import com.solbelor.glengine3d.core.scene.OverlayScene;
import com.solbelor.glengine3d.core.scene.SceneManager;
import com.solbelor.glengine3d.gl.texture.Texture;
import com.solbelor.glengine3d.gl.texture.TextureManager;
import com.solbelor.glengine3d.sound.SoundManager;
import com.solbelor.glengine3d.text.font.FontManager;
import com.solbelor.newslash.NewSlashActivity;
import com.solbelor.newslash.R;
import com.solbelor.newslash.achievement.Achievement;
import com.solbelor.newslash.achievement.AchievementManager;
import com.solbelor.newslash.game.LevelManager;
import com.solbelor.newslash.pool.HugeBubblePool;
import com.solbelor.newslash.pool.KhepriPairPool;
import com.solbelor.newslash.pool.KhepriPool;
import com.solbelor.newslash.pool.BigBubblePool;
import com.solbelor.newslash.pool.PolygonPool;
import com.solbelor.newslash.pool.PolygonSpritePool;
import com.solbelor.newslash.pool.Pools;
import com.solbelor.newslash.resource.GameResources;

public final class GameContext {

	/**
	 * Set only by initGame and read by click handlers across the package; each screen is null
	 * before initGame and after clearReferences.
	 */
	public static StageScreen	stageScreen;
	public static StartScreen	startScreen;
	public static EndScreen		resultScreen;
	public static PausePanel	pauseScreen;
	static AchievementPanel		achievementPanel;

	/**
	 * Created by init, filled by loadResources and nulled by clearReferences; screen constructors
	 * such as PausePanel read regions from it.
	 */
	public static GameResources		resources;
	/**
	 * Non-null only between startLoader and releaseResources; loadResources calls advance on it.
	 */
	public static LoadingScreen	loader;

	/**
	 * Must run before loadResources, which writes into this GameResources instance.
	 */
	public static void init() {
		resources = new GameResources();
	}

	/**
	 * Saves the level's best score through LevelManager. activity must already be set by
	 * initGame.
	 */
	public static void saveBestScore(int levelIndex) {
		LevelManager.saveBestScore(activity, levelIndex);
	}

	/**
	 * Needs init (for resources) and startLoader (for loader) first.
	 */
	public static void loadResources(Context context) {
		final Resources res = context.getResources();

		// Each texture load is followed by one loader.advance, so the bar moves per texture. In
		// total advance runs 23 times: 5 + 4 + 4 + 3, then 1 for the three stage models, 1 for the
		// timer, 3 for the panels, 1 for the pause paper and 1 final.
		final Texture tex1 = TextureManager.getInstance().loadResource(res, R.drawable.tex1);
		loader.advance();
		final Texture tex2 = TextureManager.getInstance().loadResource(res, R.drawable.tex2);
		loader.advance();
		final Texture tex3 = TextureManager.getInstance().loadResource(res, R.drawable.tex3);
		loader.advance();
		final Texture tex4 = TextureManager.getInstance().loadResource(res, R.drawable.tex4);
		loader.advance();
		final Texture tex5 = TextureManager.getInstance().loadResource(res, R.drawable.tex5);
		loader.advance();

		// The atlas names and textures are passed in matching order, name i beside texture i, so
		// any added atlas must go at the same index in both arrays.
		final String[] uiAtlasNames = { "tex1.json", "tex2.json", "tex3.json", "tex4.json", "tex5.json" };
		final Texture[] uiTextures = { tex1, tex2, tex3, tex4, tex5 };

		resources.uiRegions = TextureManager.getInstance().loadAtlas(context, uiAtlasNames, uiTextures);

		final Texture btn0 = TextureManager.getInstance().loadResource(res, R.drawable.btn0);
		loader.advance();
		final Texture btn1 = TextureManager.getInstance().loadResource(res, R.drawable.btn1);
		loader.advance();
		final Texture btn2 = TextureManager.getInstance().loadResource(res, R.drawable.btn2);
		loader.advance();
		final Texture btn3 = TextureManager.getInstance().loadResource(res, R.drawable.btn3);
		loader.advance();

		final String[] stageButtonAtlasNames = { "btn0.json", "btn1.json", "btn2.json", "btn3.json" };
		final Texture[] stageButtonTextures = { btn0, btn1, btn2, btn3 };

		// The stage button atlases load in two groups of four, each built the same way as the UI
		// atlas.
		resources.stageButtonRegions = TextureManager.getInstance().loadAtlas(context, stageButtonAtlasNames, stageButtonTextures);

		final Texture btn4 = TextureManager.getInstance().loadResource(res, R.drawable.btn4);
		loader.advance();
		final Texture btn5 = TextureManager.getInstance().loadResource(res, R.drawable.btn5);
		loader.advance();
		final Texture btn6 = TextureManager.getInstance().loadResource(res, R.drawable.btn6);
		loader.advance();
		final Texture btn7 = TextureManager.getInstance().loadResource(res, R.drawable.btn7);
		loader.advance();

		final String[] lateStageButtonAtlasNames = { "btn4.json", "btn5.json", "btn6.json", "btn7.json" };
		final Texture[] lateStageButtonTextures = { btn4, btn5, btn6, btn7 };

		resources.lateStageButtonRegions = TextureManager.getInstance().loadAtlas(context, lateStageButtonAtlasNames, lateStageButtonTextures);

		resources.startBackground = TextureManager.getInstance().loadResource(res, R.drawable.menu_bg_first);
		loader.advance();
		resources.menuBackground = TextureManager.getInstance().loadResource(res, R.drawable.menu_bg_second);
		loader.advance();
		resources.stageBackground = TextureManager.getInstance().loadResource(res, R.drawable.menu_bg_third);
		loader.advance();
		// These three stage textures share a single advance, so together they count as one loader
		// step.
		resources.firstStageModel = TextureManager.getInstance().loadResource(res, R.drawable.game_bg_first);
		resources.secondStageModel = TextureManager.getInstance().loadResource(res, R.drawable.game_bg_second);
		resources.thirdStageModel = TextureManager.getInstance().loadResource(res, R.drawable.game_bg_third);
		loader.advance();
		resources.timerTexture = TextureManager.getInstance().loadResource(res, R.drawable.code_light);
		loader.advance();
		resources.timedResultPanel = TextureManager.getInstance().loadResource(res, R.drawable.end_paper);
		loader.advance();
		resources.resultPanel = TextureManager.getInstance().loadResource(res, R.drawable.end_paper_kh);
		loader.advance();
		resources.failurePanel = TextureManager.getInstance().loadResource(res, R.drawable.end_paper_hd);
		loader.advance();
		resources.pausePaper = TextureManager.getInstance().loadResource(res, R.drawable.pause_paper);
		loader.advance();

		// The font is created from this paint, so the typeface, the size of 40 and the white
		// colour must all be set before createFont.
		resources.paint = new Paint();
		final Typeface tf = Typeface.createFromAsset(context.getAssets(), "a.ttf");
		resources.paint.setTypeface(tf);
		resources.paint.setTextSize(40);
		resources.paint.setColor(Color.WHITE);
		resources.font = FontManager.getInstance().createFont(resources.paint);
		// Glyphs for the ten digits and "%" are built up front instead of on first use.
		resources.font.preload("0123456789%");

		resources.music = SoundManager.getInstance().createMusic(context);

		resources.clickSound = SoundManager.getInstance().loadEffect(context, R.raw.click);
		resources.cutSound = SoundManager.getInstance().loadEffect(context, R.raw.slash);
		resources.missSound = SoundManager.getInstance().loadEffect(context, R.raw.slash_fail);
		resources.lostSound = SoundManager.getInstance().loadEffect(context, R.raw.lost);
		resources.steelSound = SoundManager.getInstance().loadEffect(context, R.raw.steel);

		resources.spawnSound = SoundManager.getInstance().loadEffect(context, R.raw.tools_creat);

		resources.sfxStart = SoundManager.getInstance().loadEffect(context, R.raw.paper_open);

		resources.sfxWarn = SoundManager.getInstance().loadEffect(context, R.raw.warning);
		resources.breakSound = SoundManager.getInstance().loadEffect(context, R.raw.press);
		resources.eyeSplitSound = SoundManager.getInstance().loadEffect(context, R.raw.protecte);
		resources.sfxSplit = SoundManager.getInstance().loadEffect(context, R.raw.khepri_change);
		resources.shieldSound = SoundManager.getInstance().loadEffect(context, R.raw.khepri_protected);
		resources.truthSplitSound = SoundManager.getInstance().loadEffect(context, R.raw.khepri_slow);

		resources.khepriSound = SoundManager.getInstance().loadEffect(context, R.raw.khepri_die);

		// One last step covers the whole font, music and sound-effect block.
		loader.advance();

		// AchievementManager starts only after every texture, font and sound is loaded.
		AchievementManager.init(context);

	}

	public static void initGame(NewSlashActivity activity) {
		// The "2d" scene must already be registered with SceneManager; every screen built below is
		// attached to it.
		final OverlayScene overlay = (OverlayScene) SceneManager.getInstance().getScene("2d");

		// The pools are created before the levels and screens, so anything those constructors
		// build can use them.
		Pools.polygonPool = new PolygonPool();
		Pools.polygonSpritePool = new PolygonSpritePool();
		Pools.bigBubblePool = new BigBubblePool();
		Pools.hugeBubblePool = new HugeBubblePool();
		Pools.khepriPool = new KhepriPool();
		Pools.khepriPairPool = new KhepriPairPool();

		LevelManager.initLevels(activity);

		// Screen constructors read GameContext.resources, so loadResources must have finished
		// before initGame.
		startScreen = new StartScreen(overlay);
		stageScreen = new StageScreen(overlay);

		resultScreen = new EndScreen(overlay);
		pauseScreen = new PausePanel(overlay);
		achievementPanel = new AchievementPanel();

		// The listener is registered only after achievementPanel exists, so showAchievement has a
		// panel to use.
		AchievementManager.setListener(new UnlockListener());

		resources.music.play();

		// The activity is stored last, so saveBestScore, openActivity, getTexture and the other
		// activity users only work after initGame returns; LevelManager.initLevels receives the
		// activity directly instead.
		GameContext.activity = activity;
	}

	/**
	 * Throws NullPointerException if called before initGame, because achievementPanel is still
	 * null.
	 */
	static void showAchievement(Achievement achievement) {
		achievementPanel.show(achievement);
	}

	static NewSlashActivity activity;

	public static void openActivity(Class c) {
		// Builds an explicit intent for class c from the stored activity.
		final Intent intent = new Intent(activity, c);
		activity.startActivity(intent);
	}

	public static Texture getTexture(int id) {
		// Loads the texture through TextureManager using the stored activity's resources, so
		// initGame must have run.
		return TextureManager.getInstance().loadResource(activity.getResources(), id);
	}

	public static void startLoader() {
		loader = new LoadingScreen();
		// The loader draws at once so the loading screen is visible before loadResources starts
		// advancing it.
		loader.draw();
	}

	/**
	 * Disposes the loader and unloads the loading bar from resources; loadResources must not run
	 * again until startLoader makes a new loader.
	 */
	public static void releaseResources() {
		loader.dispose();
		resources.unloadLoadingBar();
		loader = null;
	}

	public static void openHighScore() {
		final Intent i = new Intent(activity, HighScore.class);
		// HighScore receives this app's package name under the "package_name" extra.
		i.putExtra("package_name", activity.getPackageName());
		activity.startActivity(i);
	}

	public static void openMarket() {
		// MarketConfig.androidMarket chooses between a market search URI and a web page;
		// ACTION_VIEW lets the system choose the app that opens it.
		final Uri uri = MarketConfig.androidMarket ? Uri
				.parse("market://search?q=pub:\"Example Games Inc.\"") : Uri
				.parse("http://www.games.example/product.html");
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}

	/**
	 * Created once when the class loads and passed to every GameBox; its Handler is a RankHandler.
	 */
	private static HandlerProvider gameBoxListener = new HandlerHolder();

	public static void showGameBox() {
		// The total score comes from LevelManager across all levels.
		new GameBox(gameBoxListener).show(activity, LevelManager.getTotalScore());
	}

	/**
	 * After this, any method that reads activity or resources throws NullPointerException until
	 * init and initGame run again.
	 */
	public static void clearReferences() {
		stageScreen = null;
		startScreen = null;
		resultScreen = null;
		resources = null;
		pauseScreen = null;

		activity = null;
		gameBoxListener = null;
	}

}
