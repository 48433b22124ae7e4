/*
 * Posts multipart files to the two upload endpoints and reads the plain-text response: a stored
 * path below temp for accepted names, "upload fail" otherwise.
 */
package com.mycompany.iread.partner.webapp.controller;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;

import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

public class FileUploadControllerTest extends ControllerTestSupport {

	private String upload(String url, String name) throws Exception {
		MockMultipartFile file = new MockMultipartFile("file", name, null, "data".getBytes());
		return mvc.perform(multipart(url).file(file).session(session)).andReturn().getResponse().getContentAsString();
	}

	@Test
	public void fileUploadWritesImagesToTemp() throws Exception {
		String path = upload("/fileupload", "a.png");
		// Images land in /temp/<yyyyMM>/ with their .png extension kept; a .jsp name is refused.
		assertTrue(path, path.startsWith("/temp/" + MONTH + "/") && path.endsWith(".png") && uploaded(path));
		assertEquals("upload fail", upload("/fileupload", "a.jsp"));
	}

	@Test
	public void mediaUploadTakesOnlyMediaTypes() throws Exception {
		// The media check accepts ".Mp3" in mixed case and keeps it as given; a name with no dot
		// fails even though it reads mp3.
		String path = upload("/media/fileupload", "a.Mp3");
		assertTrue(path, path.endsWith(".Mp3") && uploaded(path));
		assertEquals("upload fail", upload("/media/fileupload", "a.txt"));
		assertEquals("upload fail", upload("/media/fileupload", "mp3"));
	}
}
