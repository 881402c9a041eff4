/*
 * Abstract activity that shows the unzipped more-games HTML from local storage in a
 * JavaScript-enabled web view. Above it sits a start image whose press goes to the subclass's
 * onStartPressed. Back finishes the page, and onDestroy recycles the subclass-supplied bitmap.
 */
package com.solbelor.bannerad.moregames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.solbelor.bannerad.moregames.data.MoreGamesState;
import com.solbelor.newslash.R;

public abstract class MoreGamesPage extends Activity {
	private ImageView startButton;
	private WebView webView;
	// Properties
	protected Bitmap backgroundBitmap;

	public abstract void onStartPressed();
	@Override
	public void onBackPressed() {  
		finish();      
	} 
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.moregames);
		this.startButton = (ImageView) findViewById(R.id.start);
		// backgroundBitmap must be set by the subclass before this line runs; a null bitmap leaves
		// the start image empty.
		this.startButton.setImageBitmap(this.backgroundBitmap);
		this.startButton.setOnClickListener(new MoreGamesClick(this));
		
		this.webView = (WebView) findViewById(R.id.webview);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.addJavascriptInterface(
				new JsInterface(getApplicationContext()), "bannerAd");
		this.webView.setVerticalScrollbarOverlay(true);
		this.webView.getSettings().setSupportZoom(false);
		// filesRoot is set by DefaultPage.checkContent, and this path is where ZipDownloadThread
		// unzips the package.
		String url = "file:///" + MoreGamesState.filesRoot + "/.studio/moregames/index.html";
		System.err.println("[ZIP]webview url= " + url);
		this.webView.loadUrl(url);
		this.webView.requestFocus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Release the image mem
		if (backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
			backgroundBitmap.recycle();
		}
	}
}
