/*
 * Static screen and GL facts shared across the engine, including scale factors that map a fixed
 * design resolution onto the real screen.
 */
package com.solbelor.glengine3d.screen;

import com.solbelor.glengine3d.debug.Logger;

public final class ScreenMetrics {
    
    public static float designWidth = 480;
    public static float designHeight = 854;
    public static float scaleX;
    public static float scaleY;
    public static float rawHeight;
    public static float rawWidth;
    public static boolean vertexBufferObject=false;
    public static boolean drawTexture=false;
    public static int maxTextureSize;
    public static int sdkVersion;
    public static boolean multiTouch;
    
    public static void logGlInfo(){
        Logger.log("VERSION:"+sdkVersion+"  MAX_TEXTURE_SIZE:"+maxTextureSize);
    }
    
    /**
     * Picks the design size by orientation, then divides. A 1280 by 720 screen is landscape, so
     * scaleX is 1280/854, about 1.5, and scaleY is 720/480, which is 1.5. A square screen counts
     * as portrait.
     */
    public static void setScreenSize(float width, float height) {
        
        rawWidth=width;
        rawHeight=height;
        
        if(width>height){
            setLandscape(true);            
        }else{
            setLandscape(false);
        }
        
        scaleX=rawWidth/designWidth;
        scaleY=rawHeight/designHeight;
        
    }

    /**
     * Overwrites the public design size, so any earlier value is lost.
     */
    private static void setLandscape(boolean isLandScape){
        if(isLandScape){
            designWidth=854;
            designHeight=480;
        }else{
            designWidth=480;
            designHeight=854;
        }
    }
    
}
