/*
 * Wraps an ad view in a full-size linear container so it can be added to any view group. The
 * container and ad view are built once in the constructor, and attachTo adds the container to a
 * given layout.
 */
package com.solbelor.glengine3d.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.admob.android.ads.AdView;
import com.solbelor.glengine3d.framework.GLGameActivity;

final class AdLayout {
    private LinearLayout.LayoutParams containerParams;
    private LinearLayout container;
    private AdView adView;
    
    /**
     * Read only inside attachTo, so changing it affects visibility only at the next attach.
     */
    public boolean visible=true;
    
    public AdLayout(GLGameActivity activity){
        container = new LinearLayout(activity.getApplicationContext());
        container.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        containerParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adView = new AdView(activity);
        container.addView(adView, containerParams);
        
    }
    
    /**
     * The container is added to the layout whatever the flag says, and is then either shown or
     * hidden as GONE so it takes no space.
     */
    public final void attachTo(ViewGroup layout){
        layout.addView(container);
        if(!visible){
            container.setVisibility(View.GONE);
        }else{
            container.setVisibility(View.VISIBLE);
        }
    }

}
