/*
 * Moves an uploaded file from a path relative to the upload root into a month-stamped subdirectory
 * and returns the new relative path with forward slashes. copy resolves the root from SystemConfig
 * and proceeds only if the source exists, is a regular file and resolves inside the root (checked
 * by isWithin). It then builds and creates the target directory and renames the file into it. It
 * returns null on null input, on a source that fails the checks, or when the rename fails.
 */
package com.mycompany.iread.partner.util;

import com.mycompany.iread.partner.Constants;
import com.mycompany.iread.partner.SystemConfig;
import com.mycompany.iread.util.DateUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class FileUtil {
	

	/**
	 * Nests the target under the configured image directory.
	 */
	public static String copy(String tempPath, String dir) {
		return copy(tempPath, dir, false);
	}

	/**
	 * isAbsolutePath is unboxed at 320, so it must not be null; false nests the target under the
	 * image directory, true places it directly under the root.
	 */
	public static String copy(String tempPath, String dir, Boolean isAbsolutePath) {
		if (tempPath == null) {
			return null;
		}
		String newFile = null;
		String uploadBasePath = SystemConfig
				.getProperty(Constants.KEY_UPLOAD_FILE_PATH);
		// The relative path is appended directly after converting '/' to the platform separator,
		// e.g. root "/data/up" and "/temp/a.jpg" give "/data/up/temp/a.jpg" on Unix.
		String filePath = uploadBasePath
				+ tempPath.replace("/", File.separator);
		File file = new File(filePath);
		if (file.exists() && file.isFile()
				&& isWithin(new File(String.valueOf(uploadBasePath)), file)) {
			String newPath = "";
			if (!isAbsolutePath) {
				String imageDir = SystemConfig
						.getProperty(Constants.KEY_UPLOAD_IMAGE_DIRECTORY);
				// dir is a property key; its value is the directory name used in the new path.
				String targetDir = SystemConfig.getProperty(dir);
				// With imageDir "image" and targetDir "article" this gives
				// "/image/article/<yyyyMM>" for the current month.
				newPath = File.separator + imageDir + File.separator
						+ targetDir + File.separator
						+ DateUtil.getDateTime("yyyyMM", new Date());
			}
			else {
				String targetDir = SystemConfig.getProperty(dir);
				newPath = File.separator
						+ targetDir + File.separator
						+ DateUtil.getDateTime("yyyyMM", new Date());
			}
			File newDir = new File(uploadBasePath + newPath);
			// The result of mkdirs is not checked; if the directory cannot be made, the rename
			// below fails and copy returns null.
			if (!newDir.exists()) {
				newDir.mkdirs();
			}
			// Appends the original file name with its leading separator, e.g.
			// "/image/article/<yyyyMM>/a.jpg".
			newPath += filePath.substring(filePath
					.lastIndexOf(File.separator));

			if (file.renameTo(new File(uploadBasePath + newPath))) {
				// Returns the path relative to the root with '/' separators; if the rename fails,
				// null is returned and the source stays in place.
				newFile = newPath.replace(File.separator, "/");
				file.delete();
			}

		}
		return newFile;

	}

	/**
	 * Canonical paths resolve ".." and links before comparing. The prefix ends in a separator so
	 * that "/data/up2/x" is not taken as inside "/data/up"; an IOException counts as outside.
	 */
	private static boolean isWithin(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			String path = file.getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath
					: basePath + File.separator;
			return path.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
}
