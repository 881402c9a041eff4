/*
 * Global mutable settings shared through static fields; resetDefaults puts back the same values
 * the field initializers give, and disableMultiTouch clears the touch flag held in ScreenMetrics.
 */
package com.solbelor.glengine3d;

import com.solbelor.glengine3d.screen.ScreenMetrics;

public final class GameSettings {
    public static boolean musicEnabled = true;
    public static boolean adsEnabled= false;
    public static int maxCount=100;
    public static void disableMultiTouch() {
        if(ScreenMetrics.multiTouch){
            ScreenMetrics.multiTouch=false;
        }
    }
    public static void resetDefaults() {
        musicEnabled=true;
        adsEnabled=false;
        maxCount=100;
        
    }
}
