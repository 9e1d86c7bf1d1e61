/*
 * Lists one folder of the storage at a time and keeps a File for each row in the same order as the
 * names shown, so a tapped position finds its file through rows. A tap on a folder row, including
 * the parent row, lists that folder. A tap on a file row writes the pick and finishes the
 * activity.
 */
package com.dorvotra.mfw;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Song picker started by MainActivity. It browses the external storage, folders first; a tap on a
 * file writes its path and name to name.myFavWeap, which the game screens read, sets
 * MainMenuScreen.songPicked and finishes. Back finishes with nothing picked.
 */
public class ExplorerView extends ListActivity {
	/**
	 * Set once in onCreate; list compares each folder with it, so the parent row never leads above
	 * it.
	 */
	File root;
	/** the files behind the rows; row 0 is the parent folder, shown as "..", below the root */
	ArrayList<File> rows = new ArrayList<File>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = Environment.getExternalStorageDirectory();
		list(root);
	}

	void list(File folder) {
		// listFiles gives null when the folder cannot be read, and such a folder then lists empty.
		File[] files = folder.listFiles();
		if (files == null)
			files = new File[0];
		Arrays.sort(files, new Comparator<File>() {
			public int compare(File a, File b) {
				// Folders come before files, then names are compared ignoring case, giving music,
				// a.ogg, b.mp3.
				if (a.isDirectory() != b.isDirectory())
					return a.isDirectory() ? -1 : 1;
				return a.getName().compareToIgnoreCase(b.getName());
			}
		});
		rows.clear();
		ArrayList<String> names = new ArrayList<String>();
		if (!folder.equals(root)) {
			rows.add(folder.getParentFile());
			names.add("..");
		}
		for (File file : files) {
			rows.add(file);
			names.add(file.getName());
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		File picked = rows.get(position);
		if (picked.isDirectory()) {
			list(picked);
			return;
		}
		// the same file as Gdx.files.external("/data/com.dorvotra.mfw/name.myFavWeap")
		File name = new File(root, "data/com.dorvotra.mfw/name.myFavWeap");
		// FileWriter fails if the folder is missing, so the folder is made first.
		name.getParentFile().mkdirs();
		try {
			FileWriter out = new FileWriter(name);
			out.write(picked.getAbsolutePath() + "\n" + picked.getName() + "\n");
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		MainMenuScreen.songPicked = 1;
		finish();
	}
}
