/*
 * Starts the game on Android inside a full-screen layout that stacks the game view with a banner
 * ad at the bottom. The activity registers itself with the game as the request handler, so game
 * code can call showAds. That call only posts a message, and the handler then applies the matching
 * visibility to the banner.
 */
package com.renlavel.wolfflash.game.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renlavel.wolfflash.game.DrasaNo;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler
{
	protected AdView adView;
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	
	@Override
	public void showAds(boolean show) 
	{
		// Views may only be changed on the UI thread, while game code runs on the render thread.
		// So the change is posted to the handler instead of touching adView here.
		handler.sendEmptyMessage(show? SHOW_ADS : HIDE_ADS);
	}
	
	/**
	 * The handler is built without a looper argument while the activity is constructed, so it is
	 * bound to the main thread's looper.
	 */
	protected Handler handler = new Handler()
	{
		@Override
		 public void handleMessage(Message msg)
		 {
		  switch (msg.what)
		  {
		   case SHOW_ADS:
		   {
		    adView.setVisibility(View.VISIBLE);
		    break;
		   }
		   case HIDE_ADS:
		   {
		    // GONE, unlike INVISIBLE, also frees the banner's space in the layout.
		    adView.setVisibility(View.GONE);
		    break;
		   }
		  }
		 }
	};

	@Override
	protected void onCreate (Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		
		RelativeLayout layout = new RelativeLayout(this);
   
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
   
		// The activity is registered before the game view is built, so the handler is in place
		// when the game starts.
		DrasaNo.SetMyIActivityRequestHandler(this);
		View gameView = initializeForView(DrasaNo.getInstance(), config);
		layout.addView(gameView);
   
		RelativeLayout.LayoutParams adParams = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);  
        adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);   
			   
		this.adView = new AdView(this);   
		this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");   
		this.adView.setAdSize(AdSize.FULL_BANNER);
            
        RelativeLayout.LayoutParams bannerParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);              

        this.adView.setLayoutParams(bannerParams);
        
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();         
                
        this.adView.loadAd(adRequest);
              
		layout.addView(this.adView); 
              
		setContentView(layout);		
	}
}
