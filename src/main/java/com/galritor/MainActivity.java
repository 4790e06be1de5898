/*
 * Runs the note list screen: note titles are stored one per line in the private file title.txt,
 * and note bodies in the SharedPreferences file "content", keyed by title. onCreate sizes the
 * title bar and, on the first run only, seeds five sample notes into both stores. Every onStart
 * re-reads title.txt into list, binds it to the ListView and sets the handlers. Add and tap open
 * MyEditor with the chosen title, or an empty one for a new note, while a long press asks to
 * delete a note. The back key asks for confirmation before finishing.
 */
package com.galritor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import me.drakeet.materialdialog.MaterialDialog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class MainActivity extends Activity{
	
	private ListView lv;
	private Button btmenu;
	private ImageButton btadd;
	private ArrayAdapter<String> adapter;
	/**
	 * Titles in file order; rebuilt on each onStart and changed in place by the delete dialog.
	 */
	public ArrayList<String> list;
	/**
	 * Name of the SharedPreferences file that holds note bodies keyed by title.
	 */
	private String filename ="content";
	/**
	 * Shared by the delete and exit dialogs; each call replaces it, so a button handler dismisses
	 * whichever dialog was built last.
	 */
	MaterialDialog mMaterialDialog;
	protected void onCreate(Bundle savedInstanceState) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
		    Window window = getWindow();
		    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		WindowManager wm = this.getWindowManager();  
        int height = wm.getDefaultDisplay().getHeight();  
          
        RelativeLayout rl = (RelativeLayout)findViewById(R.id.titlebar);  
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams(); //取标题栏当前的布局参数  
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ){
        	linearParams.height = (int)(height*0.13);  
        }
        else{
        	linearParams.height = (int)(height*0.1);  
        }
          
         rl.setLayoutParams(linearParams); //使设置好的布局参数应用到标题栏上  

		lv = (ListView) findViewById(R.id.listView1);
		btadd = (ImageButton) findViewById(R.id.btadd);
		btmenu = (Button) findViewById(R.id.button1);
		
		// 首次运行时写入示例便签
		SharedPreferences spisfirst = getSharedPreferences("isFirstRun",
				MODE_PRIVATE);
		// A missing key defaults to true, so this branch runs on a fresh install; the flag is
		// committed as false before seeding, so seeding happens once.
		if (spisfirst.getBoolean("isFirst", true)) {
			Editor ed = spisfirst.edit();
			ed.putBoolean("isFirst", false);
			ed.commit();
			list = new ArrayList<String>();
			list.add("再戳我\r\n");
			list.add("戳我，快戳我\r\n");
			list.add("还有更多贴心功能喔，戳我看看\r\n");
			list.add("长按删除一条便签\r\n");
			list.add("点击右下角按钮创建一条新的便签\r\n");
			String titletemp = "";
			// Each title is prepended, so the file holds them in reverse: the last added line
			// comes first and "再戳我" ends up last on screen.
			for (int i = 0; i < list.size(); i++) {
				titletemp = list.get(i) + titletemp;
			}
			outputTitle(titletemp);
			SharedPreferences sp =getSharedPreferences(filename, MODE_PRIVATE);
			Editor edit = sp.edit();

			// Keys are the titles without their trailing line break, matching what readLine
			// returns in inputTXT, so a tapped title finds its body.
			edit.putString("点击右下角按钮创建一条新的便签", "看我干嘛，回主界面点击右下角+按钮创建便签去吧");
			edit.putString("长按删除一条便签","我说的是主界面长按呀，智商。。。。");
			edit.putString("还有更多贴心功能喔，戳我看看","其实这里没什么看，你被骗了\uD83D\uDE1C");
			edit.putString("戳我，快戳我","有任何问题可以联系我：\n新浪微博：SampleAuthor\nQQ:你猜是什么\nE-mail:author@mail.example\n\n\n\n\n\n\n反正就算有问题我也不会管");
			edit.putString("再戳我","其实有问题（Bug）向我反馈我还是会虚心接受滴\uD83D\uDE01");
			edit.commit();

		}



	}

	protected void onStart() {
		super.onStart();
		// A fresh list each time makes titles saved in the editor appear on return; inputTXT only
		// appends, so reusing the old list would duplicate entries.
		list = new ArrayList<String>();
		
		inputTXT();
		if (list != null) {
			adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, list);
			lv.setAdapter(adapter);
		}
		initView();
		btadd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, MyEditor.class);
				// An empty item marks a new note.
				intent.putExtra("item", "");
				startActivity(intent);

			}
		});
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, // The AdapterView
															// where the click
															// happened.
					View view, // The view within the AdapterView that was
								// clicked (this will be a view provided by the
								// adapter)
					int position, // The position of the view in the adapter.
					long id // The row id of the item that was clicked.
			) {
				// The title as read from the file, without a line break, which is also its body
				// key.
				String item = parent.getItemAtPosition(position).toString();
				Log.e("",item);
				Intent intent = new Intent(MainActivity.this, MyEditor.class);
				intent.putExtra("item", item);
				startActivity(intent);

			}
		});
		lv.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, // The
																// AdapterView
																// where the
																// click
																// happened.
					View view, // The view within the AdapterView that was
								// clicked (this will be a view provided by the
								// adapter)
					int position, // The position of the view in the adapter.
					long id// The row id of the item that was clicked.
			) {
				String goalstr = parent.getItemAtPosition(position).toString();
				
				dialog(goalstr);
				// Returning true consumes the long press so the ordinary item click does not fire
				// as well.
				return true;
			}
		});
	}

	/**
	 * Appends each line of title.txt to list. If the file does not exist yet, the stack trace is
	 * only logged and list stays as it was; the reader is closed in finally.
	 */
	public void inputTXT() {

		BufferedReader reader = null;
		try {
			FileInputStream in = openFileInput("title.txt");
			reader = new BufferedReader(new InputStreamReader(in));
			String str;
			try {
				while ((str = reader.readLine()) != null) {

					list.add(str);

				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	};

	/**
	 * Overwrites title.txt with strend in private mode; the caller supplies the line breaks, and
	 * errors are only logged.
	 */
	public void outputTitle(String strend) {
		BufferedWriter writer = null;
		try {
			FileOutputStream out = openFileOutput("title.txt",
					Context.MODE_PRIVATE);
			writer = new BufferedWriter(new OutputStreamWriter(out));
			try {
				writer.write(strend);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Asks for confirmation, then deletes every note titled goalstr from the list, title.txt and
	 * the body store.
	 */
	private void dialog(final String goalstr) {
		
		mMaterialDialog = new MaterialDialog(this);
		 mMaterialDialog.setMessage("确定要删除此便签么？");
		 mMaterialDialog.setTitle("阿喂");
		 mMaterialDialog.setPositiveButton("狠心删除", new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
				String endstr ="";
				// Removing at i shifts the next title into i, so i-- rechecks that slot. The
				// remaining titles are rejoined, each followed by \r\n: for [a, b, c] with b
				// deleted, endstr becomes "a\r\nc\r\n". Every duplicate of goalstr is removed.
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).equals(goalstr)) {
						list.remove(i);
						i--;
					} else {
						endstr += list.get(i) + "\r\n";
					}
				}
				Log.e("",endstr);
				outputTitle(endstr);
				SharedPreferences sp =getSharedPreferences(filename, MODE_PRIVATE);
				Editor ed = sp.edit();
				String temp =goalstr;
				temp.replace("\r\n", "");
				// Drops the body stored under the deleted title.
				ed.remove(temp);
				ed.commit();
				lv = (ListView) findViewById(R.id.listView1);
				if (list != null) {
					// A new adapter over the changed list redraws the rows.
					adapter = new ArrayAdapter<String>(MainActivity.this,
							android.R.layout.simple_list_item_1, list);
					lv.setAdapter(adapter);
				}
		 
		 mMaterialDialog.dismiss();
		 }
		 });
		 mMaterialDialog.setNegativeButton("下不了决心", new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
		 mMaterialDialog.dismiss();
		 }
		 });
		 mMaterialDialog.show();


	}
	

	/**
	 * Back is consumed and replaced by a confirmation dialog; other keys go to the default
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			exitdialog();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	private void exitdialog() {
	
		mMaterialDialog = new MaterialDialog(this);
		 mMaterialDialog.setMessage("你吖在这文思泉涌的时刻难道就真的不考虑考虑再写点东西了？");
		 mMaterialDialog.setTitle("喂喂喂");
		 mMaterialDialog.setPositiveButton("\uD83D\uDCAA好!再写点", new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
		 mMaterialDialog.dismiss();
		 }
		 });
		 // Only this button ends the activity; the other one just closes the dialog.
		 mMaterialDialog.setNegativeButton("\uD83D\uDE2A直接放弃治疗", new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
			 finish();
		 mMaterialDialog.dismiss();
		 }
		 });
		 mMaterialDialog.show();

		
	}

	/**
	 * Points the menu button at MenuActivity; called from onStart, so the listener is set again on
	 * every start.
	 */
	private void initView() {
		btmenu = (Button) findViewById(R.id.button1);
		btmenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MenuActivity.class));
			}
		});

	}



}
