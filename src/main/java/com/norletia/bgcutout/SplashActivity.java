package com.norletia.bgcutout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher. Sets up the shared interstitial that every showAd needs, then opens MainActivity a
 * few seconds later.
 */
public class SplashActivity extends Activity {

	static final int SPLASH_TIME = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		AdsManager.initAds(this);
		new Handler().postDelayed(new SplashStartRunnable(this), SPLASH_TIME);
	}

	void finishSplash() {
		startActivity(new Intent(SplashActivity.this, MainActivity.class));
		finish();
	}
}
