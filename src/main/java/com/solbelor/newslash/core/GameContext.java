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
import com.solbelor.newslash.resource.Resources2;

/**
 * Static registry of screens, loaded resources and the current activity. init, loadResources and
 * initGame fill it, and clearReferences empties most of it.
 */
public final class GameContext {

	public static ResultScene	menuScreen;
	public static StartScreen	gameScreen;
	public static EndScreen		resultScreen;
	public static PausePanel	pauseScreen;
	static AchievementPanel		achievementPanel;

	public static Resources2		resources;
	public static LoadingScreen	loader;

	/**
	 * Must run before loadResources, which writes into this Resources2 instance.
	 */
	public static void init() {
		resources = new Resources2();
	}

	/**
	 * Only saves score as the best score through LevelManager. activity must already be set by
	 * initGame.
	 */
	public static void showToast(int score) {
		LevelManager.saveBestScore(activity, score);
	}

	/**
	 * Needs init (for resources) and startLoader (for loader) first. The local Resources hides the
	 * static field, so resources2 stands for the static one.
	 */
	public static void loadResources(Context context) {
		final Resources2 resources2 = resources;
		final Resources resources = context.getResources();

		// Each texture load is followed by loader.advance(). There are 23 advance calls in all,
		// including the final one.
		Texture tex1 = TextureManager.getInstance().loadResource(resources, R.drawable.tex1); // Use
		// TextureManager
		// resource
		loader.advance();
		final Texture tex2 = TextureManager.getInstance().loadResource(resources, R.drawable.tex2); // Use
		// TextureManager
		// resource
		loader.advance();
		final Texture tex3 = TextureManager.getInstance().loadResource(resources, R.drawable.tex3); // Use
		// TextureManager
		// resource
		loader.advance();
		final Texture tex4 = TextureManager.getInstance().loadResource(resources, R.drawable.tex4); // Use
		// TextureManager
		// resource
		loader.advance();
		final Texture tex5 = TextureManager.getInstance().loadResource(resources, R.drawable.tex5); // Use
		// TextureManager
		// resource
		loader.advance();

		// Names and textures pair by index: tex1.json describes tex1, and so on. Both arrays must
		// keep the same order and length.
		final String[] jsonNames2 = { "tex1.json", "tex2.json", "tex3.json", "tex4.json", "tex5.json" };
		final Texture[] texs2 = { tex1, tex2, tex3, tex4, tex5 };

		resources2.sprites = TextureManager.getInstance().loadAtlas(context, jsonNames2, texs2);

		// tex1 is reused for the next group, once the first atlas has been built from it.
		tex1 = TextureManager.getInstance().loadResource(resources, R.drawable.btn0); // Use
																			// TextureManager
																			// resource
		loader.advance();
		final Texture tex6 = TextureManager.getInstance().loadResource(resources, R.drawable.btn1); // Use
																			// TextureManager
																			// resource
		loader.advance();
		final Texture tex7 = TextureManager.getInstance().loadResource(resources, R.drawable.btn2); // Use
																			// TextureManager
																			// resource
		loader.advance();
		final Texture tex8 = TextureManager.getInstance().loadResource(resources, R.drawable.btn3); // Use
																			// TextureManager
																			// resource
		loader.advance();

		// btn0.json pairs with the btn0 texture now held in tex1.
		final String[] jsonNames3 = { "btn0.json", "btn1.json", "btn2.json", "btn3.json" };
		final Texture[] texs3 = { tex1, tex6, tex7, tex8 };

		resources2.animations = TextureManager.getInstance().loadAtlas(context, jsonNames3, texs3);

		tex1 = TextureManager.getInstance().loadResource(resources, R.drawable.btn4); // Use
																			// TextureManager
																			// resource
		loader.advance();
		final Texture tex9 = TextureManager.getInstance().loadResource(resources, R.drawable.btn5); // Use
																			// TextureManager
																			// resource
		loader.advance();
		final Texture tex10 = TextureManager.getInstance().loadResource(resources, R.drawable.btn6); // Use
																			// TextureManager
																			// resource
		loader.advance();
		final Texture tex11 = TextureManager.getInstance().loadResource(resources, R.drawable.btn7); // Use
																			// TextureManager
																			// resource
		loader.advance();

		// btn4.json pairs with the btn4 texture now held in tex1.
		final String[] jsonNames4 = { "btn4.json", "btn5.json", "btn6.json", "btn7.json" };
		final Texture[] texs4 = { tex1, tex9, tex10, tex11 };

		resources2.fonts = TextureManager.getInstance().loadAtlas(context, jsonNames4, texs4);

		// From here on, the textures are stored as single images rather than atlases.
		resources2.startBackground = TextureManager.getInstance().loadResource(resources, R.drawable.menu_bg_first); // Use
																				// TextureManager
																				// resource
		loader.advance();
		resources2.menuBackground = TextureManager.getInstance().loadResource(resources, R.drawable.menu_bg_second); // Use
																				// TextureManager
																				// resource
		loader.advance();
		resources2.stageBackground = TextureManager.getInstance().loadResource(resources, R.drawable.menu_bg_third); // Use
		// TextureManager
		// resource
		loader.advance();
		// game_bg_first and game_bg_second add no advance step, so these three images count as
		// one.
		resources2.firstStageModel = TextureManager.getInstance().loadResource(resources, R.drawable.game_bg_first);
		resources2.secondStageModel = TextureManager.getInstance().loadResource(resources, R.drawable.game_bg_second);
		resources2.thirdStageModel = TextureManager.getInstance().loadResource(resources, R.drawable.game_bg_third); // Use
																				// TextureManager
																				// resource
		loader.advance();
		resources2.timerTexture = TextureManager.getInstance().loadResource(resources, R.drawable.code_light); // Use
																				// TextureManager
																				// resource
		loader.advance();
		resources2.timedResultPanel = TextureManager.getInstance().loadResource(resources, R.drawable.end_paper); // Use
																			// TextureManager
																			// resource
		loader.advance();
		resources2.resultPanel = TextureManager.getInstance().loadResource(resources, R.drawable.end_paper_kh); // Use
																				// TextureManager
																				// resource
		loader.advance();
		resources2.failurePanel = TextureManager.getInstance().loadResource(resources, R.drawable.end_paper_hd); // Use
																			// TextureManager
																				// resource
		loader.advance();
		resources2.atlas11 = TextureManager.getInstance().loadResource(resources, R.drawable.pause_paper); // Use
																			// TextureManager
																				// resource
		loader.advance();

		// The bitmap font is built from this Paint: typeface a.ttf from assets, 40 px, white.
		resources2.paint = new Paint();
		final Typeface tf = Typeface.createFromAsset(context.getAssets(), "a.ttf");
		resources2.paint.setTypeface(tf);
		resources2.paint.setTextSize(40);
		resources2.paint.setColor(Color.WHITE);
		resources2.font = FontManager.getInstance().createFont(resources2.paint);
		// The font is given only the digits and %.
		resources2.font.preload("0123456789%");

		// effect holds the music, and sprite1 to shieldSound hold short effects. The field numbers do
		// not follow the load order.
		resources2.effect = SoundManager.getInstance().createMusic(context);

		resources2.sprite1 = SoundManager.getInstance().loadEffect(context, R.raw.click);
		resources2.cutSound = SoundManager.getInstance().loadEffect(context, R.raw.slash);
		resources2.missSound = SoundManager.getInstance().loadEffect(context, R.raw.slash_fail);
		resources2.previewSound = SoundManager.getInstance().loadEffect(context, R.raw.lost);
		resources2.bonusSound = SoundManager.getInstance().loadEffect(context, R.raw.steel);

		resources2.spawnSound = SoundManager.getInstance().loadEffect(context, R.raw.tools_creat);

		resources2.sfxStart = SoundManager.getInstance().loadEffect(context, R.raw.paper_open);

		resources2.sfxWarn = SoundManager.getInstance().loadEffect(context, R.raw.warning);
		resources2.breakSound = SoundManager.getInstance().loadEffect(context, R.raw.press);
		resources2.eyeSplitSound = SoundManager.getInstance().loadEffect(context, R.raw.protecte);
		resources2.sfxSplit = SoundManager.getInstance().loadEffect(context, R.raw.khepri_change);
		resources2.shieldSound = SoundManager.getInstance().loadEffect(context, R.raw.khepri_protected);
		resources2.truthSplitSound = SoundManager.getInstance().loadEffect(context, R.raw.khepri_slow);

		resources2.khepriSound = SoundManager.getInstance().loadEffect(context, R.raw.khepri_die);

		// This final advance covers all the sound loads together.
		loader.advance();

		// Runs after the last advance, so it adds no step to the loading bar.
		AchievementManager.init(context);

	}

