/*
 * Static gate between the game and its ad container: both calls do nothing unless ads are enabled,
 * and while ads are enabled createAds must run before attachAds, which uses the layout it builds.
 */
package com.solbelor.glengine3d.ads;

import android.view.ViewGroup;

import com.solbelor.glengine3d.GameSettings;
import com.solbelor.glengine3d.framework.GLGameActivity;

public final class AdManager {
    
    private static AdLayout adLayout;
    
    public static void attachAds(ViewGroup layout){
        if(GameSettings.adsEnabled){
            adLayout.attachTo(layout);
        }
    }
    
    public static void createAds(GLGameActivity activity){
        if(GameSettings.adsEnabled){
            adLayout=new AdLayout(activity);
        }
    }
}
