/*
 * Checks that FileUtil.copy returns null for a path that climbs out of the upload folder, for a
 * missing file and for null, and that the outside file is not moved.
 */
package com.mycompany.iread.partner.util;

import static org.junit.Assert.*;

import com.mycompany.iread.partner.SystemConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FileUtilTest {

	@Test
	public void copyRefusesMissingFilesAndPathsOutsideTheUploadFolder() throws Exception {
		File base = new File(SystemConfig.getProperty("upload.file.path"));
		// The file lies beside the upload folder, not inside it, so "/../name" reaches it only by
		// escaping the base.
		File outside = new File(base.getParentFile(), "outside-" + System.nanoTime() + ".png");
		Files.write(outside.toPath(), "x".getBytes());
		try {
			assertNull(FileUtil.copy("/../" + outside.getName(), "upload.image.circle.directory"));
			assertTrue(outside.isFile());
			assertNull(FileUtil.copy("/temp/missing.png", "upload.image.circle.directory"));
			assertNull(FileUtil.copy(null, "upload.image.circle.directory"));
		} finally {
			outside.delete();
		}
	}
}