	/**
	 * The "2d" scene must already be an OverlayScene in SceneManager. Pools and levels are set up
	 * before any screen is built.
	 */
	public static void initGame(NewSlashActivity activity) {
		final OverlayScene overlay = (OverlayScene) SceneManager.getInstance().getScene("2d");

		Pools.polygonPool = new PolygonPool();
		Pools.polygonSpritePool = new PolygonSpritePool();
		Pools.bigBubblePool = new BigBubblePool();
		Pools.hugeBubblePool = new HugeBubblePool();
		Pools.khepriPool = new KhepriPool();
		Pools.khepriPairPool = new KhepriPairPool();

		LevelManager.initLevels(activity);

		gameScreen = new StartScreen(overlay);
		menuScreen = new ResultScene(overlay);

		resultScreen = new EndScreen(overlay);
		pauseScreen = new PausePanel(overlay);
		achievementPanel = new AchievementPanel();

		AchievementManager.setListener(new ResultListener());

		// Starts the music created in loadResources, which must have run first.
		resources.effect.play();

		// activity is assigned last, so nothing built above can use it through this class.
		GameContext.activity = activity;
	}

	static void showAchievement(Achievement achievement) {
		achievementPanel.show(achievement);
	}

	/**
	 * Set at the end of initGame and nulled by clearReferences. openActivity, getTexture,
	 * openHighScore, openMarket and showGameBox all read it.
	 */
	static NewSlashActivity activity;

