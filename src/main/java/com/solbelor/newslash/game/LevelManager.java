/*
 * Builds a fixed table of 96 ScoreRecord entries, one per level, from literal float and boolean
 * arrays. Each entry is paired with a stage model taken from GameContext.resources and with a
 * drawable resource id, and then the saved progress is read back through PrefsUtils. All state is
 * static: levels holds the records and unlockedLevel holds one saved counter. initLevels must run
 * first, and only after GameContext.resources is ready, because getTotalScore, saveBestScore and
 * countPerfectLevels index levels with no null check. Progress comes in through loadProgress at
 * the end of initLevels and goes out through saveBestScore, and both use the same preference key
 * names.
 */
package com.solbelor.newslash.game;

import android.content.Context;

import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.newslash.R;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.common.prefs.PrefsUtils;

/**
 * Holds the board layouts of all levels and persists the player's progress.
 */
public final class LevelManager {
	/**
	 * loadProgress sets this from storage, with a default of 1 when nothing is stored, and
	 * saveBestScore writes it back as it is. This class never changes it otherwise, so callers
	 * must update it before calling saveBestScore if the new value is to be kept.
	 */
	public static int unlockedLevel;
	/**
	 * Null until initLevels runs; after that, a 96-slot array in which every index from 0 to 95
	 * holds a record. The preference key for a level's score is built from its index in this
	 * array, so reordering entries would attach saved scores to different levels.
	 */
	public static ScoreRecord[] levels;

	/**
	 * Adds up the score field of every record. For example, scores of 300 on level 0 and 150 on
	 * level 5, with 0 everywhere else, give 450. Throws NullPointerException if called before
	 * initLevels, because levels is still null.
	 */
	public static int getTotalScore() {
		int i = 0;
		// Walks all 96 slots, including 47 and 95, so whatever score loadProgress restored for
		// those two is counted too.
		for (int j = 0; j < levels.length; j++) {
			i += levels[j].score;
		}
		return i;
	}

