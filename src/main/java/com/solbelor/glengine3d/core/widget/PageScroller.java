/*
 * A vertical pager of six 480x660 pages stacked downward inside one inner container. A touch down
 * inside the scroller starts a drag, and each move shifts the container by the finger's Y delta.
 * On touch up it picks the next, previous or same page, animates the container so that page lines
 * up with the scroller, and then notifies the listener.
 */
package com.solbelor.glengine3d.core.widget;

import com.solbelor.glengine3d.action.ActionPool;
import com.solbelor.glengine3d.debug.Logger;
import com.solbelor.glengine3d.core.input.TouchInput;
import com.solbelor.glengine3d.scene.node.ContainerNode;
import com.solbelor.glengine3d.scene.node.NodeFactory;

public final class PageScroller extends ContainerNode {
    private NodeFactory container;
    private float lastY, touchStartY;
    private int currentPage, pageCount;
    private PageListener listener;
    private boolean dragging;

    private int[] animDuration = new int[1];
    private float[] animValues = new float[4];

    public PageScroller() {
        super();
        this.setSize(480, 660);
        this.pageCount = 6;
        this.currentPage = 0;
        container = new NodeFactory();
        this.addChild(container);
        // Each page sits 660 units below the previous one, so page 2 starts 1320 units down.
        for (int i = 0; i < pageCount; i++)
            container.createChild().translate(0, i * -660);
    }

    private void snapToPage() {
        float centerX = ((ContainerNode) this.container.getChild(currentPage)).getY() - this.getY();
        // The duration is the distance divided by 50, set to 5 when that is under 10: an offset of
        // 330 gives 6 and so becomes 5, while 1320 gives 26.
        this.animDuration[0] = Math.abs((int) (centerX / 50.0f));
        if (this.animDuration[0] < 10) {
            this.animDuration[0] = 5;
        }
        this.animValues[0] = container.getX();
        this.animValues[1] = container.getY();
        this.animValues[2] = container.getX();
        // Only Y changes: the container moves by the page's offset, which brings that page's
        // origin to the scroller's Y.
        this.animValues[3] = container.getY() - centerX;
        Logger.mark("animation");

        ActionPool.getInstance().playMoves(container, animDuration, animValues);
        if (listener != null) {
            listener.onPageChanged(this.currentPage);
        }
    }

    public final void addChildToPage(int pageNum, ContainerNode child) {
        ((NodeFactory) this.container.getChild(pageNum)).addChild(child);
    }

    public final void setPageListener(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouchDown(TouchInput input) {
        float x = input.getX();
        float y = input.getY();
        this.lastY = y;
        if (x > getLeft() && x < getRight() && y > getBottom() && y < getTop()) {
            dragging = true;
            this.touchStartY = y;
        } else dragging = false;

        return super.onTouchDown(input);
    }

    @Override
    public final boolean onTouchMove(TouchInput input) {
        float y = input.getY();
        if (dragging) {
            this.container.translate(0, y - this.lastY);
            // Past 5 units of travel the gesture counts as a scroll, so any pressed children get
            // their release and no click.
            if (Math.abs(y - this.touchStartY) > 5) this.container.onTouchCancel(input);
        }
        this.lastY = y;
        return super.onTouchMove(input);
    }

    @Override
    public final boolean onTouchUp(TouchInput input) {
        float y = input.getY();
        if (dragging) {
            // Y grows upward, so a drag up of more than 50 goes to the next page and a drag down
            // of more than 50 to the previous one, clamped to pages 0 through pageCount-1. Smaller
            // drags snap back to the current page, and the listener is told either way.
            if (y - touchStartY > 50) {
                currentPage = currentPage < pageCount - 1 ? currentPage + 1 : currentPage;
                snapToPage();
            } else if (y - touchStartY < -50) {
                currentPage = currentPage > 0 ? currentPage - 1 : currentPage;
                snapToPage();
            } else {
                snapToPage();
            }
            dragging = false;
        }
        this.lastY = y;
        return super.onTouchUp(input);
    }

}
