/*
 * Ten-second mode in which the player cuts the board's outline into as many pieces as possible.
 * HotdogTouchHandler turns drags into slices and raises pieceCount. HotdogTimer adds frame time
 * while state is 2 and calls finishRound after 10000 ms. finishRound stores the best score and
 * shows the result screen. State 2 means playing, 3 means finished and -1 means exited.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.core.event.touch.TouchHandler;
import com.solbelor.glengine3d.text.Label;
import com.solbelor.newslash.achievement.AchievementManager;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.game.board.SlashBoard;

public final class HotdogMode extends AbstractStage
{
    public HotdogMode()
    {
        scene.setTouchHandler(this.touchHandler);
        scene.setListener(new HotdogTimer(this));
        this.piecesLabel = new Label(GameContext.resources.font, 80);
        // Same text the touch handler sets after each cut and resetRound sets; keep them in step.
        this.piecesLabel.setText("     you have cut the \nhotdog to " + this.pieceCount + " pieces");
        scene.addChild(this.piecesLabel);
        this.piecesLabel.translate(-220.0F, 260.0F);
        this.piecesLabel.scaleBy(1.5F);
        this.timeLabel = new Label(GameContext.resources.font, 20);
        // elapsedTime is still 0 here, so this shows 10 seconds. HotdogTimer replaces it with its
        // own seconds-and-hundredths format on the first playing frame.
        this.timeLabel.setText(10L - this.elapsedTime / 1000L + " S LEFT");
        scene.addChild(this.timeLabel);
        this.timeLabel.translate(-170.0F, 100.0F);
    }

    private void resetRound()
    {
        this.trail.clear();
        this.pieceCount = 0;
        this.piecesLabel.setText("     you have cut the \nhotdog to " + this.pieceCount + " pieces");
        this.elapsedTime = 0L;
        // Setting state to 2 is what enables both the timer and touch handling for the new round.
        this.state = 2;
    }

    void finishRound()
    {
        this.state = 3;
        int level = GameContext.stageScreen.stages.currentIndex;
        ScoreRecord scoreRecord = LevelManager.levels[level];
        // Each piece is worth 100, so cutting 7 pieces scores 700. The best score is only replaced
        // when it is beaten.
        int score = this.pieceCount * 100;
        int bestScore = scoreRecord.getScore();
        if (score > bestScore)
        {
            scoreRecord.setScore(score);
            bestScore = score;
        }
        int rating;
        // The rating is a 0 to 100 value. 700 gives 7, and any score of 10000 or more gives 100.
        if (score > 10000)
            rating = 100;
        else
            rating = score / 100;
        // The rating becomes a 0 to 1 fraction for the start screen, so 7 is passed as 0.07.
        GameContext.startScreen.onStageCleared(level, rating / 100.0F);
        GameContext.resultScreen.showFailure(this.pieceCount, score, bestScore, rating);
        GameContext.resultScreen.show();
        // The level is made one-based before it is handed to the achievement update.
        level++;
        AchievementManager.updateSeries(level, LevelManager.countPerfectLevels(), this.pieceCount, 0);
    }

    @Override
    protected final void restart()
    {
        // The board is restarted before resetRound, so the round begins with a fresh board and
        // zeroed counters.
        this.objects.start();
        resetRound();
    }

    @Override
    protected final void enterStage(int index)
    {
        // The overlay shows the level's model texture in a 480 by 854 rectangle.
        overlay.setRect(LevelManager.levels[index].model, 2.0F, 2.0F, 480.0F, 854.0F);
        this.objects.setLevel(index);
        resetRound();
    }

    @Override
    protected final void exit()
    {
        this.objects.stop();
        // State -1 matches no case in the timer or touch handler, so the stage goes inert after
        // exit.
        this.state = -1;
    }

    /**
     * Raised by HotdogTouchHandler on each successful slice, and zeroed by resetRound.
     */
    int pieceCount;
    /**
     * Milliseconds of play, added up from frame deltas by HotdogTimer.
     */
    long elapsedTime;
    private TouchHandler touchHandler = new HotdogTouchHandler(this);
    /**
     * scene already exists here because the superclass constructor runs before these initializers.
     */
    final SlashBoard objects = new SlashBoard(scene);
    final SparkTrail trail = new SparkTrail(scene);
    Label piecesLabel;
    Label timeLabel;
}