	public static void openActivity(Class c) {
		final Intent intent = new Intent(activity, c);
		activity.startActivity(intent);
	}

	public static Texture getTexture(int id) {
		return TextureManager.getInstance().createTexture(activity.getResources(), id);
	}

	/**
	 * Must run before loadResources, which calls loader.advance() throughout.
	 */
	public static void startLoader() {
		loader = new LoadingScreen();
		loader.draw();
	}

	/**
	 * Call only after loadResources has finished advancing the loader. loader is null afterwards.
	 */
	public static void releaseResources() {
		loader.dispose();
		resources.unloadLoadingBar();
		loader = null;
	}

	public static void openHighScore() {
		final Intent i = new Intent(activity, HighScore.class);
		// Passes this app's package name under the key "package_name".
		i.putExtra("package_name", activity.getPackageName());
		activity.startActivity(i);
	}

	public static void openMarket() {
		final Uri uri = MarketConfig.androidMarket ? Uri
				.parse("market://search?q=pub:\"Example Games Inc.\"") : Uri
				.parse("http://www.games.example/product.html");
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}

	/**
	 * Created once with the class and shared by every GameBox shown. clearReferences sets it to
	 * null.
	 */
	private static HandlerProvider gameBoxListener = new HandlerHolder();

	public static void showGameBox() {
		new GameBox(gameBoxListener).show(activity, LevelManager.getTotalScore());
	}

	/**
	 * Nulls the screens, resources, activity and GameBox listener. loader and achievementPanel are
	 * not touched here.
	 */
	public static void clearReferences() {
		menuScreen = null;
		gameScreen = null;
		resultScreen = null;
		resources = null;
		pauseScreen = null;

		activity = null;
		gameBoxListener = null;
	}

}
