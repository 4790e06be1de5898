/*
 * Shows an about screen whose title bar height follows the display height, with a back button that
 * closes the activity and two rows that each open a fixed web address through an ACTION_VIEW
 * intent. All wiring happens once in onCreate, and the activity keeps no state beyond its three
 * view references.
 */
package com.galritor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class About extends Activity {
	private Button back;
	private RelativeLayout csdn;
	private RelativeLayout weibo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// On KitKat and later the status bar is made translucent so content draws beneath it; the
		// window flag is added before super.onCreate.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			Window window = getWindow(); 
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
				}
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		
		WindowManager wm = this.getWindowManager();  
        int height = wm.getDefaultDisplay().getHeight();  
          
        RelativeLayout rl = (RelativeLayout)findViewById(R.id.titlebar);  
        // The cast holds only while the title bar's parent is a LinearLayout; any other parent
        // gives a ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams(); //取标题栏当前的布局参数  
        // The larger share on KitKat and later leaves room under the translucent status bar: a
        // 1920-pixel-high display gives 249 pixels here and 192 otherwise.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ){
        	linearParams.height = (int)(height*0.13);  
        }
        else{
        	linearParams.height = (int)(height*0.1);  
        }
          
         rl.setLayoutParams(linearParams); //使设置好的布局参数应用到标题栏上  
		
		back = (Button) findViewById(R.id.btback);
		csdn = (RelativeLayout) findViewById(R.id.csdn);
		weibo = (RelativeLayout) findViewById(R.id.weibo);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				About.this.finish();
			}
		});
		csdn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();   // 实例化Intent对象
				intent.setData(Uri.parse("http://blog.example/author"));   // 设置要打开的网址
				intent.setAction("android.intent.action.VIEW");           // 设置Intent动作
				// startActivity throws ActivityNotFoundException when no installed app handles the
				// view intent.
				startActivity(intent);                                   // 调用系统浏览器
			}
		});
		weibo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();   // 实例化Intent对象
				intent.setData(Uri.parse("http://weibo.example/author"));   // 设置要打开的网址
				intent.setAction("android.intent.action.VIEW");           // 设置Intent动作
				startActivity(intent);                                   // 调用系统浏览器
			}
		});
	}

}
