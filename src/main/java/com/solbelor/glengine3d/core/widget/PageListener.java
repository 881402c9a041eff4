/*
 * Callback given the page index each time a page scroller snaps.
 */
package com.solbelor.glengine3d.core.widget;

public abstract class PageListener {
    public abstract void onPageChanged(int currentPage);
}
