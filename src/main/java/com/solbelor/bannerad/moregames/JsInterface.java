/*
 * Exposed to MoreGamesPage's JavaScript as bannerAd; it only keeps a context.
 */
package com.solbelor.bannerad.moregames;

import android.content.Context;

public final class JsInterface {

    Context context;
    
    public JsInterface(Context _context) {
        context = _context;
    }
}