	/**
	 * Rebuilds the whole table on each call, replacing any earlier array, and ends by reading
	 * saved progress. Scores set in memory but not yet saved through saveBestScore are therefore
	 * lost on a second call. The context is used only for that final read, but
	 * GameContext.resources must already be set, since every entry reads a model from it.
	 */
	public static void initLevels(Context context) {
		// This fixed length also drives the loops in getTotalScore, loadProgress and
		// countPerfectLevels. A new level needs both a larger array and a new entry below;
		// otherwise loadProgress reaches a null slot and throws NullPointerException.
		levels = new ScoreRecord[96];
		// The six-argument form takes two float arrays, a boolean array, a four-value float array
		// and two more float arrays. Here the first three each have 4 elements, and new boolean[4]
		// starts with all values false; the last two have 2 each. In every six-argument entry in
		// this method, the last two arrays have matching lengths.
		levels[0] = new ScoreRecord(
				new float[] { 63.0F, 161.0F, 400.0F, 326.0F }, new float[] {
						488.0F, 175.0F, 482.0F, 773.0F }, new boolean[4],
				new float[] { 2.0F, 0.0F, 0.0F, 0.0F }, new float[] { 219.0F,
						313.0F }, new float[] { 318.0F, 647.0F });
		// Levels 0 through 15 all use firstStageModel. This read of GameContext.resources is why
		// that object must be set before initLevels runs.
		levels[0].model = GameContext.resources.firstStageModel;
		// bestScore receives a drawable resource id here, not a score. Indexes 0 to 94 take
		// R.drawable.board_N, where N equals the index, except 23 and 71 (these use other
		// drawables); 47 and 95 are given none.
		levels[0].bestScore = R.drawable.board_0;
		// Level 1: the first three arrays have three elements each, and the last two have three
		// each as well.
		levels[1] = new ScoreRecord(new float[] { 56.0F, 242.0F, 445.0F },
				new float[] { 779.0F, 150.0F, 778.0F }, new boolean[3],
				new float[] { 3.0F, 0.0F, 0.0F, 0.0F }, new float[] { 171.0F,
						272.0F, 402.0F }, new float[] { 738.0F, 389.0F, 738.0F });
		levels[1].model = GameContext.resources.firstStageModel;
		levels[1].bestScore = R.drawable.board_1;
		// Level 2: eight values in each of the first two arrays, matched by new boolean[8], then
		// four in each of the last two arrays.
		levels[2] = new ScoreRecord(new float[] { 36.0F, 121.0F, 183.0F,
				276.0F, 330.0F, 366.0F, 402.0F, 444.0F }, new float[] { 767.0F,
				169.0F, 170.0F, 545.0F, 546.0F, 517.0F, 520.0F, 767.0F },
				new boolean[8], new float[] { 3.0F, 1.0F, 0.0F, 0.0F },
				new float[] { 152.0F, 375.0F, 105.0F, 152.0F }, new float[] {
						267.0F, 625.0F, 704.0F, 420.0F });
		levels[2].model = GameContext.resources.firstStageModel;
		levels[2].bestScore = R.drawable.board_2;
		// Level 3: new boolean[10] starts with all values false, and each of the last two arrays
		// has four values.
		levels[3] = new ScoreRecord(new float[] { 46.0F, 145.0F, 146.0F, 93.0F,
				395.0F, 347.0F, 346.0F, 441.0F, 309.0F, 200.0F }, new float[] {
				535.0F, 383.0F, 305.0F, 222.0F, 219.0F, 314.0F, 380.0F, 514.0F,
				775.0F, 775.0F }, new boolean[10], new float[] { 3.0F, 1.0F,
				0.0F, 0.0F }, new float[] { 238.0F, 355.0F, 253.0F, 238.0F },
				new float[] { 289.0F, 536.0F, 702.0F, 536.0F });
		levels[3].model = GameContext.resources.firstStageModel;
		levels[3].bestScore = R.drawable.board_3;
		// Level 4: new boolean[5] with four values in each trailing array.
		levels[4] = new ScoreRecord(new float[] { 46.0F, 241.0F, 437.0F,
				342.0F, 140.0F }, new float[] { 446.0F, 158.0F, 447.0F, 787.0F,
				787.0F }, new boolean[5], new float[] { 3.0F, 1.0F, 0.0F, 0.0F },
				new float[] { 239.0F, 346.0F, 239.0F, 239.0F }, new float[] {
						295.0F, 480.0F, 703.0F, 480.0F });
		levels[4].model = GameContext.resources.firstStageModel;
		levels[4].bestScore = R.drawable.board_4;
		// Level 5: new boolean[7] with four values in each trailing array.
		levels[5] = new ScoreRecord(new float[] { 37.0F, 179.0F, 40.0F, 242.0F,
				448.0F, 308.0F, 450.0F }, new float[] { 787.0F, 473.0F, 348.0F,
				159.0F, 348.0F, 470.0F, 787.0F }, new boolean[7], new float[] {
				2.0F, 2.0F, 0.0F, 0.0F }, new float[] { 145.0F, 351.0F, 239.0F,
				239.0F }, new float[] { 704.0F, 704.0F, 494.0F, 238.0F });
		levels[5].model = GameContext.resources.firstStageModel;
		levels[5].bestScore = R.drawable.board_5;
		// Level 6: new boolean[11] with five values in each trailing array.
		levels[6] = new ScoreRecord(new float[] { 42.0F, 167.0F, 327.0F,
				396.0F, 263.0F, 234.0F, 183.0F, 304.0F, 274.0F, 404.0F, 445.0F },
				new float[] { 786.0F, 157.0F, 158.0F, 526.0F, 527.0F, 424.0F,
						682.0F, 682.0F, 566.0F, 565.0F, 786.0F },
				new boolean[11], new float[] { 3.0F, 2.0F, 0.0F, 0.0F },
				new float[] { 246.0F, 324.0F, 111.0F, 374.0F, 150.0F },
				new float[] { 245.0F, 450.0F, 730.0F, 719.0F, 540.0F });
		levels[6].model = GameContext.resources.firstStageModel;
		levels[6].bestScore = R.drawable.board_6;
		// Level 7: 22 values in each of the first two arrays, matched by new boolean[22], and five
		// values in each trailing array.
		levels[7] = new ScoreRecord(new float[] { 169.0F, 103.0F, 45.0F,
				55.0F, 134.0F, 146.0F, 196.0F, 201.0F, 164.0F, 132.0F, 54.0F,
				63.0F, 387.0F, 378.0F, 326.0F, 328.0F, 400.0F, 419.0F, 448.0F,
				439.0F, 414.0F, 356.0F }, new float[] { 781.0F, 532.0F, 452.0F,
				335.0F, 339.0F, 431.0F, 402.0F, 305.0F, 277.0F, 314.0F, 314.0F,
				209.0F, 207.0F, 269.0F, 335.0F, 422.0F, 457.0F, 510.0F, 524.0F,
				573.0F, 584.0F, 780.0F }, new boolean[22], new float[] { 3.0F,
				1.0F, 1.0F, 0.0F }, new float[] { 97.0F, 95.0F, 342.0F, 268.0F,
				264.0F }, new float[] { 254.0F, 401.0F, 250.0F, 724.0F, 558.0F });
		levels[7].model = GameContext.resources.firstStageModel;
		levels[7].bestScore = R.drawable.board_7;
		// Level 8: new boolean[7] with four values in each trailing array.
		levels[8] = new ScoreRecord(new float[] { 57.0F, 205.0F, 280.0F,
				425.0F, 275.0F, 244.0F, 205.0F }, new float[] { 774.0F, 153.0F,
				153.0F, 776.0F, 776.0F, 509.0F, 771.0F }, new boolean[7],
				new float[] { 2.0F, 1.0F, 1.0F, 0.0F }, new float[] { 135.0F,
						333.0F, 242.0F, 242.0F }, new float[] { 694.0F, 688.0F,
						400.0F, 332.0F });
		levels[8].model = GameContext.resources.firstStageModel;
		levels[8].bestScore = R.drawable.board_8;
		// Level 9: new boolean[10] with four values in each trailing array.
		levels[9] = new ScoreRecord(new float[] { 51.0F, 142.0F, 101.0F,
				117.0F, 98.0F, 169.0F, 304.0F, 353.0F, 371.0F, 436.0F },
				new float[] { 753.0F, 491.0F, 416.0F, 360.0F, 334.0F, 153.0F,
						156.0F, 232.0F, 492.0F, 760.0F }, new boolean[10],
				new float[] { 1.0F, 2.0F, 1.0F, 0.0F }, new float[] { 125.0F,
						239.0F, 364.0F, 245.0F }, new float[] { 703.0F, 230.0F,
						708.0F, 446.0F });
		levels[9].model = GameContext.resources.firstStageModel;
		levels[9].bestScore = R.drawable.board_9;
		// Level 10: new boolean[14] with four values in each trailing array.
		levels[10] = new ScoreRecord(new float[] { 62.0F, 90.0F, 166.0F, 154.0F,
				125.0F, 76.0F, 154.0F, 335.0F, 411.0F, 363.0F, 333.0F, 321.0F,
				398.0F, 425.0F }, new float[] { 761.0F, 676.0F, 632.0F, 614.0F,
				305.0F, 265.0F, 153.0F, 153.0F, 265.0F, 305.0F, 614.0F, 632.0F,
				677.0F, 761.0F }, new boolean[14], new float[] { 0.0F, 3.0F,
				1.0F, 0.0F }, new float[] { 157.0F, 355.0F, 241.0F, 241.0F },
				new float[] { 708.0F, 708.0F, 215.0F, 442.0F });
		levels[10].model = GameContext.resources.firstStageModel;
		levels[10].bestScore = R.drawable.board_10;
		// Level 11: new boolean[20] with five values in each trailing array.
		levels[11] = new ScoreRecord(new float[] { 71.0F, 58.0F, 143.0F,
				153.0F, 69.0F, 62.0F, 161.0F, 169.0F, 83.0F, 66.0F, 419.0F,
				400.0F, 314.0F, 324.0F, 427.0F, 414.0F, 325.0F, 347.0F, 426.0F,
				413.0F }, new float[] { 783.0F, 670.0F, 654.0F, 565.0F, 565.0F,
				439.0F, 423.0F, 359.0F, 345.0F, 168.0F, 169.0F, 346.0F, 359.0F,
				421.0F, 440.0F, 562.0F, 565.0F, 651.0F, 670.0F, 782.0F },
				new boolean[20], new float[] { 4.0F, 0.0F, 1.0F, 0.0F },
				new float[] { 141.0F, 132.0F, 364.0F, 362.0F, 250.0F },
				new float[] { 730.0F, 207.0F, 206.0F, 728.0F, 473.0F });
		levels[11].model = GameContext.resources.firstStageModel;
		levels[11].bestScore = R.drawable.board_11;
		// Level 12: new boolean[16], but only three values in each trailing array.
		levels[12] = new ScoreRecord(new float[] { 250.0F, 183.0F, 64.0F,
				120.0F, 49.0F, 114.0F, 82.0F, 179.0F, 242.0F, 295.0F, 394.0F,
				353.0F, 432.0F, 359.0F, 392.0F, 296.0F }, new float[] { 775.0F,
				678.0F, 674.0F, 557.0F, 461.0F, 387.0F, 251.0F, 274.0F, 172.0F,
				277.0F, 255.0F, 387.0F, 463.0F, 559.0F, 674.0F, 680.0F },
				new boolean[16], new float[] { 0.0F, 2.0F, 0.0F, 1.0F },
				new float[] { 161.0F, 245.0F, 235.0F }, new float[] { 318.0F,
						644.0F, 447.0F });
		levels[12].model = GameContext.resources.firstStageModel;
		levels[12].bestScore = R.drawable.board_12;
		// Level 13: new boolean[13] with four values in each trailing array.
		levels[13] = new ScoreRecord(new float[] { 163.0F, 35.0F, 37.0F,
				133.0F, 190.0F, 162.0F, 236.0F, 314.0F, 307.0F, 338.0F, 444.0F,
				436.0F, 323.0F }, new float[] { 763.0F, 508.0F, 345.0F, 427.0F,
				542.0F, 422.0F, 226.0F, 422.0F, 534.0F, 415.0F, 350.0F, 556.0F,
				764.0F }, new boolean[13], new float[] { 2.0F, 1.0F, 0.0F, 1.0F },
				new float[] { 85.0F, 394.0F, 243.0F, 243.0F }, new float[] {
						481.0F, 475.0F, 436.0F, 667.0F });
		levels[13].model = GameContext.resources.firstStageModel;
		levels[13].bestScore = R.drawable.board_13;
		// Level 14: new boolean[9] with five values in each trailing array.
		levels[14] = new ScoreRecord(new float[] { 119.0F, 57.0F, 203.0F,
				210.0F, 242.0F, 278.0F, 275.0F, 425.0F, 367.0F }, new float[] {
				775.0F, 154.0F, 154.0F, 494.0F, 423.0F, 492.0F, 153.0F, 152.0F,
				775.0F }, new boolean[9], new float[] { 4.0F, 0.0F, 0.0F, 1.0F },
				new float[] { 121.0F, 344.0F, 159.0F, 309.0F, 238.0F },
				new float[] { 202.0F, 202.0F, 709.0F, 707.0F, 615.0F });
		levels[14].model = GameContext.resources.firstStageModel;
		levels[14].bestScore = R.drawable.board_14;
		// Level 15: new boolean[30] with five values in each trailing array. It is the last entry
		// of the first block, which passes only sized boolean arrays whose values all start false.
		levels[15] = new ScoreRecord(new float[] { 143.0F, 118.0F, 75.0F,
				55.0F, 114.0F, 38.0F, 17.0F, 42.0F, 42.0F, 96.0F, 167.0F,
				144.0F, 196.0F, 238.0F, 281.0F, 334.0F, 305.0F, 381.0F, 434.0F,
				435.0F, 461.0F, 439.0F, 350.0F, 421.0F, 402.0F, 359.0F, 333.0F,
				267.0F, 239.0F, 210.0F }, new float[] { 680.0F, 646.0F, 632.0F,
				568.0F, 520.0F, 516.0F, 451.0F, 415.0F, 371.0F, 333.0F, 387.0F,
				298.0F, 259.0F, 273.0F, 259.0F, 299.0F, 387.0F, 332.0F, 371.0F,
				416.0F, 452.0F, 514.0F, 514.0F, 569.0F, 631.0F, 645.0F, 681.0F,
				680.0F, 609.0F, 681.0F }, new boolean[30], new float[] { 3.0F,
				1.0F, 1.0F, 0.0F }, new float[] { 231.0F, 377.0F, 320.0F, 147.0F,
				94.0F }, new float[] { 344.0F, 440.0F, 602.0F, 602.0F, 450.0F });
		levels[15].model = GameContext.resources.firstStageModel;
		levels[15].bestScore = R.drawable.board_15;
		// Level 16 is the first entry that writes out its boolean values, so some of them start
		// true. Its first two arrays and its flags have ten elements each, and each trailing array
		// has four.
		levels[16] = new ScoreRecord(new float[] { 122.0F, 122.0F, 48.0F,
				416.0F, 342.0F, 346.0F, 255.0F, 243.0F, 222.0F, 217.0F },
				new float[] { 767.0F, 460.0F, 156.0F, 156.0F, 463.0F, 766.0F,
						766.0F, 481.0F, 481.0F, 767.0F },
				new boolean[] { false, true, false, false, true, true, false,
						false, true, true },
				new float[] { 3.0F, 1.0F, 0.0F, 0.0F }, new float[] { 169.0F,
						231.0F, 300.0F, 231.0F },
				new float[] { 665.0F, 248.0F, 664.0F, 340.0F });
		// Levels 16 through 22 use secondStageModel.
		levels[16].model = GameContext.resources.secondStageModel;
		levels[16].bestScore = R.drawable.board_16;
		// Level 17: written-out flags and four values in each trailing array.
		levels[17] = new ScoreRecord(new float[] { 27.0F, 95.0F, 253.0F,
				251.0F, 104.0F, 28.0F, 251.0F, 438.0F, 438.0F, 253.0F },
				new float[] { 653.0F, 516.0F, 592.0F, 341.0F, 409.0F, 278.0F,
						157.0F, 278.0F, 625.0F, 757.0F },
				new boolean[] { true, false, false, false, true, true, false,
						true, false, true },
				new float[] { 2.0F, 2.0F, 0.0F, 0.0F }, new float[] { 350.0F,
						350.0F, 252.0F, 135.0F }, new float[] { 579.0F, 371.0F,
						230.0F, 623.0F });
		levels[17].model = GameContext.resources.secondStageModel;
		levels[17].bestScore = R.drawable.board_17;
		// Level 18: written-out flags and five values in each trailing array.
		levels[18] = new ScoreRecord(new float[] { 60.0F, 48.0F, 142.0F,
				235.0F, 233.0F, 187.0F, 183.0F, 249.0F, 313.0F, 306.0F, 244.0F,
				245.0F, 335.0F, 431.0F, 425.0F, 254.0F }, new float[] { 606.0F,
				365.0F, 221.0F, 219.0F, 388.0F, 442.0F, 554.0F, 597.0F, 544.0F,
				439.0F, 388.0F, 218.0F, 220.0F, 364.0F, 592.0F, 767.0F },
				new boolean[] { true, true, false, false, false, false, false,
						true, true, true, true, false, false, false, false,
						false },
				new float[] { 4.0F, 0.0F, 1.0F, 0.0F },
				new float[] { 187.0F, 125.0F, 295.0F, 367.0F, 249.0F },
				new float[] { 267.0F, 508.0F, 267.0F, 508.0F, 675.0F });
		levels[18].model = GameContext.resources.secondStageModel;
		levels[18].bestScore = R.drawable.board_18;
		// Level 19: written-out flags and five values in each trailing array.
		levels[19] = new ScoreRecord(new float[] { 69.0F, 66.0F, 239.0F,
				238.0F, 415.0F, 416.0F, 239.0F, 238.0F, 410.0F, 409.0F, 241.0F,
				240.0F }, new float[] { 766.0F, 178.0F, 181.0F, 244.0F, 242.0F,
				410.0F, 412.0F, 550.0F, 549.0F, 712.0F, 712.0F, 766.0F },
				new boolean[] { false, true, false, true, true, false, false,
						true, true, false, false, true },
				new float[] { 4.0F, 0.0F, 1.0F, 0.0F },
				new float[] { 119.0F, 347.0F, 341.0F, 120.0F, 119.0F },
				new float[] { 227.0F, 316.0F, 631.0F, 712.0F, 467.0F });
		levels[19].model = GameContext.resources.secondStageModel;
		levels[19].bestScore = R.drawable.board_19;
		// Level 20: written-out flags and four values in each trailing array.
		levels[20] = new ScoreRecord(new float[] { 237.0F, 39.0F, 42.0F,
				132.0F, 185.0F, 177.0F, 125.0F, 119.0F, 59.0F, 134.0F, 338.0F,
				418.0F, 364.0F, 349.0F, 297.0F, 290.0F, 345.0F, 448.0F, 440.0F },
				new float[] { 779.0F, 633.0F, 464.0F, 498.0F, 590.0F, 512.0F,
						456.0F, 290.0F, 252.0F, 199.0F, 199.0F, 248.0F, 277.0F,
						478.0F, 514.0F, 593.0F, 504.0F, 482.0F, 640.0F },
				new boolean[] { true, true, false, false, true, true, true,
						true, false, false, false, false, false, false, false,
						true, true, false, false },
				new float[] { 3.0F, 0.0F, 1.0F, 0.0F },
				new float[] { 97.0F, 240.0F, 380.0F, 240.0F }, new float[] {
						568.0F, 693.0F, 587.0F, 300.0F });
		levels[20].model = GameContext.resources.secondStageModel;
		levels[20].bestScore = R.drawable.board_20;
		// Level 21: written-out flags and four values in each trailing array.
		levels[21] = new ScoreRecord(new float[] { 158.0F, 154.0F, 124.0F,
				123.0F, 168.0F, 272.0F, 295.0F, 322.0F, 363.0F, 389.0F, 298.0F,
				321.0F }, new float[] { 752.0F, 613.0F, 507.0F, 234.0F, 193.0F,
				193.0F, 355.0F, 295.0F, 291.0F, 460.0F, 584.0F, 748.0F },
				new boolean[] { true, false, false, true, true, true, false,
						true, true, false, true, true },
				new float[] { 3.0F, 0.0F, 0.0F, 1.0F },
				new float[] { 201.0F, 338.0F, 232.0F, 176.0F }, new float[] {
						289.0F, 428.0F, 698.0F, 422.0F });
		levels[21].model = GameContext.resources.secondStageModel;
		levels[21].bestScore = R.drawable.board_21;
		// Level 22: written-out flags and five values in each trailing array.
		levels[22] = new ScoreRecord(new float[] { 50.0F, 50.0F, 136.0F,
				348.0F, 435.0F, 435.0F, 258.0F, 257.0F, 333.0F, 243.0F, 152.0F,
				223.0F, 223.0F }, new float[] { 757.0F, 281.0F, 157.0F, 157.0F,
				281.0F, 757.0F, 757.0F, 567.0F, 459.0F, 313.0F, 457.0F, 567.0F,
				757.0F },
				new boolean[] { true, false, true, false, true, true, false,
						false, false, false, false, false, true },
				new float[] { 3.0F, 1.0F, 0.0F, 1.0F },
				new float[] { 138.0F, 157.0F, 347.0F, 377.0F, 339.0F },
				new float[] { 692.0F, 254.0F, 209.0F, 701.0F, 530.0F });
		levels[22].model = GameContext.resources.secondStageModel;
		levels[22].bestScore = R.drawable.board_22;
		// Level 23 uses the two-argument constructor, with ten values in each array. It passes no
		// boolean, four-value or trailing arrays, so those fields get whatever that constructor
		// gives them.
		levels[23] = new ScoreRecord(new float[] { 58.0F, 73.0F, 236.0F,
				353.0F, 390.0F, 401.0F, 408.0F, 363.0F, 214.0F, 90.0F },
				new float[] { 365.0F, 339.0F, 352.0F, 334.0F, 339.0F, 351.0F,
						378.0F, 426.0F, 444.0F, 426.0F });
		// Uses firstStageModel, although its neighbours 16 to 22 and 24 to 31 use
		// secondStageModel.
		levels[23].model = GameContext.resources.firstStageModel;
		// Takes R.drawable.hotdog where the other entries take a board_N drawable.
		levels[23].bestScore = R.drawable.hotdog;
		// Level 24: six values in each trailing array.
		levels[24] = new ScoreRecord(new float[] { 46.0F, 46.0F, 130.0F,
				104.0F, 178.0F, 277.0F, 348.0F, 318.0F, 426.0F, 424.0F, 321.0F,
				155.0F }, new float[] { 664.0F, 358.0F, 307.0F, 238.0F, 180.0F,
				181.0F, 241.0F, 307.0F, 361.0F, 656.0F, 771.0F, 771.0F },
				new boolean[] { true, true, false, false, false, true, true,
						false, false, true, true, false },
				new float[] { 5.0F, 0.0F, 1.0F, 0.0F },
				new float[] { 142.0F, 96.0F, 234.0F, 357.0F, 353.0F, 234.0F },
				new float[] { 677.0F, 414.0F, 243.0F, 400.0F, 652.0F, 512.0F });
		// Levels 24 through 31 use secondStageModel again.
		levels[24].model = GameContext.resources.secondStageModel;
		levels[24].bestScore = R.drawable.board_24;
		// Level 25: six values in each trailing array.
		levels[25] = new ScoreRecord(new float[] { 92.0F, 144.0F, 143.0F,
				30.0F, 110.0F, 371.0F, 451.0F, 335.0F, 337.0F, 400.0F },
				new float[] { 775.0F, 692.0F, 534.0F, 453.0F, 205.0F, 205.0F,
						452.0F, 537.0F, 696.0F, 775.0F },
				new boolean[] { false, true, true, false, true, false, true,
						true, false, true },
				new float[] { 5.0F, 0.0F, 0.0F, 1.0F }, new float[] { 148.0F,
						98.0F, 235.0F, 385.0F, 341.0F, 242.0F },
				new float[] { 266.0F, 438.0F, 721.0F, 419.0F, 260.0F, 479.0F });
		levels[25].model = GameContext.resources.secondStageModel;
		levels[25].bestScore = R.drawable.board_25;
		// Level 26: only three values in each trailing array.
		levels[26] = new ScoreRecord(new float[] { 60.0F, 52.0F, 229.0F,
				415.0F, 421.0F, 331.0F, 270.0F, 259.0F, 226.0F, 213.0F, 164.0F },
				new float[] { 670.0F, 394.0F, 204.0F, 367.0F, 683.0F, 717.0F,
						663.0F, 743.0F, 745.0F, 660.0F, 711.0F },
				new boolean[] { false, true, false, true, false, true, true,
						false, false, true, true },
				new float[] { 1.0F, 0.0F, 1.0F, 1.0F },
				new float[] { 239.0F, 118.0F, 366.0F }, new float[] { 286.0F,
						613.0F, 616.0F });
		levels[26].model = GameContext.resources.secondStageModel;
		levels[26].bestScore = R.drawable.board_26;
		// Level 27: four values in each trailing array.
		levels[27] = new ScoreRecord(new float[] { 62.0F, 61.0F, 159.0F,
				195.0F, 129.0F, 97.0F, 230.0F, 236.0F, 261.0F, 279.0F, 313.0F,
				444.0F, 398.0F, 399.0F }, new float[] { 776.0F, 627.0F, 505.0F,
				379.0F, 363.0F, 315.0F, 242.0F, 162.0F, 224.0F, 169.0F, 295.0F,
				545.0F, 626.0F, 783.0F },
				new boolean[] { false, true, true, false, false, true, true,
						false, true, false, true, false, true, true },
				new float[] { 2.0F,
				0.0F, 1.0F, 1.0F }, new float[] { 189.0F, 346.0F, 369.0F,
				108.0F }, new float[] { 324.0F, 727.0F, 512.0F, 636.0F });
		levels[27].model = GameContext.resources.secondStageModel;
		levels[27].bestScore = R.drawable.board_27;
		// Level 28: four values in each trailing array.
		levels[28] = new ScoreRecord(new float[] { 122.0F, 181.0F, 17.0F,
				26.0F, 170.0F, 73.0F, 239.0F, 406.0F, 310.0F, 455.0F, 464.0F,
				299.0F, 358.0F }, new float[] { 801.0F, 503.0F, 531.0F, 355.0F,
				367.0F, 244.0F, 118.0F, 244.0F, 368.0F, 356.0F, 529.0F, 503.0F,
				801.0F },
				new boolean[] { true, true, false, false, true, false, true,
						false, false, true, true, false, false },
				new float[] { 2.0F, 0.0F, 1.0F, 1.0F },
				new float[] { 242.0F, 242.0F, 386.0F, 99.0F }, new float[] {
						208.0F, 714.0F, 454.0F, 454.0F });
		levels[28].model = GameContext.resources.secondStageModel;
		levels[28].bestScore = R.drawable.board_28;
		// Level 29: five values in each trailing array.
		levels[29] = new ScoreRecord(new float[] { 131.0F, 97.0F, 145.0F,
				129.0F, 69.0F, 37.0F, 108.0F, 89.0F, 166.0F, 129.0F, 184.0F,
				297.0F, 354.0F, 316.0F, 389.0F, 374.0F, 444.0F, 407.0F, 357.0F,
				339.0F, 384.0F, 353.0F, 303.0F, 286.0F, 202.0F, 185.0F },
				new float[] { 751.0F, 670.0F, 618.0F, 548.0F, 596.0F, 510.0F,
						444.0F, 360.0F, 297.0F, 235.0F, 145.0F, 145.0F, 238.0F,
						300.0F, 354.0F, 444.0F, 512.0F, 595.0F, 550.0F, 624.0F,
						671.0F, 750.0F, 694.0F, 781.0F, 781.0F, 696.0F },
				new boolean[] { true, false, false, true, true, false, false,
						true, false, false, true, true, true, false, true,
						true, false, false, true, true, false, false, true,
						true, false, true },
				new float[] { 4.0F, 0.0F, 1.0F, 0.0F },
				new float[] { 93.0F, 142.0F, 338.0F, 394.0F, 238.0F },
				new float[] { 517.0F, 673.0F, 671.0F, 510.0F, 193.0F });
		levels[29].model = GameContext.resources.secondStageModel;
		levels[29].bestScore = R.drawable.board_29;
		// Level 30: four values in each trailing array.
		levels[30] = new ScoreRecord(new float[] { 107.0F, 189.0F, 18.0F,
				40.0F, 149.0F, 105.0F, 118.0F, 186.0F, 213.0F, 175.0F, 231.0F,
				274.0F, 291.0F, 352.0F, 357.0F, 301.0F, 428.0F, 461.0F, 297.0F,
				370.0F, 241.0F }, new float[] { 727.0F, 624.0F, 420.0F, 201.0F,
				184.0F, 251.0F, 357.0F, 400.0F, 365.0F, 323.0F, 294.0F, 320.0F,
				402.0F, 357.0F, 241.0F, 185.0F, 193.0F, 409.0F, 630.0F, 724.0F,
				791.0F },
				new boolean[] { true, false, false, false, true, true, true,
						false, false, false, false, false, false, false, false,
						true, true, true, false, false, true },
				new float[] { 2.0F, 0.0F, 1.0F, 1.0F },
				new float[] { 71.0F, 398.0F, 247.0F, 247.0F }, new float[] {
						294.0F, 292.0F, 727.0F, 401.0F });
		levels[30].model = GameContext.resources.secondStageModel;
		levels[30].bestScore = R.drawable.board_30;
		// Level 31: five values in each trailing array.
		levels[31] = new ScoreRecord(new float[] { 235.0F, 36.0F, 59.0F,
				116.0F, 72.0F, 141.0F, 248.0F, 346.0F, 402.0F, 374.0F, 423.0F,
				441.0F, 251.0F, 247.0F }, new float[] { 777.0F, 678.0F, 576.0F,
				589.0F, 385.0F, 406.0F, 177.0F, 407.0F, 373.0F, 589.0F, 582.0F,
				695.0F, 778.0F, 398.0F },
				new boolean[] { false, true, false, true, false, true, false,
						false, true, false, true, false, true, false },
				new float[] { 1.0F,
				2.0F, 1.0F, 1.0F }, new float[] { 246.0F, 161.0F, 333.0F,
				331.0F, 166.0F }, new float[] { 245.0F, 677.0F, 689.0F, 468.0F,
				513.0F });
		levels[31].model = GameContext.resources.secondStageModel;
		levels[31].bestScore = R.drawable.board_31;
		// Level 32 opens the block that uses thirdStageModel, with four values in each trailing
		// array.
		levels[32] = new ScoreRecord(new float[] { 312.0F, 176.0F, 92.0F,
				107.0F, 345.0F, 386.0F, 300.0F, 396.0F }, new float[] { 776.0F,
				610.0F, 382.0F, 144.0F, 293.0F, 573.0F, 587.0F, 725.0F },
				new boolean[] { false, true, true, false, true, false, true,
						false },
				new float[] { 1.0F, 1.0F, 1.0F, 1.0F },
				new float[] { 313.0F, 160.0F, 295.0F, 196.0F }, new float[] {
						702.0F, 248.0F, 346.0F, 522.0F });
		// Levels 32 through 46 all use thirdStageModel.
		levels[32].model = GameContext.resources.thirdStageModel;
		levels[32].bestScore = R.drawable.board_32;
		// Level 33: four values in each trailing array.
		levels[33] = new ScoreRecord(new float[] { 59.0F, 33.0F, 228.0F,
				214.0F, 443.0F, 430.0F, 371.0F, 420.0F, 385.0F, 278.0F, 188.0F,
				110.0F }, new float[] { 800.0F, 714.0F, 626.0F, 199.0F, 189.0F,
				382.0F, 644.0F, 755.0F, 800.0F, 774.0F, 790.0F, 776.0F },
				new boolean[] { false, true, false, true, false, true, true,
						false, false, false, false, false },
				new float[] { 1.0F, 1.0F, 1.0F, 1.0F },
				new float[] { 144.0F, 308.0F, 335.0F, 330.0F }, new float[] {
						722.0F, 503.0F, 727.0F, 275.0F });
		levels[33].model = GameContext.resources.thirdStageModel;
		levels[33].bestScore = R.drawable.board_33;
		// Level 34: four values in each trailing array.
		levels[34] = new ScoreRecord(new float[] { 180.0F, 190.0F, 276.0F,
				239.0F, 188.0F, 219.0F, 128.0F, 39.0F, 248.0F, 440.0F, 307.0F,
				371.0F }, new float[] { 769.0F, 477.0F, 356.0F, 274.0F, 307.0F,
				356.0F, 409.0F, 301.0F, 126.0F, 314.0F, 509.0F, 779.0F },
				new boolean[] { false, false, false, false, false, false,
						false, true, false, true, true, true },
				new float[] { 1.0F, 1.0F, 1.0F, 1.0F },
				new float[] { 256.0F, 364.0F, 251.0F, 120.0F }, new float[] {
						720.0F, 330.0F, 502.0F, 308.0F });
		levels[34].model = GameContext.resources.thirdStageModel;
		levels[34].bestScore = R.drawable.board_34;
		// Level 35: four values in each trailing array.
		levels[35] = new ScoreRecord(new float[] { 61.0F, 218.0F, 86.0F,
				197.0F, 82.0F, 208.0F, 109.0F, 349.0F, 412.0F, 297.0F, 391.0F,
				284.0F, 393.0F, 294.0F }, new float[] { 774.0F, 656.0F, 576.0F,
				467.0F, 388.0F, 281.0F, 185.0F, 185.0F, 276.0F, 376.0F, 466.0F,
				575.0F, 666.0F, 774.0F },
				new boolean[] { false, true, false, true, false, true, false,
						false, true, false, true, false, false, true },
				new float[] { 0.0F,
				2.0F, 1.0F, 1.0F }, new float[] { 202.0F, 265.0F, 229.0F,
				296.0F }, new float[] { 378.0F, 703.0F, 567.0F, 262.0F });
		levels[35].model = GameContext.resources.thirdStageModel;
		levels[35].bestScore = R.drawable.board_35;
		// Level 36: five values in each trailing array.
		levels[36] = new ScoreRecord(new float[] { 178.0F, 56.0F, 135.0F,
				135.0F, 247.0F, 246.0F, 211.0F, 307.0F, 260.0F, 259.0F, 379.0F,
				381.0F, 455.0F, 343.0F }, new float[] { 765.0F, 658.0F, 386.0F,
				195.0F, 192.0F, 435.0F, 647.0F, 646.0F, 434.0F, 197.0F, 195.0F,
				403.0F, 667.0F, 765.0F },
				new boolean[] { false, false, true, false, false, true, false,
						false, false, false, false, true, false, true },
				new float[] { 1.0F,
				2.0F, 1.0F, 1.0F }, new float[] { 354.0F, 189.0F, 272.0F,
				154.0F, 321.0F }, new float[] { 557.0F, 300.0F, 715.0F, 556.0F,
				299.0F });
		levels[36].model = GameContext.resources.thirdStageModel;
		levels[36].bestScore = R.drawable.board_36;
		// Level 37: five values in each trailing array.
		levels[37] = new ScoreRecord(new float[] { 37.0F, 92.0F, 224.0F,
				228.0F, 101.0F, 47.0F, 141.0F, 167.0F, 237.0F, 236.0F, 215.0F,
				213.0F, 81.0F, 42.0F, 17.0F, 38.0F, 98.0F, 156.0F, 273.0F,
				280.0F, 256.0F, 231.0F, 277.0F, 374.0F, 407.0F, 407.0F, 454.0F,
				414.0F, 452.0F, 406.0F, 435.0F }, new float[] { 793.0F, 681.0F,
				657.0F, 648.0F, 671.0F, 626.0F, 564.0F, 582.0F, 557.0F, 538.0F,
				518.0F, 489.0F, 439.0F, 316.0F, 296.0F, 191.0F, 219.0F, 368.0F,
				399.0F, 374.0F, 363.0F, 301.0F, 244.0F, 236.0F, 342.0F, 453.0F,
				512.0F, 586.0F, 709.0F, 737.0F, 793.0F },
				new boolean[] { false, false, false, false, false, false,
						false, false, false, false, true, true, false, false,
						false, false, false, false, false, false, false, false,
						false, true, true, false, false, true, false, false,
						true },
				new float[] { 2.0F, 1.0F, 1.0F, 1.0F }, new float[] { 85.0F,
						147.0F, 339.0F, 328.0F, 331.0F }, new float[] { 250.0F,
						610.0F, 706.0F, 491.0F, 334.0F });
		levels[37].model = GameContext.resources.thirdStageModel;
		levels[37].bestScore = R.drawable.board_37;
		// Level 38: five values in each trailing array.
		levels[38] = new ScoreRecord(new float[] { 194.0F, 90.0F, 125.0F,
				109.0F, 132.0F, 117.0F, 95.0F, 107.0F, 20.0F, 36.0F, 17.0F,
				97.0F, 162.0F, 184.0F, 286.0F, 312.0F, 287.0F, 364.0F, 364.0F,
				425.0F, 472.0F, 417.0F, 303.0F, 285.0F, 275.0F, 321.0F, 421.0F,
				287.0F, 231.0F, 217.0F, 207.0F, 215.0F }, new float[] { 793.0F,
				794.0F, 670.0F, 513.0F, 433.0F, 401.0F, 421.0F, 564.0F, 579.0F,
				523.0F, 397.0F, 279.0F, 262.0F, 162.0F, 160.0F, 236.0F, 279.0F,
				318.0F, 419.0F, 493.0F, 514.0F, 588.0F, 483.0F, 391.0F, 453.0F,
				667.0F, 793.0F, 794.0F, 691.0F, 604.0F, 606.0F, 695.0F },
				new boolean[] { false, true, false, false, false, false, false,
						false, false, false, true, true, true, false, false,
						false, false, false, false, false, false, true, false,
						false, true, false, false, false, false, false, false,
						false },
				new float[] { 3.0F, 1.0F, 0.0F, 1.0F },
				new float[] { 60.0F, 318.0F, 128.0F, 324.0F, 204.0F },
				new float[] { 372.0F, 394.0F, 763.0F, 744.0F, 344.0F });
		levels[38].model = GameContext.resources.thirdStageModel;
		levels[38].bestScore = R.drawable.board_38;
		// Level 39: five values in each trailing array.
		levels[39] = new ScoreRecord(new float[] { 166.0F, 49.0F, 21.0F,
				63.0F, 63.0F, 18.0F, 53.0F, 168.0F, 336.0F, 426.0F, 465.0F,
				244.0F, 226.0F, 195.0F, 241.0F, 280.0F, 188.0F, 188.0F, 279.0F,
				242.0F, 196.0F, 227.0F, 241.0F, 465.0F, 428.0F, 334.0F },
				new float[] { 798.0F, 725.0F, 602.0F, 504.0F, 457.0F, 359.0F,
						234.0F, 163.0F, 163.0F, 214.0F, 328.0F, 328.0F, 317.0F,
						344.0F, 339.0F, 432.0F, 458.0F, 502.0F, 528.0F, 616.0F,
						613.0F, 644.0F, 632.0F, 632.0F, 745.0F, 798.0F },
				new boolean[] { false, false, true, false, true, false, false,
						true, false, false, true, false, false, false, false,
						false, false, false, false, false, false, false, true,
						false, false, true },
				new float[] { 2.0F, 1.0F, 1.0F, 1.0F },
				new float[] { 357.0F, 129.0F, 133.0F, 316.0F, 124.0F },
				new float[] { 294.0F, 306.0F, 495.0F, 706.0F, 669.0F });
		levels[39].model = GameContext.resources.thirdStageModel;
		levels[39].bestScore = R.drawable.board_39;
		// Level 40: four values in each trailing array.
		levels[40] = new ScoreRecord(new float[] { 162.0F, 254.0F, 127.0F,
				112.0F, 135.0F, 274.0F, 350.0F, 349.0F, 244.0F }, new float[] {
				748.0F, 687.0F, 548.0F, 439.0F, 316.0F, 199.0F, 192.0F, 733.0F,
				782.0F },
				new boolean[] { false, true, true, false, true, false, false,
						false, false },
				new float[] { 1.0F, 1.0F, 1.0F, 1.0F },
				new float[] { 267.0F, 258.0F, 297.0F, 184.0F }, new float[] {
						734.0F, 521.0F, 259.0F, 386.0F });
		levels[40].model = GameContext.resources.thirdStageModel;
		levels[40].bestScore = R.drawable.board_40;
		// Level 41: five values in each trailing array.
		levels[41] = new ScoreRecord(new float[] { 171.0F, 58.0F, 24.0F,
				108.0F, 184.0F, 116.0F, 186.0F, 226.0F, 235.0F, 353.0F, 346.0F,
				262.0F, 366.0F, 453.0F, 443.0F, 338.0F }, new float[] { 758.0F,
				670.0F, 444.0F, 365.0F, 380.0F, 287.0F, 253.0F, 334.0F, 284.0F,
				196.0F, 306.0F, 380.0F, 360.0F, 431.0F, 617.0F, 757.0F },
				new boolean[] { false, true, false, false, false, false, true,
						false, false, false, true, false, false, false, true,
						true },
				new float[] { 1.0F, 1.0F, 1.0F, 2.0F },
				new float[] { 300.0F, 250.0F, 401.0F, 105.0F, 242.0F },
				new float[] { 440.0F, 710.0F, 454.0F, 443.0F, 554.0F });
		levels[41].model = GameContext.resources.thirdStageModel;
		levels[41].bestScore = R.drawable.board_41;
		// Level 42: four values in each trailing array.
		levels[42] = new ScoreRecord(new float[] { 180.0F, 37.0F, 71.0F, 91.0F,
				92.0F, 144.0F, 171.0F, 302.0F, 377.0F, 420.0F, 387.0F, 349.0F },
				new float[] { 759.0F, 183.0F, 176.0F, 259.0F, 190.0F, 181.0F,
						270.0F, 380.0F, 501.0F, 500.0F, 612.0F, 759.0F },
				new boolean[] { true, false, false, false, false, false, true,
						false, false, false, true, false },
				new float[] { 1.0F, 1.0F, 1.0F, 1.0F },
				new float[] { 124.0F, 287.0F, 317.0F, 217.0F }, new float[] {
						228.0F, 701.0F, 565.0F, 418.0F });
		levels[42].model = GameContext.resources.thirdStageModel;
		levels[42].bestScore = R.drawable.board_42;
		// Level 43: six values in each trailing array.
		levels[43] = new ScoreRecord(new float[] { 92.0F, 51.0F, 123.0F, 45.0F,
				97.0F, 97.0F, 153.0F, 296.0F, 371.0F, 355.0F, 385.0F, 316.0F,
				357.0F, 403.0F, 420.0F, 459.0F, 387.0F }, new float[] { 774.0F,
				695.0F, 476.0F, 355.0F, 241.0F, 172.0F, 206.0F, 208.0F, 162.0F,
				249.0F, 370.0F, 481.0F, 596.0F, 497.0F, 371.0F, 516.0F, 773.0F },
				new boolean[] { false, true, false, false, false, false, true,
						false, false, true, true, false, false, false, false,
						true, true },
				new float[] { 1.0F, 3.0F, 2.0F, 0.0F },
				new float[] { 420.0F, 215.0F, 139.0F, 340.0F, 217.0F, 222.0F },
				new float[] { 528.0F, 273.0F, 691.0F, 708.0F, 418.0F, 563.0F });
		levels[43].model = GameContext.resources.thirdStageModel;
		levels[43].bestScore = R.drawable.board_43;
		// Level 44: five values in each trailing array.
		levels[44] = new ScoreRecord(new float[] { 77.0F, 76.0F, 225.0F, 88.0F,
				89.0F, 290.0F, 235.0F, 130.0F, 45.0F, 45.0F, 133.0F, 271.0F,
				434.0F, 436.0F, 264.0F, 394.0F, 393.0F, 230.0F, 264.0F },
				new float[] { 744.0F, 684.0F, 625.0F, 527.0F, 452.0F, 343.0F,
						295.0F, 313.0F, 262.0F, 196.0F, 144.0F, 178.0F, 288.0F,
						384.0F, 498.0F, 597.0F, 665.0F, 721.0F, 772.0F },
				new boolean[] { false, false, false, false, true, false, false,
						false, false, false, true, false, false, true, false,
						false, true, false, false },
				new float[] { 1.0F, 2.0F, 1.0F, 1.0F },
				new float[] { 136.0F, 136.0F, 345.0F, 170.0F, 383.0F },
				new float[] { 714.0F, 221.0F, 634.0F, 491.0F, 330.0F });
		levels[44].model = GameContext.resources.thirdStageModel;
		levels[44].bestScore = R.drawable.board_44;
		// Level 45: five values in each trailing array.
		levels[45] = new ScoreRecord(new float[] { 54.0F, 42.0F, 447.0F,
				454.0F, 209.0F, 190.0F, 337.0F, 332.0F, 353.0F, 359.0F, 172.0F,
				189.0F }, new float[] { 780.0F, 204.0F, 205.0F, 788.0F, 789.0F,
				438.0F, 429.0F, 693.0F, 693.0F, 399.0F, 410.0F, 706.0F },
				new boolean[] { false, true, false, true, false, false, true,
						false, false, false, true, false },
				new float[] { 1.0F, 2.0F, 1.0F, 1.0F },
				new float[] { 402.0F, 109.0F, 339.0F, 254.0F, 115.0F },
				new float[] { 321.0F, 683.0F, 754.0F, 523.0F, 269.0F });
		levels[45].model = GameContext.resources.thirdStageModel;
		levels[45].bestScore = R.drawable.board_45;
		// Level 46: five values in each trailing array.
		levels[46] = new ScoreRecord(new float[] { 71.0F, 184.0F, 199.0F,
				122.0F, 101.0F, 40.0F, 138.0F, 246.0F, 248.0F, 341.0F, 391.0F,
				453.0F, 394.0F, 322.0F, 331.0F, 287.0F, 325.0F }, new float[] {
				776.0F, 704.0F, 630.0F, 560.0F, 310.0F, 242.0F, 171.0F, 203.0F,
				296.0F, 363.0F, 539.0F, 571.0F, 652.0F, 641.0F, 675.0F, 731.0F,
				782.0F },
				new boolean[] { true, false, false, true, false, true, false,
						false, true, true, false, false, false, false, true,
						false, true },
				new float[] { 1.0F, 2.0F, 1.0F, 1.0F },
				new float[] { 230.0F, 178.0F, 374.0F, 221.0F, 149.0F },
				new float[] { 466.0F, 564.0F, 595.0F, 738.0F, 257.0F });
		levels[46].model = GameContext.resources.thirdStageModel;
		levels[46].bestScore = R.drawable.board_46;
		// Levels 47 and 95 have no board layout.
		levels[47] = new ScoreRecord();
		// This slot gets a model like every other slot, but bestScore is never assigned, so that
		// field keeps whatever the no-argument constructor leaves in it. loadProgress still reads
		// a saved score for index 47 and sets it.
		levels[47].model = GameContext.resources.firstStageModel;
		// Level 48 goes back to a sized boolean array, new boolean[19], whose values all start
		// false, with five values in each trailing array.
		levels[48] = new ScoreRecord(new float[] { 129.0F, 29.0F, 103.0F, 97.0F,
				17.0F, 153.0F, 73.0F, 120.0F, 187.0F, 290.0F, 351.0F, 405.0F,
				338.0F, 466.0F, 384.0F, 384.0F, 454.0F, 355.0F, 237.0F },
				new float[] { 810.0F, 688.0F, 641.0F, 606.0F, 563.0F, 413.0F,
						366.0F, 195.0F, 235.0F, 233.0F, 194.0F, 364.0F, 411.0F,
						562.0F, 607.0F, 645.0F, 697.0F, 805.0F, 718.0F },
				new boolean[19], new float[] { 2.0F, 2.0F, 0.0F, 1.0F }, new float[] {
						140.0F, 344.0F, 163.0F, 300.0F, 245.0F }, new float[] {
						703.0F, 712.0F, 319.0F, 316.0F, 525.0F });
		// Levels 48 through 63 use firstStageModel.
		levels[48].model = GameContext.resources.firstStageModel;
		levels[48].bestScore = R.drawable.board_48;
		// Level 49: new boolean[10] with six values in each trailing array.
		levels[49] = new ScoreRecord(new float[] { 41.0F, 106.0F, 11.0F,
				158.0F, 235.0F, 324.0F, 459.0F, 370.0F, 458.0F, 239.0F },
				new float[] { 782.0F, 559.0F, 364.0F, 381.0F, 188.0F, 375.0F,
						372.0F, 550.0F, 778.0F, 716.0F }, new boolean[10],
				new float[] { 3.0F, 2.0F, 1.0F, 0.0F }, new float[] { 123.0F,
						371.0F, 378.0F, 237.0F, 119.0F, 238.0F }, new float[] {
						701.0F, 697.0F, 441.0F, 347.0F, 446.0F, 537.0F });
		levels[49].model = GameContext.resources.firstStageModel;
		levels[49].bestScore = R.drawable.board_49;
		// Level 50: new boolean[18] with five values in each trailing array.
		levels[50] = new ScoreRecord(new float[] { 56.0F, 35.0F, 63.0F, 61.0F,
				152.0F, 271.0F, 271.0F, 332.0F, 358.0F, 456.0F, 455.0F, 365.0F,
				370.0F, 323.0F, 284.0F, 270.0F, 219.0F, 146.0F }, new float[] {
				732.0F, 635.0F, 610.0F, 477.0F, 345.0F, 331.0F, 194.0F, 245.0F,
				169.0F, 430.0F, 588.0F, 684.0F, 729.0F, 748.0F, 727.0F, 766.0F,
				775.0F, 723.0F }, new boolean[18], new float[] { 0.0F, 3.0F,
				1.0F, 1.0F }, new float[] { 151.0F, 348.0F, 365.0F, 119.0F,
				268.0F }, new float[] { 446.0F, 335.0F, 589.0F, 650.0F, 507.0F });
		levels[50].model = GameContext.resources.firstStageModel;
		levels[50].bestScore = R.drawable.board_50;
		// Level 51: new boolean[17] with five values in each trailing array.
		levels[51] = new ScoreRecord(new float[] { 125.0F, 25.0F, 97.0F, 29.0F,
				33.0F, 161.0F, 203.0F, 242.0F, 271.0F, 315.0F, 445.0F, 442.0F,
				368.0F, 443.0F, 349.0F, 254.0F, 221.0F }, new float[] { 802.0F,
				629.0F, 511.0F, 474.0F, 191.0F, 280.0F, 374.0F, 330.0F, 374.0F,
				288.0F, 187.0F, 460.0F, 512.0F, 627.0F, 798.0F, 684.0F, 684.0F },
				new boolean[17], new float[] { 0.0F, 3.0F, 1.0F, 1.0F },
				new float[] { 93.0F, 384.0F, 347.0F, 125.0F, 238.0F },
				new float[] { 328.0F, 333.0F, 663.0F, 657.0F, 506.0F });
		levels[51].model = GameContext.resources.firstStageModel;
		levels[51].bestScore = R.drawable.board_51;
		// Level 52: new boolean[21] with five values in each trailing array.
		levels[52] = new ScoreRecord(new float[] { 83.0F, 16.0F, 74.0F, 138.0F,
				151.0F, 72.0F, 113.0F, 178.0F, 187.0F, 117.0F, 195.0F, 303.0F,
				361.0F, 434.0F, 423.0F, 443.0F, 390.0F, 456.0F, 434.0F, 461.0F,
				417.0F }, new float[] { 798.0F, 704.0F, 631.0F, 649.0F, 613.0F,
				525.0F, 455.0F, 476.0F, 461.0F, 377.0F, 262.0F, 250.0F, 204.0F,
				235.0F, 309.0F, 408.0F, 500.0F, 621.0F, 709.0F, 760.0F, 795.0F },
				new boolean[21], new float[] { 1.0F, 2.0F, 1.0F, 1.0F },
				new float[] { 122.0F, 200.0F, 368.0F, 205.0F, 337.0F },
				new float[] { 728.0F, 356.0F, 633.0F, 535.0F, 321.0F });
		levels[52].model = GameContext.resources.firstStageModel;
		levels[52].bestScore = R.drawable.board_52;
		// Level 53: new boolean[8] with six values in each trailing array.
		levels[53] = new ScoreRecord(new float[] { 246.0F, 16.0F, 37.0F,
				140.0F, 238.0F, 330.0F, 427.0F, 464.0F }, new float[] { 799.0F,
				484.0F, 330.0F, 225.0F, 311.0F, 229.0F, 331.0F, 465.0F },
				new boolean[8], new float[] { 2.0F, 2.0F, 1.0F, 1.0F },
				new float[] { 116.0F, 335.0F, 404.0F, 244.0F, 78.0F, 243.0F },
				new float[] { 337.0F, 309.0F, 447.0F, 679.0F, 486.0F, 490.0F });
		levels[53].model = GameContext.resources.firstStageModel;
		levels[53].bestScore = R.drawable.board_53;
		// Level 54: new boolean[13] with seven values in each trailing array.
		levels[54] = new ScoreRecord(new float[] { 62.0F, 129.0F, 24.0F, 20.0F,
				121.0F, 122.0F, 238.0F, 344.0F, 351.0F, 461.0F, 463.0F, 356.0F,
				442.0F }, new float[] { 804.0F, 604.0F, 512.0F, 434.0F, 380.0F,
				202.0F, 277.0F, 201.0F, 380.0F, 423.0F, 501.0F, 600.0F, 806.0F },
				new boolean[13], new float[] { 2.0F, 3.0F, 0.0F, 1.0F },
				new float[] { 58.0F, 172.0F, 288.0F, 391.0F, 340.0F, 146.0F,
						235.0F }, new float[] { 471.0F, 340.0F, 342.0F, 476.0F,
						747.0F, 748.0F, 566.0F });
		levels[54].model = GameContext.resources.firstStageModel;
		levels[54].bestScore = R.drawable.board_54;
		// Level 55: new boolean[18] with six values in each trailing array.
		levels[55] = new ScoreRecord(new float[] { 20.0F, 15.0F, 75.0F, 18.0F,
				97.0F, 181.0F, 190.0F, 215.0F, 316.0F, 279.0F, 363.0F, 312.0F,
				352.0F, 463.0F, 465.0F, 356.0F, 247.0F, 136.0F }, new float[] {
				670.0F, 453.0F, 357.0F, 255.0F, 210.0F, 231.0F, 323.0F, 211.0F,
				235.0F, 339.0F, 343.0F, 441.0F, 502.0F, 515.0F, 650.0F, 789.0F,
				759.0F, 789.0F }, new boolean[18], new float[] { 2.0F, 2.0F,
						1.0F, 1.0F }, new float[] { 113.0F, 108.0F, 155.0F, 388.0F,
						245.0F, 290.0F }, new float[] { 293.0F, 499.0F, 703.0F,
						589.0F, 402.0F, 639.0F });
		levels[55].model = GameContext.resources.firstStageModel;
		levels[55].bestScore = R.drawable.board_55;
		// Level 56: new boolean[12] with five values in each trailing array.
		levels[56] = new ScoreRecord(new float[] { 26.0F, 50.0F, 11.0F, 80.0F,
				147.0F, 332.0F, 400.0F, 469.0F, 422.0F, 461.0F, 368.0F, 129.0F },
				new float[] { 679.0F, 453.0F, 362.0F, 209.0F, 326.0F, 322.0F,
						209.0F, 353.0F, 434.0F, 672.0F, 783.0F, 782.0F },
				new boolean[12], new float[] { 1.0F, 2.0F, 1.0F, 1.0F },
				new float[] { 123.0F, 309.0F, 395.0F, 105.0F, 252.0F },
				new float[] { 613.0F, 708.0F, 326.0F, 396.0F, 537.0F });
		levels[56].model = GameContext.resources.firstStageModel;
		levels[56].bestScore = R.drawable.board_56;
		// Level 57: new boolean[7] with six values in each trailing array.
		levels[57] = new ScoreRecord(new float[] { 59.0F, 130.0F, 12.0F,
				245.0F, 472.0F, 368.0F, 431.0F },
				new float[] { 793.0F, 479.0F, 474.0F, 139.0F, 463.0F, 472.0F,
						793.0F }, new boolean[7], new float[] { 2.0F, 2.0F,
						1.0F, 1.0F }, new float[] { 155.0F, 340.0F, 143.0F,
						350.0F, 234.0F, 244.0F }, new float[] { 408.0F, 403.0F,
						724.0F, 731.0F, 296.0F, 551.0F });
		levels[57].model = GameContext.resources.firstStageModel;
		levels[57].bestScore = R.drawable.board_57;
		// Level 58: new boolean[15] with five values in each trailing array.
		levels[58] = new ScoreRecord(new float[] { 169.0F, 192.0F, 16.0F,
				95.0F, 16.0F, 129.0F, 54.0F, 239.0F, 423.0F, 355.0F, 465.0F,
				397.0F, 465.0F, 307.0F, 331.0F }, new float[] { 800.0F, 728.0F,
				732.0F, 573.0F, 568.0F, 393.0F, 394.0F, 161.0F, 377.0F, 380.0F,
				555.0F, 565.0F, 724.0F, 726.0F, 799.0F }, new boolean[15],
				new float[] { 1.0F, 2.0F, 1.0F, 1.0F }, new float[] { 112.0F,
						248.0F, 382.0F, 234.0F, 234.0F }, new float[] { 669.0F,
						763.0F, 675.0F, 274.0F, 486.0F });
		levels[58].model = GameContext.resources.firstStageModel;
		levels[58].bestScore = R.drawable.board_58;
		// Level 59: new boolean[13] with five values in each trailing array.
		levels[59] = new ScoreRecord(new float[] { 153.0F, 34.0F, 82.0F, 22.0F,
				88.0F, 120.0F, 229.0F, 284.0F, 251.0F, 355.0F, 428.0F, 464.0F,
				357.0F }, new float[] { 785.0F, 607.0F, 421.0F, 299.0F, 279.0F,
				212.0F, 207.0F, 299.0F, 403.0F, 434.0F, 378.0F, 611.0F, 782.0F },
				new boolean[13], new float[] { 1.0F, 2.0F, 1.0F, 1.0F },
				new float[] { 190.0F, 331.0F, 376.0F, 175.0F, 220.0F },
				new float[] { 702.0F, 680.0F, 501.0F, 311.0F, 573.0F });
		levels[59].model = GameContext.resources.firstStageModel;
		levels[59].bestScore = R.drawable.board_59;
		// Level 60: new boolean[16] with six values in each trailing array.
		levels[60] = new ScoreRecord(new float[] { 50.0F, 20.0F, 94.0F, 119.0F,
				196.0F, 286.0F, 366.0F, 386.0F, 456.0F, 442.0F, 372.0F, 319.0F,
				375.0F, 112.0F, 171.0F, 116.0F }, new float[] { 700.0F, 555.0F,
				471.0F, 290.0F, 191.0F, 194.0F, 282.0F, 465.0F, 543.0F, 695.0F,
				650.0F, 727.0F, 810.0F, 813.0F, 734.0F, 655.0F }, new boolean[16],
				new float[] { 1.0F, 3.0F, 1.0F, 1.0F }, new float[] { 91.0F,
						387.0F, 244.0F, 245.0F, 238.0F, 242.0F }, new float[] {
						593.0F, 590.0F, 652.0F, 773.0F, 293.0F, 524.0F });
		levels[60].model = GameContext.resources.firstStageModel;
		levels[60].bestScore = R.drawable.board_60;
		// Level 61: new boolean[16] with five values in each trailing array.
		levels[61] = new ScoreRecord(new float[] { 30.0F, 152.0F, 181.0F,
				111.0F, 27.0F, 96.0F, 243.0F, 347.0F, 455.0F, 459.0F, 388.0F,
				428.0F, 310.0F, 302.0F, 245.0F, 210.0F }, new float[] { 763.0F,
				628.0F, 357.0F, 310.0F, 320.0F, 202.0F, 200.0F, 164.0F, 255.0F,
				449.0F, 598.0F, 677.0F, 682.0F, 640.0F, 657.0F, 804.0F },
				new boolean[16], new float[] { 1.0F, 2.0F, 0.0F, 2.0F },
				new float[] { 152.0F, 354.0F, 368.0F, 231.0F, 279.0F },
				new float[] { 725.0F, 635.0F, 331.0F, 283.0F, 458.0F });
		levels[61].model = GameContext.resources.firstStageModel;
		levels[61].bestScore = R.drawable.board_61;
		// Level 62: new boolean[19] with five... correction: six values in each trailing array.
		levels[62] = new ScoreRecord(new float[] { 118.0F, 176.0F, 142.0F,
				18.0F, 131.0F, 152.0F, 219.0F, 247.0F, 292.0F, 368.0F, 397.0F,
				459.0F, 435.0F, 460.0F, 400.0F, 441.0F, 231.0F, 245.0F, 214.0F },
				new float[] { 748.0F, 641.0F, 614.0F, 591.0F, 506.0F, 406.0F,
						357.0F, 191.0F, 237.0F, 205.0F, 262.0F, 264.0F, 400.0F,
						544.0F, 644.0F, 802.0F, 809.0F, 743.0F, 775.0F },
				new boolean[19], new float[] { 1.0F, 3.0F, 1.0F, 1.0F },
				new float[] { 141.0F, 202.0F, 268.0F, 346.0F, 267.0F, 275.0F },
				new float[] { 564.0F, 703.0F, 733.0F, 302.0F, 428.0F, 559.0F });
		levels[62].model = GameContext.resources.firstStageModel;
		levels[62].bestScore = R.drawable.board_62;
		// Level 63: new boolean[22] with six values in each trailing array. It is the last entry
		// of this block whose flags all start false.
		levels[63] = new ScoreRecord(new float[] { 136.0F, 120.0F, 170.0F,
				119.0F, 30.0F, 18.0F, 118.0F, 199.0F, 290.0F, 358.0F, 466.0F,
				457.0F, 396.0F, 338.0F, 374.0F, 434.0F, 414.0F, 379.0F, 361.0F,
				270.0F, 252.0F, 232.0F }, new float[] { 801.0F, 573.0F, 444.0F,
				500.0F, 432.0F, 285.0F, 179.0F, 243.0F, 238.0F, 187.0F, 264.0F,
				420.0F, 489.0F, 441.0F, 522.0F, 571.0F, 621.0F, 604.0F, 802.0F,
				803.0F, 660.0F, 803.0F }, new boolean[22], new float[] { 0.0F,
				4.0F, 0.0F, 2.0F }, new float[] { 184.0F, 313.0F, 387.0F, 374.0F,
				107.0F, 247.0F }, new float[] { 745.0F, 753.0F, 398.0F, 270.0F,
				337.0F, 547.0F });
		levels[63].model = GameContext.resources.firstStageModel;
		levels[63].bestScore = R.drawable.board_63;
		// Level 64 writes out its flags again and has four values in each trailing array.
		levels[64] = new ScoreRecord(new float[] { 131.0F, 160.0F, 134.0F,
				62.0F, 76.0F, 26.0F, 14.0F, 86.0F, 145.0F, 139.0F, 176.0F,
				212.0F, 251.0F, 305.0F, 360.0F, 417.0F, 470.0F, 466.0F, 439.0F,
				454.0F, 397.0F, 333.0F, 341.0F, 310.0F, 309.0F, 336.0F, 349.0F,
				323.0F, 285.0F, 255.0F, 204.0F, 177.0F, 141.0F }, new float[] {
				731.0F, 699.0F, 547.0F, 475.0F, 301.0F, 294.0F, 234.0F, 178.0F,
				197.0F, 270.0F, 346.0F, 285.0F, 311.0F, 263.0F, 314.0F, 335.0F,
				427.0F, 496.0F, 490.0F, 622.0F, 774.0F, 779.0F, 751.0F, 746.0F,
				713.0F, 696.0F, 585.0F, 528.0F, 541.0F, 780.0F, 798.0F, 772.0F,
				759.0F },
				new boolean[] { false, false, false, true, true, true, false,
						false, false, false, false, false, false, false, false,
						false, false, false, true, true, true, false, false,
						false, false, false, false, false, true, false, false,
						false, false },
				new float[] { 1.0F, 1.0F, 1.0F, 1.0F },
				new float[] { 306.0F, 407.0F, 207.0F, 239.0F }, new float[] {
						339.0F, 432.0F, 633.0F, 461.0F });
		// Levels 64 to 70 and 72 to 79 use secondStageModel.
		levels[64].model = GameContext.resources.secondStageModel;
		levels[64].bestScore = R.drawable.board_64;
		// Level 65: six values in each trailing array.
		levels[65] = new ScoreRecord(new float[] { 22.0F, 19.0F, 95.0F, 129.0F,
				68.0F, 92.0F, 179.0F, 244.0F, 237.0F, 264.0F, 328.0F, 412.0F,
				455.0F, 442.0F, 463.0F, 436.0F, 464.0F, 435.0F, 455.0F, 381.0F,
				241.0F, 177.0F },
				new float[] { 772.0F, 518.0F, 497.0F, 386.0F, 240.0F, 178.0F,
						173.0F, 247.0F, 345.0F, 378.0F, 347.0F, 353.0F, 411.0F,
						465.0F, 525.0F, 584.0F, 629.0F, 682.0F, 726.0F, 784.0F,
						793.0F, 746.0F },
				new boolean[] { false, false, false, false, false, false,
						false, true, true, false, false, false, true, false,
						true, false, true, false, true, true, true, true },
				new float[] { 2.0F, 2.0F, 1.0F, 1.0F }, new float[] {
						85.0F, 363.0F, 389.0F, 359.0F, 158.0F, 255.0F }, new float[] {
						652.0F, 711.0F, 508.0F, 388.0F, 275.0F, 544.0F });
		levels[65].model = GameContext.resources.secondStageModel;
		levels[65].bestScore = R.drawable.board_65;
		// Level 66: five values in each trailing array.
		levels[66] = new ScoreRecord(new float[] { 136.0F, 162.0F, 111.0F,
				42.0F, 13.0F, 67.0F, 171.0F, 156.0F, 190.0F, 236.0F, 289.0F,
				322.0F, 317.0F, 408.0F, 467.0F, 438.0F, 382.0F, 329.0F, 373.0F,
				304.0F, 243.0F, 197.0F },
				new float[] { 753.0F, 608.0F, 606.0F, 551.0F, 421.0F, 222.0F,
						350.0F, 282.0F, 213.0F, 260.0F, 213.0F, 285.0F, 346.0F,
						231.0F, 428.0F, 533.0F, 596.0F, 608.0F, 745.0F, 755.0F,
						790.0F, 755.0F },
				new boolean[] { false, true, true, false, false, false, false,
						false, false, false, true, true, false, true, true,
						false, false, true, true, false, false, false },
				new float[] { 1.0F, 2.0F, 1.0F, 1.0F }, new float[] {
						80.0F, 377.0F, 244.0F, 237.0F, 244.0F }, new float[] {
						391.0F, 376.0F, 723.0F, 349.0F, 512.0F });
		levels[66].model = GameContext.resources.secondStageModel;
		levels[66].bestScore = R.drawable.board_66;
		// Level 67: five values in each trailing array.
		levels[67] = new ScoreRecord(new float[] { 131.0F, 48.0F, 24.0F, 106.0F,
				15.0F, 80.0F, 179.0F, 239.0F, 340.0F, 426.0F, 439.0F, 375.0F,
				460.0F, 410.0F, 313.0F, 234.0F },
				new float[] { 746.0F, 682.0F, 596.0F, 481.0F, 309.0F, 261.0F,
						266.0F, 365.0F, 225.0F, 297.0F, 427.0F, 518.0F, 656.0F,
						718.0F, 720.0F, 638.0F },
				new boolean[] { false, false, false, true, false, false, false,
						true, false, false, false, true, false, false, false,
						true },
				new float[] { 1.0F, 2.0F, 1.0F, 1.0F }, new float[] {
						102.0F, 355.0F, 370.0F, 137.0F, 230.0F }, new float[] {
						641.0F, 643.0F, 340.0F, 362.0F, 496.0F });
		levels[67].model = GameContext.resources.secondStageModel;
		levels[67].bestScore = R.drawable.board_67;
		// Level 68: five values in each trailing array.
		levels[68] = new ScoreRecord(new float[] { 14.0F, 48.0F, 149.0F,
				180.0F, 134.0F, 242.0F, 348.0F, 303.0F, 334.0F, 417.0F, 467.0F,
				302.0F, 263.0F, 211.0F, 190.0F },
				new float[] { 804.0F, 576.0F, 575.0F, 507.0F, 390.0F, 186.0F,
						380.0F, 501.0F, 570.0F, 569.0F, 798.0F, 803.0F, 649.0F,
						647.0F, 802.0F },
				new boolean[] { false, false, false, false, false, true, true,
						false, false, true, true, false, false, true, true },
				new float[] { 1.0F, 2.0F, 1.0F, 1.0F },
				new float[] { 91.0F, 103.0F, 365.0F, 233.0F, 242.0F },
				new float[] { 627.0F, 727.0F, 684.0F, 339.0F, 554.0F });
		levels[68].model = GameContext.resources.secondStageModel;
		levels[68].bestScore = R.drawable.board_68;
		// Level 69: seven values in each trailing array.
		levels[69] = new ScoreRecord(new float[] { 21.0F, 23.0F, 47.0F, 147.0F,
				163.0F, 166.0F, 181.0F, 287.0F, 304.0F, 305.0F, 316.0F, 445.0F,
				461.0F, 463.0F, 436.0F, 356.0F, 324.0F, 315.0F, 318.0F, 297.0F,
				213.0F, 187.0F, 172.0F, 177.0F, 146.0F, 64.0F },
				new float[] { 694.0F, 346.0F, 305.0F, 303.0F, 335.0F, 273.0F,
						240.0F, 238.0F, 271.0F, 184.0F, 157.0F, 155.0F, 176.0F,
						603.0F, 688.0F, 691.0F, 619.0F, 522.0F, 653.0F, 740.0F,
						741.0F, 670.0F, 580.0F, 676.0F, 781.0F, 788.0F },
				new boolean[] { true, false, false, false, false, false, false,
						false, false, false, false, false, false, true, true,
						false, false, false, false, false, true, true, false,
						false, false, false },
				new float[] { 3.0F, 3.0F, 0.0F, 1.0F }, new float[] {
						95.0F, 93.0F, 233.0F, 248.0F, 402.0F, 390.0F, 180.0F },
				new float[] { 389.0F, 672.0F, 320.0F, 629.0F, 248.0F, 598.0F, 458.0F });
		levels[69].model = GameContext.resources.secondStageModel;
		levels[69].bestScore = R.drawable.board_69;
		// Level 70: five values in each trailing array.
		levels[70] = new ScoreRecord(new float[] { 18.0F, 17.0F, 172.0F, 53.0F,
				410.0F, 315.0F, 460.0F, 461.0F, 245.0F }, new float[] { 810.0F,
				404.0F, 476.0F, 179.0F, 174.0F, 475.0F, 387.0F, 818.0F, 669.0F },
				new boolean[] { true, false, true, false, false, false, false,
						true, false },
				new float[] { 0.0F, 2.0F, 2.0F, 1.0F },
				new float[] { 232.0F, 403.0F, 66.0F, 399.0F, 243.0F }, new float[] {
						252.0F, 503.0F, 650.0F, 658.0F, 479.0F });
		levels[70].model = GameContext.resources.secondStageModel;
		levels[70].bestScore = R.drawable.board_70;
		// Level 71 uses the two-argument constructor, like level 23, so no boolean, four-value or
		// trailing arrays are passed.
		levels[71] = new ScoreRecord(new float[] { 61.0F, 54.0F, 81.0F, 98.0F,
				101.0F, 120.0F, 175.0F, 225.0F, 280.0F, 330.0F, 376.0F, 415.0F,
				429.0F, 428.0F, 390.0F, 329.0F, 264.0F, 205.0F, 135.0F, 84.0F,
				85.0F, 77.0F }, new float[] { 415.0F, 396.0F, 374.0F, 380.0F,
				413.0F, 442.0F, 474.0F, 491.0F, 491.0F, 477.0F, 447.0F, 427.0F,
				435.0F, 488.0F, 535.0F, 569.0F, 583.0F, 580.0F, 553.0F, 519.0F,
				490.0F, 454.0F, 430.0F });
		// Uses firstStageModel, although its neighbours 64 to 70 and 72 to 79 use
		// secondStageModel.
		levels[71].model = GameContext.resources.firstStageModel;
		// Takes R.drawable.banana where the other entries take a board_N drawable.
		levels[71].bestScore = R.drawable.banana;
		// Level 72: five values in each trailing array.
		levels[72] = new ScoreRecord(new float[] { 75.0F, 17.0F, 177.0F,
				216.0F, 275.0F, 319.0F, 462.0F, 413.0F, 299.0F, 283.0F, 215.0F,
				192.0F },
				new float[] { 785.0F, 202.0F, 172.0F, 468.0F, 467.0F, 175.0F,
						197.0F, 787.0F, 786.0F, 700.0F, 702.0F, 785.0F },
				new boolean[] { true, false, false, false, true, false, false,
						true, false, false, false, false },
				new float[] { 1.0F, 2.0F, 1.0F, 1.0F },
				new float[] { 151.0F, 355.0F, 391.0F, 104.0F, 246.0F },
				new float[] { 715.0F, 713.0F, 293.0F, 268.0F, 569.0F });
		levels[72].model = GameContext.resources.secondStageModel;
		levels[72].bestScore = R.drawable.board_72;
		// Level 73: seven values in each trailing array.
		levels[73] = new ScoreRecord(new float[] { 17.0F, 18.0F, 111.0F,
				110.0F, 66.0F, 122.0F, 123.0F, 46.0F, 111.0F, 110.0F, 203.0F,
				287.0F, 362.0F, 363.0F, 430.0F, 359.0F, 360.0F, 406.0F, 369.0F,
				368.0F, 454.0F, 458.0F },
				new float[] { 805.0F, 571.0F, 571.0F, 457.0F, 457.0F, 391.0F,
						369.0F, 369.0F, 290.0F, 149.0F, 195.0F, 196.0F, 157.0F,
						278.0F, 366.0F, 366.0F, 384.0F, 451.0F, 454.0F, 568.0F,
						569.0F, 805.0F },
				new boolean[] { true, false, true, true, false, false, false,
						false, false, false, false, false, true, true, false,
						false, false, false, false, false, false, true },
				new float[] { 1.0F, 2.0F, 1.0F, 1.0F },
				new float[] { 187.0F, 290.0F, 199.0F, 311.0F, 245.0F, 374.0F,
						109.0F }, new float[] { 268.0F, 269.0F, 440.0F, 437.0F,
						585.0F, 713.0F, 711.0F });
		levels[73].model = GameContext.resources.secondStageModel;
		levels[73].bestScore = R.drawable.board_73;
		// Level 74: six values in each trailing array.
		levels[74] = new ScoreRecord(new float[] { 16.0F, 17.0F, 153.0F,
				165.0F, 81.0F, 44.0F, 96.0F, 169.0F, 170.0F, 215.0F, 286.0F,
				329.0F, 336.0F, 397.0F, 450.0F, 423.0F, 350.0F, 358.0F, 468.0F,
				468.0F, 334.0F, 359.0F, 341.0F, 158.0F, 141.0F, 169.0F },
				new float[] { 698.0F, 631.0F, 558.0F, 512.0F, 518.0F, 484.0F,
						357.0F, 350.0F, 240.0F, 157.0F, 158.0F, 239.0F, 346.0F,
						353.0F, 474.0F, 510.0F, 511.0F, 548.0F, 641.0F, 699.0F,
						737.0F, 767.0F, 803.0F, 805.0F, 775.0F, 739.0F },
				new boolean[] { false, true, false, false, false, false, false,
						true, true, false, false, false, false, true, false,
						false, false, false, false, true, false, false, true,
						false, false, true },
				new float[] { 0.0F, 3.0F, 2.0F, 1.0F },
				new float[] { 135.0F, 382.0F, 363.0F, 257.0F, 258.0F, 143.0F },
				new float[] { 653.0F, 644.0F, 433.0F, 257.0F, 658.0F, 439.0F });
		levels[74].model = GameContext.resources.secondStageModel;
		levels[74].bestScore = R.drawable.board_74;
		// Level 75: six values in each trailing array.
		levels[75] = new ScoreRecord(new float[] { 23.0F, 13.0F, 55.0F, 177.0F,
				177.0F, 59.0F, 48.0F, 78.0F, 202.0F, 263.0F, 337.0F, 357.0F,
				461.0F, 390.0F }, new float[] { 772.0F, 693.0F, 594.0F, 549.0F,
				526.0F, 517.0F, 423.0F, 278.0F, 132.0F, 171.0F, 337.0F, 487.0F,
				446.0F, 805.0F },
				new boolean[] { false, false, true, false, false, false, true,
						true, false, false, true, false, true, false },
				new float[] { 1.0F, 3.0F,
						0.0F, 2.0F }, new float[] { 216.0F, 269.0F, 77.0F, 343.0F,
						158.0F, 270.0F }, new float[] { 231.0F, 319.0F, 708.0F,
						723.0F, 391.0F, 530.0F });
		levels[75].model = GameContext.resources.secondStageModel;
		levels[75].bestScore = R.drawable.board_75;
		// Level 76: five values in each trailing array.
		levels[76] = new ScoreRecord(new float[] { 21.0F, 100.0F, 21.0F,
				120.0F, 156.0F, 261.0F, 258.0F, 341.0F, 319.0F, 463.0F, 450.0F,
				316.0F, 277.0F, 210.0F, 188.0F },
				new float[] { 796.0F, 418.0F, 310.0F, 255.0F, 193.0F, 300.0F,
						480.0F, 489.0F, 383.0F, 430.0F, 798.0F, 800.0F, 673.0F,
						669.0F, 797.0F },
				new boolean[] { false, false, false, false, true, true, false,
						false, false, true, true, false, false, true, false },
				new float[] { 0.0F, 3.0F, 1.0F, 1.0F }, new float[] {
						109.0F, 375.0F, 391.0F, 154.0F, 228.0F }, new float[] {
						714.0F, 725.0F, 464.0F, 330.0F, 561.0F });
		levels[76].model = GameContext.resources.secondStageModel;
		levels[76].bestScore = R.drawable.board_76;
		// Level 77: five values in each trailing array.
		levels[77] = new ScoreRecord(new float[] { 78.0F, 32.0F, 83.0F, 66.0F,
				111.0F, 60.0F, 137.0F, 243.0F, 293.0F, 254.0F, 294.0F, 344.0F,
				302.0F, 393.0F, 431.0F, 401.0F, 312.0F, 308.0F, 409.0F, 437.0F,
				274.0F, 129.0F }, new float[] { 805.0F, 752.0F, 718.0F, 644.0F,
				547.0F, 243.0F, 184.0F, 200.0F, 332.0F, 363.0F, 432.0F, 389.0F,
				354.0F, 283.0F, 394.0F, 540.0F, 568.0F, 607.0F, 640.0F, 770.0F,
				797.0F, 786.0F },
				new boolean[] { false, false, false, false, true, true, false,
						false, false, false, false, false, false, true, true,
						false, false, false, false, true, true, false },
				new float[] { 0.0F, 3.0F,
						1.0F, 1.0F }, new float[] { 177.0F, 349.0F, 357.0F, 168.0F,
						185.0F }, new float[] { 723.0F, 706.0F, 461.0F, 331.0F,
						609.0F });
		levels[77].model = GameContext.resources.secondStageModel;
		levels[77].bestScore = R.drawable.board_77;
		// Level 78: four values in each trailing array.
		levels[78] = new ScoreRecord(new float[] { 23.0F, 19.0F, 103.0F,
				147.0F, 303.0F, 429.0F, 434.0F, 396.0F, 396.0F, 356.0F, 365.0F,
				291.0F, 337.0F, 246.0F, 140.0F }, new float[] { 736.0F, 599.0F,
				469.0F, 498.0F, 208.0F, 191.0F, 312.0F, 339.0F, 385.0F, 414.0F,
				455.0F, 585.0F, 626.0F, 770.0F, 807.0F },
				new boolean[] { true, false, false, true, true, false, false,
						false, false, false, false, false, false, false, true },
				new float[] { 3.0F, 0.0F, 0.0F, 1.0F }, new float[] { 351.0F,
						132.0F, 261.0F, 151.0F }, new float[] { 292.0F, 563.0F,
						626.0F, 673.0F });
		levels[78].model = GameContext.resources.secondStageModel;
		levels[78].bestScore = R.drawable.board_78;
		// Level 79: five values in each trailing array.
		levels[79] = new ScoreRecord(new float[] { 56.0F, 51.0F, 214.0F, 46.0F,
				44.0F, 453.0F, 446.0F, 277.0F, 440.0F, 439.0F }, new float[] {
				791.0F, 589.0F, 588.0F, 401.0F, 177.0F, 186.0F, 420.0F, 423.0F,
				595.0F, 787.0F },
				new boolean[] { false, false, false, true, true, false, false,
						false, true, true },
				new float[] { 0.0F, 3.0F,
						1.0F, 1.0F }, new float[] { 366.0F, 164.0F, 387.0F, 132.0F,
						166.0F }, new float[] { 282.0F, 431.0F, 626.0F, 263.0F, 691.0F });
		levels[79].model = GameContext.resources.secondStageModel;
		levels[79].bestScore = R.drawable.board_79;
		// Level 80 opens the final thirdStageModel block, with six values in each trailing array.
		levels[80] = new ScoreRecord(new float[] { 53.0F, 53.0F, 192.0F,
				196.0F, 268.0F, 264.0F, 400.0F, 407.0F, 449.0F, 448.0F, 404.0F,
				405.0F, 275.0F, 272.0F },
				new float[] { 651.0F, 185.0F, 183.0F, 347.0F, 347.0F, 187.0F,
						184.0F, 484.0F, 486.0F, 643.0F, 646.0F, 789.0F, 788.0F,
						651.0F },
				new boolean[] { true, true, false, false, false, false, true,
						false, false, false, false, true, true, false },
				new float[] { 1.0F, 3.0F, 2.0F, 0.0F },
				new float[] { 126.0F, 321.0F, 399.0F, 338.0F, 134.0F, 263.0F },
				new float[] { 572.0F, 282.0F, 572.0F, 704.0F, 296.0F, 540.0F });
		// Levels 80 through 94 all use thirdStageModel.
		levels[80].model = GameContext.resources.thirdStageModel;
		levels[80].bestScore = R.drawable.board_80;
		// Level 81: five values in each trailing array.
		levels[81] = new ScoreRecord(new float[] { 90.0F, 97.0F, 72.0F, 12.0F,
				88.0F, 169.0F, 185.0F, 285.0F, 308.0F, 379.0F, 459.0F, 394.0F,
				375.0F, 376.0F }, new float[] { 794.0F, 398.0F, 420.0F, 308.0F,
				213.0F, 164.0F, 196.0F, 196.0F, 167.0F, 213.0F, 332.0F, 419.0F,
				408.0F, 796.0F },
				new boolean[] { false, false, true, true, false, false, true,
						true, true, false, false, false, true, true },
				new float[] { 1.0F, 2.0F,
						2.0F, 0.0F }, new float[] { 326.0F, 148.0F, 321.0F, 152.0F,
						226.0F }, new float[] { 302.0F, 541.0F, 539.0F, 271.0F, 734.0F });
		levels[81].model = GameContext.resources.thirdStageModel;
		levels[81].bestScore = R.drawable.board_81;
		// Level 82: five values in each trailing array.
		levels[82] = new ScoreRecord(new float[] { 34.0F, 15.0F, 97.0F, 308.0F,
				456.0F, 448.0F, 374.0F, 343.0F, 348.0F, 273.0F, 153.0F, 155.0F,
				224.0F, 398.0F, 463.0F, 411.0F, 207.0F }, new float[] { 693.0F,
				468.0F, 261.0F, 140.0F, 216.0F, 335.0F, 296.0F, 318.0F, 386.0F,
				382.0F, 447.0F, 532.0F, 447.0F, 443.0F, 613.0F, 761.0F, 804.0F },
				new boolean[] { false, true, true, false, false, false, false,
						false, false, true, false, false, false, true, true,
						true, false },
				new float[] { 2.0F, 1.0F, 1.0F, 1.0F },
				new float[] { 141.0F, 343.0F, 354.0F, 308.0F, 207.0F },
				new float[] { 340.0F, 520.0F, 700.0F, 235.0F, 627.0F });
		levels[82].model = GameContext.resources.thirdStageModel;
		levels[82].bestScore = R.drawable.board_82;
		// Level 83: five values in each trailing array.
		levels[83] = new ScoreRecord(new float[] { 29.0F, 29.0F, 112.0F,
				112.0F, 286.0F, 461.0F, 457.0F, 389.0F, 389.0F, 298.0F, 302.0F },
				new float[] { 796.0F, 612.0F, 609.0F, 189.0F, 185.0F, 328.0F,
						478.0F, 478.0F, 615.0F, 617.0F, 789.0F },
				new boolean[] { false, false, true, false, true, false, false,
						true, false, true, false },
				new float[] { 3.0F, 0.0F, 0.0F, 2.0F }, new float[] { 74.0F,
						158.0F, 234.0F, 183.0F, 368.0F },
				new float[] { 691.0F, 738.0F, 659.0F, 294.0F, 378.0F });
		levels[83].model = GameContext.resources.thirdStageModel;
		levels[83].bestScore = R.drawable.board_83;
		// Level 84: six values in each trailing array.
		levels[84] = new ScoreRecord(new float[] { 40.0F, 45.0F, 171.0F,
				172.0F, 46.0F, 43.0F, 311.0F, 310.0F, 449.0F, 450.0F, 295.0F,
				270.0F, 200.0F, 182.0F }, new float[] { 810.0F, 480.0F, 481.0F,
				342.0F, 342.0F, 181.0F, 177.0F, 365.0F, 364.0F, 807.0F, 810.0F,
				610.0F, 613.0F, 811.0F },
				new boolean[] { false, false, true, false, false, true, false,
						false, true, false, false, false, true, false },
				new float[] { 2.0F,
				2.0F, 1.0F, 1.0F }, new float[] { 104.0F, 117.0F, 377.0F, 377.0F,
						139.0F, 260.0F }, new float[] { 737.0F, 563.0F, 737.0F,
						440.0F, 252.0F, 490.0F });
		levels[84].model = GameContext.resources.thirdStageModel;
		levels[84].bestScore = R.drawable.board_84;
		// Level 85: five values in each trailing array.
		levels[85] = new ScoreRecord(new float[] { 158.0F, 154.0F, 37.0F,
				102.0F, 229.0F, 227.0F, 386.0F, 387.0F, 453.0F, 455.0F, 370.0F },
				new float[] { 798.0F, 577.0F, 576.0F, 326.0F, 325.0F, 176.0F,
						175.0F, 322.0F, 323.0F, 465.0F, 797.0F },
				new boolean[] { false, false, true, false, true, true, false,
						false, false, true, true },
				new float[] { 0.0F, 3.0F, 1.0F, 1.0F },
				new float[] { 295.0F, 372.0F, 270.0F, 150.0F, 277.0F },
				new float[] { 239.0F, 429.0F, 529.0F, 459.0F, 718.0F });
		levels[85].model = GameContext.resources.thirdStageModel;
		levels[85].bestScore = R.drawable.board_85;
		// Level 86: six values in each trailing array.
		levels[86] = new ScoreRecord(new float[] { 98.0F, 98.0F, 20.0F, 22.0F,
				103.0F, 101.0F, 238.0F, 241.0F, 457.0F, 457.0F, 314.0F, 310.0F,
				249.0F, 252.0F }, new float[] { 787.0F, 514.0F, 516.0F, 305.0F,
				303.0F, 194.0F, 190.0F, 294.0F, 295.0F, 709.0F, 715.0F, 610.0F,
				610.0F, 787.0F },
				new boolean[] { true, false, false, false, false, true, true,
						false, true, true, false, false, false, false },
				new float[] { 0.0F, 3.0F,
						1.0F, 2.0F }, new float[] { 76.0F, 169.0F, 387.0F, 169.0F,
						171.0F, 367.0F }, new float[] { 375.0F, 485.0F, 638.0F,
						272.0F, 716.0F, 369.0F });
		levels[86].model = GameContext.resources.thirdStageModel;
		levels[86].bestScore = R.drawable.board_86;
		// Level 87: six values in each trailing array.
		levels[87] = new ScoreRecord(new float[] { 55.0F, 167.0F, 15.0F,
				185.0F, 357.0F, 239.0F, 266.0F, 340.0F, 460.0F, 337.0F, 445.0F,
				438.0F }, new float[] { 786.0F, 600.0F, 493.0F, 170.0F, 240.0F,
				423.0F, 442.0F, 337.0F, 444.0F, 635.0F, 636.0F, 785.0F },
				new boolean[] { true, false, true, false, false, false, true,
						false, false, false, false, true },
				new float[] { 2.0F, 2.0F, 0.0F, 2.0F },
				new float[] { 177.0F, 371.0F, 366.0F, 117.0F, 211.0F, 236.0F },
				new float[] { 724.0F, 711.0F, 459.0F, 462.0F, 286.0F, 557.0F });
		levels[87].model = GameContext.resources.thirdStageModel;
		levels[87].bestScore = R.drawable.board_87;
		// Level 88: five values in each trailing array.
		levels[88] = new ScoreRecord(new float[] { 85.0F, 10.0F, 110.0F, 21.0F,
				242.0F, 462.0F, 389.0F, 469.0F, 410.0F, 255.0F, 252.0F, 293.0F,
				201.0F, 242.0F, 244.0F }, new float[] { 796.0F, 628.0F, 454.0F,
				240.0F, 155.0F, 240.0F, 447.0F, 607.0F, 791.0F, 594.0F, 387.0F,
				318.0F, 317.0F, 385.0F, 594.0F },
				new boolean[] { true, true, false, false, true, true, false,
						false, false, true, false, false, false, true, false },
				new float[] {
				2.0F, 2.0F, 0.0F, 1.0F }, new float[] { 114.0F, 374.0F, 127.0F,
				361.0F, 238.0F }, new float[] { 595.0F, 600.0F, 336.0F, 328.0F,
				235.0F });
		levels[88].model = GameContext.resources.thirdStageModel;
		levels[88].bestScore = R.drawable.board_88;
		// Level 89: seven values in each trailing array.
		levels[89] = new ScoreRecord(new float[] { 39.0F, 40.0F, 66.0F, 99.0F,
				100.0F, 18.0F, 19.0F, 117.0F, 91.0F, 88.0F, 135.0F, 135.0F,
				316.0F, 317.0F, 408.0F, 411.0F, 379.0F, 381.0F, 430.0F, 433.0F,
				403.0F, 402.0F, 331.0F, 455.0F, 455.0F, 375.0F, 378.0F, 410.0F,
				444.0F, 445.0F, 253.0F, 250.0F, 220.0F, 219.0F }, new float[] {
				795.0F, 754.0F, 720.0F, 718.0F, 682.0F, 682.0F, 532.0F, 453.0F,
				419.0F, 217.0F, 216.0F, 179.0F, 178.0F, 211.0F, 211.0F, 285.0F,
				289.0F, 311.0F, 309.0F, 390.0F, 395.0F, 457.0F, 458.0F, 495.0F,
				685.0F, 685.0F, 722.0F, 722.0F, 760.0F, 796.0F, 796.0F, 688.0F,
				687.0F, 795.0F },
				new boolean[] { false, false, false, false, false, false,
						false, false, true, true, true, true, false, false,
						false, false, false, false, false, false, false, false,
						true, true, false, false, false, false, false, false,
						false, false, true, true },
				new float[] { 2.0F, 2.0F, 2.0F,
						1.0F }, new float[] { 153.0F, 324.0F, 160.0F, 348.0F, 114.0F,
						354.0F, 230.0F }, new float[] { 744.0F, 757.0F, 408.0F,
						408.0F, 585.0F, 583.0F, 257.0F });
		levels[89].model = GameContext.resources.thirdStageModel;
		levels[89].bestScore = R.drawable.board_89;
		// Level 90: four values in each trailing array.
		levels[90] = new ScoreRecord(new float[] { 244.0F, 14.0F, 236.0F,
				362.0F, 203.0F, 247.0F, 277.0F, 239.0F, 318.0F, 465.0F },
				new float[] { 802.0F, 575.0F, 168.0F, 301.0F, 563.0F, 610.0F,
						566.0F, 524.0F, 390.0F, 571.0F },
				new boolean[] { true, false, false, true, false, false, false,
						false, true, false },
				new float[] { 0.0F, 2.0F, 0.0F, 2.0F }, new float[] { 148.0F,
						252.0F, 239.0F, 324.0F }, new float[] { 456.0F, 698.0F,
						286.0F, 506.0F });
		levels[90].model = GameContext.resources.thirdStageModel;
		levels[90].bestScore = R.drawable.board_90;
		// Level 91: seven values in each trailing array.
		levels[91] = new ScoreRecord(new float[] { 26.0F, 141.0F, 17.0F,
				229.0F, 458.0F, 327.0F, 456.0F, 247.0F },
				new float[] { 620.0F, 475.0F, 357.0F, 168.0F, 352.0F, 479.0F,
						616.0F, 791.0F },
				new boolean[] { false, true, true, false, false, true, true,
						false },
				new float[] { 2.0F, 3.0F, 1.0F, 1.0F },
				new float[] { 124.0F, 243.0F, 351.0F, 115.0F, 371.0F, 225.0F,
						235.0F }, new float[] { 614.0F, 688.0F, 615.0F, 368.0F,
						370.0F, 280.0F, 473.0F });
		levels[91].model = GameContext.resources.thirdStageModel;
		levels[91].bestScore = R.drawable.board_91;
		// Level 92: six values in each of the first two arrays and in its flags, and five values
		// in each trailing array.
		levels[92] = new ScoreRecord(new float[] { 15.0F, 448.0F, 453.0F,
				289.0F, 445.0F, 448.0F },
				new float[] { 485.0F, 165.0F, 384.0F, 483.0F, 588.0F, 802.0F },
				new boolean[] { true, false, false, true, true, false },
				new float[] { 3.0F, 0.0F, 0.0F, 2.0F },
				new float[] { 110.0F, 271.0F, 298.0F, 385.0F, 384.0F },
				new float[] { 491.0F, 361.0F, 623.0F, 295.0F, 689.0F });
		levels[92].model = GameContext.resources.thirdStageModel;
		levels[92].bestScore = R.drawable.board_92;
		// Level 93: seven values in each trailing array.
		levels[93] = new ScoreRecord(new float[] { 45.0F, 42.0F, 141.0F,
				142.0F, 41.0F, 39.0F, 133.0F, 338.0F, 450.0F, 446.0F, 359.0F,
				358.0F, 454.0F, 452.0F, 361.0F, 153.0F },
				new float[] { 750.0F, 607.0F,
						539.0F, 485.0F, 419.0F, 267.0F, 172.0F, 169.0F, 268.0F,
						421.0F, 486.0F, 533.0F, 608.0F, 751.0F, 815.0F, 817.0F },
				new boolean[] { false, false, true, false, false, false, true,
						true, false, false, true, false, false, false, true,
						true },
				new float[] { 1.0F, 1.0F, 2.0F, 3.0F },
				new float[] { 104.0F, 392.0F, 105.0F, 387.0F, 231.0F, 255.0F,
						253.0F }, new float[] { 671.0F, 679.0F, 328.0F, 333.0F,
						237.0F, 507.0F, 760.0F });
		levels[93].model = GameContext.resources.thirdStageModel;
		levels[93].bestScore = R.drawable.board_93;
		// Level 94: six values in each trailing array.
		levels[94] = new ScoreRecord(new float[] { 77.0F, 10.0F, 56.0F, 12.0F,
				48.0F, 151.0F, 275.0F, 408.0F, 461.0F, 400.0F, 170.0F, 201.0F,
				155.0F }, new float[] { 680.0F, 593.0F, 491.0F, 417.0F, 317.0F,
				397.0F, 222.0F, 334.0F, 487.0F, 659.0F, 805.0F, 640.0F, 567.0F },
				new boolean[] { false, true, false, true, false, true, false,
						false, true, true, false, false, false },
				new float[] { 2.0F, 2.0F, 0.0F, 2.0F },
				new float[] { 61.0F, 81.0F, 297.0F, 377.0F, 162.0F, 306.0F },
				new float[] { 403.0F, 581.0F, 335.0F, 473.0F, 489.0F, 596.0F });
		levels[94].model = GameContext.resources.thirdStageModel;
		levels[94].bestScore = R.drawable.board_94;
		
		// The last slot has to be filled before loadProgress runs, because that loop calls
		// setScore on every index and a null slot here would throw NullPointerException.
		levels[95] = new ScoreRecord();
		// As with index 47, bestScore is left unassigned.
		levels[95].model = GameContext.resources.firstStageModel;
		// Runs only after all 96 slots are set. It replaces each in-memory score with the stored
		// value, or with 0 when nothing is stored.
		loadProgress(context);
	}

