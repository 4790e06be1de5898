/*
 * Shows an editor screen for one note, made of a title and a body, and saves it when the user
 * leaves. When the "item" extra is non-empty, the screen opens in overwrite mode and loads the
 * body stored under that title in the "content" preferences. Both the on-screen back button and
 * the hardware back key call put() and then finish. Titles are listed one per line in the private
 * file title.txt, and each body is stored as a preference value keyed by its title.
 */
package com.galritor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class MyEditor extends Activity {
	private Button btback;
	private String strTitle = null;
	private EditText etTitle = null;
	private EditText etContent = null;
	/**
	 * Decides which branch of put() runs, and therefore whether title.txt is appended to or
	 * rewritten.
	 */
	private int sign = 0; //0表示新版本 1表示覆盖
	private SharedPreferences sp = null;
	private String filename = "content";
	ArrayList<String> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The flag is added before super.onCreate and setContentView, so it is in place before the
		// window content is created.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
		} 
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去标题
		setContentView(R.layout.editor);
		
		WindowManager wm = this.getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        RelativeLayout rl=(RelativeLayout)findViewById(R.id.titlebar); 
        // The cast needs the titlebar's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams=(LinearLayout.LayoutParams) rl.getLayoutParams();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
        	 // With a display 1920 px high, the bar becomes (int)(1920*0.13) = 249 px on KitKat
        	 // and later, and 192 px on older versions.
        	 linearParams.height=(int) (height*0.13); 
        }
          else
           {     
            linearParams.height=(int) (height*0.1);  
           }
         rl.setLayoutParams(linearParams);
		
		Intent intent = this.getIntent();
		etTitle = (EditText) this.findViewById(R.id.etTitle);
		etContent = (EditText) this.findViewById(R.id.etContent);
		btback = (Button) this.findViewById(R.id.btback);
		strTitle = intent.getStringExtra("item"); // 得到传递的标题

		// An empty extra leaves sign at 0, so the screen opens as a new, blank note.
		if (!strTitle.equals("")) {
			sign = 1;
			Log.e("标题", strTitle);
			etTitle.setText(strTitle);
			sp = this.getSharedPreferences(filename, MODE_PRIVATE);
			etContent.setText(sp.getString(strTitle, ""));
		}

		btback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				put(); // 在保存成功之后才结束当前Activity，回到主界面
				MyEditor.this.finish();
			}
		});
	}

	/**
	 * 点击手机上的返回键，也保存数据
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 点击返回键
			put();
			MyEditor.this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * A title left empty makes both branches save nothing, yet the callers still finish the
	 * activity.
	 */
	public void put() {
		sp = getSharedPreferences(filename, MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		// 新建时标记为0,打开已有项时标记为1
		if (sign == 0) {
				// Adding "\r\n" gives the line to append to title.txt; a blank title becomes
				// exactly "\r\n", which the next check rejects.
				strTitle = etTitle.getText().toString() + "\r\n";
				Log.d("值",strTitle);
			if (!strTitle.equals("\r\n")) {
				// 把当前在输入框输入的题目追加到title.txt中
				outputTitle();
				// 把当前要输入的标题和内容添加到保存内容的文本中
				ed.putString(etTitle.getText().toString(), etContent.getText()
						.toString());
				// commit writes the preferences synchronously before the activity finishes.
				ed.commit();
			}
		} 
		else if (sign == 1) {
			strTitle = etTitle.getText().toString() + "\r\n";
			Log.d("值",strTitle);
			if (!strTitle.equals("\r\n")) {
			//为覆盖准备的函数
				outputTitleCover();
				ed.putString(etTitle.getText().toString(), etContent.getText()
						.toString());
				ed.commit();
			}
		} 
	}

	// 把添加的标题保存到title.txt中
	public void outputTitle() {
		FileOutputStream fos; // 操作文件目录
		BufferedWriter bw = null;
		// 向输出流对象写入数据
		try {
			// With MODE_APPEND, saving the same new title twice leaves two identical lines in
			// title.txt.
			fos = MyEditor.this.openFileOutput("title.txt", Context.MODE_APPEND
					| Context.MODE_PRIVATE);
			bw = new BufferedWriter(new OutputStreamWriter(fos));
			bw.write(strTitle);// 写入文件
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bw != null)
					bw.close();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Rebuilds title.txt in memory, replacing each line equal to the title this screen was opened
	 * with by the current title, then writes the whole file back.
	 */
	public void outputTitleCover() {
		BufferedReader bufreader = null;
		String str = null;
		String titlestr = "";
		// 读取title.txt中已有的标题
		try {
			FileInputStream fis = openFileInput("title.txt");
			bufreader = new BufferedReader(new InputStreamReader(fis));
			while ((str = bufreader.readLine()) != null) {
				// readLine drops the line terminator, so a stored line "abc" matches an extra of
				// "abc".
				if (str.equals(getIntent().getStringExtra("item"))) {
					titlestr += etTitle.getText().toString() + "\r\n";
				} else {
					titlestr += str + "\r\n";
				}
			}
		} catch (FileNotFoundException e1) {
			// If title.txt does not exist, titlestr stays "", and the file is then written out
			// empty.
			e1.printStackTrace();

		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			try {
				if (bufreader != null)
					bufreader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Log.i("muqianbiqoti", titlestr);
		FileOutputStream fos; // 操作文件目录
		BufferedWriter bw = null;
		// 向输出流对象写入数据
		try {
			// Without MODE_APPEND the file is truncated, so the rebuilt list fully replaces the
			// old content.
			fos = MyEditor.this.openFileOutput("title.txt", Context.MODE_PRIVATE);
			bw = new BufferedWriter(new OutputStreamWriter(fos));
			bw.write(titlestr);// 写入文件
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bw != null)
					bw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
