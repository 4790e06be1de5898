/*
 * Robolectric tests that drive the app's screens and check what is saved. Note titles live in
 * title.txt in the app's files directory, one per line, each ending in "\r\n", and each note's
 * text lives in the "content" preferences under its title. Most tests seed that state, launch the
 * launcher activity through Launch.start, click views, and then read the file and preferences
 * back. Screens opened with startActivity are followed by next, which builds the activity from the
 * recorded intent.
 */
package com.galritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Maps each note's title to its body text; the tests read and seed notes through it directly.
	 */
	private final SharedPreferences content = app.getSharedPreferences("content", Context.MODE_PRIVATE);

	/**
	 * Reads the whole file as UTF-8, so each assertion compares the exact bytes, line endings
	 * included.
	 */
	private String titles() throws Exception {
		return new String(Files.readAllBytes(new File(app.getFilesDir(), "title.txt").toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Replaces the file outright; the list reads it on the next launch.
	 */
	private void writeTitles(String titles) throws Exception {
		Files.write(new File(app.getFilesDir(), "title.txt").toPath(), titles.getBytes(StandardCharsets.UTF_8));
	}

	/** A later run: samples already written, title.txt holding the given lines. */
	private MainActivity launchWith(String titles) throws Exception {
		// commit writes synchronously, so the flag is stored before Launch.start creates the
		// activity that checks it.
		app.getSharedPreferences("isFirstRun", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
		writeTitles(titles);
		return (MainActivity) Launch.start();
	}

	/**
	 * Casts each adapter item to String, so it expects the list to be backed by plain titles.
	 */
	private static List<String> shown(MainActivity main) {
		ListView lv = (ListView) main.findViewById(R.id.listView1);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < lv.getCount(); i++) {
			rows.add((String) lv.getItemAtPosition(i));
		}
		return rows;
	}

	private static void assertTitlebar(Activity activity) {
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		// The title bar must be 13% of the display height, truncated: a height of 800 gives 104.
		assertEquals((int) (height * 0.13), activity.findViewById(R.id.titlebar).getLayoutParams().height);
	}

	/** Builds the activity that the last startActivity asked for, from that intent. */
	private <T extends Activity> T next(Class<T> expected) {
		// Each call consumes the oldest recorded start, so consecutive calls check consecutive
		// launches in order.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	private static void edit(MyEditor editor, String title, String text) {
		((EditText) editor.findViewById(R.id.etTitle)).setText(title);
		((EditText) editor.findViewById(R.id.etContent)).setText(text);
	}

	private static void back(Activity activity) {
		// Only the key-down half of the back press is sent, and the screens must react to it
		// alone.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void firstRunListsSamplesOnceOnly() throws Exception {
		// No preferences are seeded, so this takes the first-run path that writes the sample
		// notes.
		MainActivity main = (MainActivity) Launch.start();
		assertEquals(Arrays.asList("点击右下角按钮创建一条新的便签", "长按删除一条便签", "还有更多贴心功能喔，戳我看看",
				"戳我，快戳我", "再戳我"), shown(main));
		assertEquals("我说的是主界面长按呀，智商。。。。", content.getString("长按删除一条便签", null));
		assertFalse(app.getSharedPreferences("isFirstRun", Context.MODE_PRIVATE).getBoolean("isFirst", true));
		assertTitlebar(main);

		// A second launch with a rewritten file shows only "a", so the samples are not added
		// again. The "\r\n" is also stripped from the shown row.
		writeTitles("a\r\n");
		assertEquals(Arrays.asList("a"), shown((MainActivity) Launch.start()));
	}

	@Test
	public void newNoteIsSavedByBackButtonAndEmptyTitleSavesNothing() throws Exception {
		MainActivity main = launchWith("a\r\n");
		main.findViewById(R.id.btadd).performClick();
		MyEditor editor = next(MyEditor.class);
		edit(editor, "b", "text b");
		editor.findViewById(R.id.btback).performClick();
		assertTrue(editor.isFinishing());
		// The saved title is appended after the existing lines.
		assertEquals("a\r\nb\r\n", titles());
		assertEquals("text b", content.getString("b", null));

		main.findViewById(R.id.btadd).performClick();
		editor = next(MyEditor.class);
		// An empty title appends nothing, and its text is not stored under any key.
		edit(editor, "", "lost");
		back(editor);
		assertTrue(editor.isFinishing());
		assertEquals("a\r\nb\r\n", titles());
		assertFalse(content.getAll().containsValue("lost"));
	}

	@Test
	public void openedNoteShowsItsTextAndSavesEdits() throws Exception {
		content.edit().putString("b", "old").commit();
		MainActivity main = launchWith("a\r\nb\r\nc\r\n");
		ListView lv = (ListView) main.findViewById(R.id.listView1);
		// Position 1 selects the second line, so the editor opens "b" with its stored text.
		lv.performItemClick(null, 1, 1);
		MyEditor editor = next(MyEditor.class);
		assertEquals("b", ((EditText) editor.findViewById(R.id.etTitle)).getText().toString());
		assertEquals("old", ((EditText) editor.findViewById(R.id.etContent)).getText().toString());
		assertTitlebar(editor);
		edit(editor, "b", "new");
		back(editor);
		assertEquals("new", content.getString("b", null));
		assertEquals("a\r\nb\r\nc\r\n", titles());
	}

	@Test
	public void renamingAnOpenedNoteReplacesItsTitle() throws Exception {
		MainActivity main = launchWith("a\r\nb\r\nc\r\n");
		((ListView) main.findViewById(R.id.listView1)).performItemClick(null, 1, 1);
		MyEditor editor = next(MyEditor.class);
		// A changed title overwrites the opened line at the same position, keeping the order a, d,
		// c.
		edit(editor, "d", "text d");
		editor.findViewById(R.id.btback).performClick();
		assertEquals("a\r\nd\r\nc\r\n", titles());
		assertEquals("text d", content.getString("d", null));
	}

	@Test
	public void deleteRemovesEveryEqualTitleAndItsTextUnlessCancelled() throws Exception {
		content.edit().putString("a", "text a").putString("b", "text b").commit();
		MainActivity main = launchWith("a\r\nb\r\na\r\n");
		ListView lv = (ListView) main.findViewById(R.id.listView1);

		// Position 2 is the second "a"; a long click opens a confirmation dialog, and its negative
		// button leaves list and file unchanged.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 2);
		main.mMaterialDialog.getNegativeButton().performClick();
		assertEquals(Arrays.asList("a", "b", "a"), shown(main));
		assertEquals("a\r\nb\r\na\r\n", titles());

		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 2);
		// Confirming removes both "a" lines, not just the one clicked, and deletes the shared text
		// key, while "b" keeps its text.
		main.mMaterialDialog.getPositiveButton().performClick();
		assertEquals(Arrays.asList("b"), shown(main));
		assertEquals("b\r\n", titles());
		assertNull(content.getString("a", null));
		assertEquals("text b", content.getString("b", null));
	}

	@Test
	public void backOnListAsksBeforeExiting() throws Exception {
		MainActivity main = launchWith("a\r\n");
		back(main);
		// The positive button keeps the list open, and only the negative button finishes it.
		main.mMaterialDialog.getPositiveButton().performClick();
		assertFalse(main.isFinishing());
		back(main);
		main.mMaterialDialog.getNegativeButton().performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void menuButtonOpensMenuWhichOpensSettingAndAbout() throws Exception {
		// Both rows are clicked on the same menu instance, and each start is consumed in turn by
		// next.
		launchWith("a\r\n").findViewById(R.id.button1).performClick();
		MenuActivity menu = next(MenuActivity.class);
		menu.findViewById(R.id.llayout01).performClick();
		next(Setting.class);
		menu.findViewById(R.id.llayout02).performClick();
		next(About.class);
	}

	@Test
	public void settingShowsTitlebarAndBackFinishes() {
		// Built without an intent, so the screen must not depend on extras.
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		assertTitlebar(setting);
		setting.findViewById(R.id.btback).performClick();
		assertTrue(setting.isFinishing());
	}

	@Test
	public void aboutRowsOpenTheirAddressesAndBackFinishes() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		assertTitlebar(about);
		// Rows and expected addresses are paired by index.
		int[] rows = {R.id.csdn, R.id.weibo};
		String[] addresses = {"http://blog.example/author", "http://weibo.example/author"};
		for (int i = 0; i < rows.length; i++) {
			about.findViewById(rows[i]).performClick();
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(addresses[i], intent.getDataString());
		}
		about.findViewById(R.id.btback).performClick();
		assertTrue(about.isFinishing());
	}
}
