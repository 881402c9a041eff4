/*
 * Named, mutable holder for an untyped list of pages, created empty.
 */
package com.solbelor.glengine3d.cache;

import java.util.ArrayList;

public final class PageList {
    public ArrayList pages;
    public String name;


    public PageList ()
    {
        pages = new ArrayList ();
    }
}
