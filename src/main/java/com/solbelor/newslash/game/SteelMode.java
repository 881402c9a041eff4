/*
 * Mode in which the player slices the outline to shrink its remaining area, while bubbles must not
 * be hit. SteelTouchHandler handles the cuts and updates hits, percent and the Cooper gauge.
 * SteelTimer adds play time in state 2 and, in state 1, restarts after a 2 s preview. Hitting an
 * unshielded bubble calls startPreview. Removing over 70% of the area calls showResult, which sets
 * state 3.
 */
package com.solbelor.newslash.game;

import com.solbelor.glengine3d.animation.Frame;
import com.solbelor.glengine3d.animation.TextureAnimation;
import com.solbelor.glengine3d.core.event.touch.TouchHandler;
import com.solbelor.glengine3d.scene.node.NodeFactory;
import com.solbelor.glengine3d.scene.node.shape.Quad;
import com.solbelor.glengine3d.scene.node.shape.Sequence;
import com.solbelor.newslash.achievement.AchievementManager;
import com.solbelor.newslash.tools.ToolSpawner;
import com.solbelor.newslash.core.GameContext;
import com.solbelor.newslash.core.bubble.Bubble;
import com.solbelor.newslash.game.board.SlashBoard;

import java.util.ArrayList;

public final class SteelMode extends AbstractStage
{
    public SteelMode()
    {
        scene.setTouchHandler(this.touchHandler);
        scene.setListener(new SteelTimer(this));
        this.cooper = new Cooper(scene);
        this.trail = new SparkTrail(scene);
        // Full-screen timer overlay, hidden by default. resetObjects shows it and SteelTimer hides
        // it again after 5000 ms.
        this.timerGroup = scene.createQuad(GameContext.resources.timerTexture, 480.0F, 854.0F);
        this.timerGroup.setVisible(false);
        TextureAnimation[] animations = new TextureAnimation[1];
        // A single two-frame flash animation. Its listener hides the sequence when it ends, and
        // the touch handler shows it at the point where steel was hit.
        TextureAnimation anim = new TextureAnimation(GameContext.resources.getRegions("steel_flash_0", "steel_flash_1"), new Frame(1));
        anim.setListener(new SteelFlashListener(this));
        animations[0] = anim;
        this.flashEffect = new Sequence(animations);
        this.flashEffect.setVisible(false);
        this.scene.addChild(this.flashEffect);
        NodeFactory parent = this.scene;
        // Spawns a tool when one cut removes more than a quarter of the area (see
        // SteelTouchHandler).
        this.flashHandler = new ToolSpawner(parent);
    }

    private void resetRound()
    {
        this.cooper.reset();
        this.state = 2;
        this.trail.clear();
        this.hits = 0;
        this.elapsedMs = 0L;
        // percent is the remaining area as a percentage, so the round starts with 100.
        this.percent = 100;
        this.timerGroup.setVisible(false);
    }

    @Override
    protected final void restart()
    {
        // Also reached from SteelTimer once the 2 s preview after a bubble hit has run out.
        this.objects.start();
        resetRound();
    }

    @Override
    protected final void enterStage(int index)
    {
        overlay.setRect(LevelManager.levels[index].model, 2.0F, 2.0F, 480.0F, 854.0F);
        this.objects.setLevel(index);
        resetRound();
    }

    @Override
    protected final void exit()
    {
        this.objects.stop();
        this.state = -1;
    }

    public final void startPreview()
    {
        // State 1 stops touch handling, which requires state 2. SteelTimer then waits 2000 ms from
        // roundStart before calling restart.
        this.state = 1;
        this.roundStart = System.currentTimeMillis();
        for (int i = 0; i < this.objects.bubbles.size(); i++)
        {
            Bubble bubble = (Bubble)this.objects.bubbles.get(i);
            if (!bubble.isFrozen())
                bubble.startShrinking();
        }
        GameContext.resources.lostSound.play();
    }

    public final void showResult()
    {
        this.state = 3;
        int level = GameContext.stageScreen.stages.currentIndex;
        ScoreRecord scoreRecord = LevelManager.levels[level];
        // rewards a fast round, a small remaining area and few cuts
        int mark = (int)(6000000L / this.elapsedMs + (0.3 - this.percent / 100.0F) * 10.0D * 0.3D * 30000.0D + 15000.0D / Math.pow(this.hits, 0.25D));
        int bestScore = scoreRecord.getScore();
        if (mark > bestScore)
        {
            scoreRecord.setScore(mark);
            bestScore = mark;
        }
        int rating;
        // The same 0 to 100 rating as HotdogMode: 12300 gives 100 and 4200 gives 42.
        if (mark > 10000) {
            rating = 100;
        } else {
            rating = mark / 100;
        }

        // Unlike startPreview, this shrinks every bubble, frozen ones included.
        for (int i = 0; i < this.objects.bubbles.size(); i++)
            ((Bubble)this.objects.bubbles.get(i)).startShrinking();

        GameContext.startScreen.onStageCleared(level, rating / 100.0F);
        GameContext.resultScreen.showTimedResult(this.hits, this.elapsedMs, this.percent, mark, bestScore, rating);
        GameContext.resultScreen.show();
        // The level is passed one-based, as in HotdogMode.
        AchievementManager.updateSeries(level + 1, LevelManager.countPerfectLevels(), 0, 0);
    }

    public final void resetObjects()
    {
        // Boosts every bubble and shows the timer overlay. countdown is zeroed so that SteelTimer
        // times a fresh 5000 ms.
        ArrayList bubbles = this.objects.bubbles;
        for (int i = 0; i < bubbles.size(); i++)
            ((Bubble)bubbles.get(i)).activateBoost();
        this.timerGroup.setVisible(true);
        this.countdown = 0;
    }

    private TouchHandler touchHandler = new SteelTouchHandler(this);
    public final SlashBoard objects = new SlashBoard(this.scene);
    Cooper cooper;
    SparkTrail trail;
    /**
     * Successful cuts this round. It feeds the 15000 / hits^0.25 term of the mark.
     */
    int hits;
    long elapsedMs;
    Quad timerGroup;
    int percent;
    Sequence flashEffect;
    /**
     * Wall-clock start of the preview, compared against System.currentTimeMillis in SteelTimer.
     */
    long roundStart;
    /**
     * Milliseconds for which timerGroup has been visible.
     */
    int countdown;
    ToolSpawner flashHandler;
}
