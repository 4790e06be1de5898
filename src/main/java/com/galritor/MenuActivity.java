/*
 * Shows a menu screen with no title bar and two rows: the first row starts Setting and the second
 * starts About, each as a new activity over this one.
 */
package com.galritor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

public class MenuActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects a window feature request once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去标题
		setContentView(R.layout.activity_menu);

		findViewById(R.id.llayout01).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MenuActivity.this, Setting.class));
			}
		});
		findViewById(R.id.llayout02).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MenuActivity.this, About.class));
			}
		});
	}

}
