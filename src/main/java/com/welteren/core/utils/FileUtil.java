/*
 * File-system helpers that list the files in a directory whose names contain a search text, create
 * a directory and an empty file, append text to a file, and delete a file or a whole directory
 * tree. Most failures are swallowed, so callers learn of them only by checking the file system
 * afterwards.
 */
package com.welteren.core.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: FileUtil
 * @Description: FileUtil
 *
 */
public class FileUtil {
	
	/**
	 * search file
	 * 
	 * @param changeValue
	 * @param file
	 * @param list
	 */
	public static void searchFile(String changeValue, File file,
			List<Map<String, Object>> list) {
		String filePath = file.getPath();
		if (PublicFunction.fileIsExists(filePath)) {
			File[] files = file.listFiles();
			if (files.length > 0) {
				int number = 1;
				for (int b = 0, count  = files.length; b < count; b++) {
					File _file = files[b];
					// Only direct children that are files are checked; subdirectories are not
					// searched.
					if (!_file.isDirectory()) {
						try {
							// A name matches if it contains changeValue as given or in upper case.
							// The counter number counts matches only, so the first match is
							// numbered 1 even when earlier files were skipped.
							if (_file.getName().indexOf(changeValue) > -1
									|| _file.getName().indexOf(
											changeValue.toUpperCase()) > -1) {
								Map<String, Object> map = new HashMap<String, Object>();
								map.put("number", number); // ID
								map.put("bookName", _file.getName()); // file
								map.put("path", _file.getPath()); // path
								map.put("size", _file.length()); // filesize
																	// byte
								list.add(map);
								number++;
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}
	

	/**
	 * 
	 * @Description: createFile
	 * @param dirPath
	 * @param fileName
	 */
	public static void CreateFile(String dirPath, String fileName) {
		String path = dirPath;
		File dir = new File(path);
		if (!dir.exists()) {
			try {
				dir.mkdirs();
			} catch (Exception e) {
			}
		}
		// The directory path and the file name are joined with no separator, so dirPath is
		// expected to end in one: "dir/" and "a.txt" give "dir/a.txt".
		File file = new File(path + fileName);
		if (!file.exists()) {
			try {
				file.createNewFile(); // as file not exists,create file
			} catch (Exception e) {
			}
		}
	}

	public static void print(String file, String data) {
		BufferedWriter bufferedWriter = null;
		FileWriter fileWriter = null;
		try {
			// The true argument opens the file in append mode, so each call adds data after any
			// existing content, and the file is created if it is absent.
			fileWriter = new FileWriter(file, true);
			bufferedWriter = new BufferedWriter(fileWriter);
			bufferedWriter.write(data);
			bufferedWriter.flush();
			bufferedWriter.close();
			fileWriter.close();
		} catch (IOException e1) {
			e1.printStackTrace();
			try {
				if (null != bufferedWriter) {
					bufferedWriter.close();
					if (null != bufferedWriter) {
						fileWriter.close();
					}
				}
			} catch (IOException e) {
			}
		}
	}

	public static void DeleteFile(File file) {
		if (file.exists() == false) {
			return;
		} else {
			if (file.isFile()) {
				file.delete();
				return;
			}
			if (file.isDirectory()) {
				File[] childFile = file.listFiles();
				if (childFile == null || childFile.length == 0) {
					file.delete();
					return;
				}
				// Children are deleted first because File.delete removes a directory only when it
				// is empty.
				for (int b = 0,length = childFile.length; b < length; b++) {
					DeleteFile(childFile[b]);
				}
				file.delete();
			}
		}
	}

}