	/** Persists the unlocked level and the best score of the given level. */
	public static void saveBestScore(Context context, int levelIndex) {
		// Writes unlockedLevel on every call, whatever levelIndex is. Because this comes before
		// the array access, an out-of-range index still stores it before
		// ArrayIndexOutOfBoundsException is thrown.
		PrefsUtils.putInt(context, "SLASH_PREFERENCE_UNLOCKED_LEVEL", unlockedLevel);

		// The key is the prefix followed by the decimal index, so index 12 gives
		// "SLASH_PREFERENCE_BEST_SCORE12", the same form loadProgress reads. No comparison with
		// the stored value happens here: whatever the score field holds is written.
		PrefsUtils.putInt(context, "SLASH_PREFERENCE_BEST_SCORE" + levelIndex,
				levels[levelIndex].score);

		// For index 12 with a score of 450, this logs "saveData:12:450".
		Logger.log("saveData:" + levelIndex + ":" + levels[levelIndex].score);
	}

	/**
	 * Reads back the values saveBestScore writes, using the same key names. It is called only at
	 * the end of initLevels, once every slot holds a record.
	 */
	private static void loadProgress(Context context) {
		// When nothing has been stored yet, unlockedLevel starts at 1.
		unlockedLevel = PrefsUtils.getInt(context,
				"SLASH_PREFERENCE_UNLOCKED_LEVEL", 1);
		// One getInt and one log line per level, so each call makes 96 reads and writes 96 log
		// lines.
		for (int i = 0; i < levels.length; i++) {
			// When a level's key is absent, the default is 0, so a level never saved starts with a
			// score of 0.
			int j = PrefsUtils.getInt(context,
					"SLASH_PREFERENCE_BEST_SCORE" + i, 0);

			Logger.log(i + ":" + j);
			// Sets the score through setScore rather than by assigning the score field that
			// getTotalScore and saveBestScore read.
			levels[i].setScore(j);
		}
	}

	/** Counts the levels completed with 100 percent. */
	public static int countPerfectLevels() {
		int i = 0;
		for (int k = 0; k < levels.length; k++) {
			int j = 0;
			// Uses exact equality, so only a value of exactly 100 counts. Slots 47 and 95 are
			// checked as well, and whether they count depends on what getPercent returns for a
			// record built without a layout.
			if (levels[k].getPercent() == 100) {
				j = 1;
			}
			// Each level adds 0 or 1, so the result lies between 0 and 96.
			i += j;
		}
		return i;
	}
}
