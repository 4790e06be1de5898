/*
 * Shows the settings screen, which uses the same window setup as the editor: a translucent status
 * bar on KitKat and later, no title bar, and a titlebar sized from the display height (13% on
 * KitKat and later, otherwise 10%). Its only action is the back button, which finishes the
 * activity and goes back to the previous screen.
 */
package com.galritor;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class Setting extends Activity {
	private Button btback;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
		} 
		
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去标题
		setContentView(R.layout.setting);
		
		WindowManager wm = this.getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        RelativeLayout rl=(RelativeLayout)findViewById(R.id.titlebar); 
        // This cast only works when the titlebar sits inside a LinearLayout in the setting layout.
        LinearLayout.LayoutParams linearParams=(LinearLayout.LayoutParams) rl.getLayoutParams();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
        	 linearParams.height=(int) (height*0.13); 
        }
          else
           {     
            linearParams.height=(int) (height*0.1);  
           }
         rl.setLayoutParams(linearParams);
		
		btback=(Button)findViewById(R.id.btback);
		btback.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				Setting.this.finish();
			}
		});
	}

}
