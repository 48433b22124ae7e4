/*
 * Receives multipart uploads, stores them under a temporary folder beneath the configured upload
 * root, and writes the stored path back as plain text. Both handlers build the same layout: the
 * root, then the temp directory, a yyyyMM month folder, and a name made from a millisecond
 * timestamp plus the original extension. Both copy the bytes in 8 KB chunks. They differ only in
 * which extension list admits the file: onSubmit checks it inline against the image list, and
 * uploadMedia calls validMedia against the media list first.
 */
package com.mycompany.iread.partner.webapp.controller;

import com.mycompany.iread.partner.SystemConfig;
import com.mycompany.iread.util.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;

@Controller
public class FileUploadController extends BaseFormController {

	private Logger log = LoggerFactory.getLogger(FileUploadController.class);

	/**
	 * Extensions accepted by uploadMedia, compared upper-case and without the dot.
	 */
	private static final List<String> allowMediaTypeList = new ArrayList<String>();

	/**
	 * Extensions accepted by onSubmit, compared the same way.
	 */
	private static final List<String> allowImageTypeList = Arrays.asList("JPG", "JPEG", "PNG", "GIF", "BMP", "WEBP");

	static {
		allowMediaTypeList.add("MP3");
		allowMediaTypeList.add("MP4");
		allowMediaTypeList.add("WMA");
		allowMediaTypeList.add("WAV");
	}

	@RequestMapping(value = "/fileupload", method = RequestMethod.POST)
	public void onSubmit(MultipartFile file, HttpServletRequest request, HttpServletResponse response) throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		String filePath = "";
		// An absent or zero-byte file skips saving, and the response is then an empty string.
		if (file != null && file.getSize() > 0) {
			String suffix = file.getOriginalFilename();
			int lastDotIndex = suffix.lastIndexOf(".");
			// Takes the text from the last dot only when something follows it. "photo.v2.png"
			// gives ".png", while "photo" and "photo." give "", which then fails the image check.
			if (lastDotIndex > -1 && lastDotIndex < suffix.length() - 1) {
				suffix = suffix.substring(lastDotIndex);
			} else {
				suffix = "";
			}
			// Upper-casing makes the check case-insensitive, so "a.Jpg" passes as "JPG".
			if (!allowImageTypeList.contains(suffix.replace(".", "").toUpperCase())) {
				response.getWriter().write("upload fail");
				return;
			}
			String pathPrefix = SystemConfig.getProperty("upload.file.path", "/res");

			Date current = new Date();

			// With the default temp directory on a Unix host, this yields "/temp/" followed by the
			// six-digit year and month.
			filePath = File.separator + SystemConfig.getProperty("upload.temp.directory", "temp") + File.separator
					+ DateUtil.getDateTime("yyyyMM", current);

			// The month folder is created on first use, and mkdirs also creates any missing
			// parents.
			File dirPath = new File(pathPrefix + filePath);
			if (!dirPath.exists()) {
				dirPath.mkdirs();
			}

			filePath = filePath + File.separator + DateUtil.getDateTime("yyyyMMddHHmmssSSS", new Date()) + suffix;

			String uploadFile = pathPrefix + filePath;
			// Converts forward slashes, such as those in the default root "/res", to the platform
			// separator before opening the output file.
			uploadFile = uploadFile.replace("/", File.separator);
			log.debug("save uploaded file to " + uploadFile);

			// Try-with-resources closes both streams even when a read or write fails; the
			// exception then propagates out of the handler.
			try (InputStream stream = file.getInputStream(); OutputStream bos = new FileOutputStream(uploadFile)) {
				int bytesRead = 0;
				byte[] buffer = new byte[8192];
				while ((bytesRead = stream.read(buffer, 0, 8192)) != -1) {
					bos.write(buffer, 0, bytesRead);
					bos.flush();
				}
			}
			// Turns separators back into "/" so the client gets the same form on any platform,
			// e.g. "/temp/<yyyyMM>/<timestamp>.png".
			filePath = filePath.replace(File.separator, "/");
			result.put("error", 0);
			result.put("filePath", filePath);
		} else {
			result.put("error", 1);
		}
		// The body is the relative path, or "" when no file was received. A rejected extension
		// gets "upload fail" instead.
		response.getWriter().write(filePath);
	}

	/**
	 * Returns true only for a non-empty file whose name ends in a non-empty extension listed in
	 * allowMediaTypeList. "song.MP3" passes; "song", "song." and "clip.avi" do not.
	 */
	private boolean validMedia(MultipartFile file) {
		if (file == null || file.isEmpty()) {
			return false;
		}
		String suffix = file.getOriginalFilename();
		int lastDotIndex = suffix.lastIndexOf(".");
		if (lastDotIndex > -1 && lastDotIndex < suffix.length() - 1) {
			suffix = suffix.substring(lastDotIndex);
		} else {
			return false;
		}
		if (!allowMediaTypeList.contains(suffix.substring(1).toUpperCase())) {
			return false;
		}
		return true;
	}

	/**
	 * Runs the same storage steps as onSubmit once validMedia has accepted the file. Because
	 * validMedia already rejects empty files and missing extensions, the later size check and the
	 * empty-suffix branch never change the result here.
	 */
	@RequestMapping(value = "/media/fileupload", method = RequestMethod.POST)
	public void uploadMedia(MultipartFile file, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		if (!validMedia(file)) {
			response.getWriter().write("upload fail");
			return;
		}
		Map<String, Object> result = new HashMap<String, Object>();
		String filePath = "";
		if (file != null && file.getSize() > 0) {
			String suffix = file.getOriginalFilename();
			int lastDotIndex = suffix.lastIndexOf(".");
			if (lastDotIndex > -1 && lastDotIndex < suffix.length() - 1) {
				suffix = suffix.substring(lastDotIndex);
			} else {
				suffix = "";
			}
			String pathPrefix = SystemConfig.getProperty("upload.file.path", "/res");

			Date current = new Date();

			filePath = File.separator + SystemConfig.getProperty("upload.temp.directory", "temp") + File.separator
					+ DateUtil.getDateTime("yyyyMM", current);

			File dirPath = new File(pathPrefix + filePath);
			if (!dirPath.exists()) {
				dirPath.mkdirs();
			}

			filePath = filePath + File.separator + DateUtil.getDateTime("yyyyMMddHHmmssSSS", new Date()) + suffix;

			String uploadFile = pathPrefix + filePath;
			uploadFile = uploadFile.replace("/", File.separator);
			log.debug("save uploaded file to " + uploadFile);

			try (InputStream stream = file.getInputStream(); OutputStream bos = new FileOutputStream(uploadFile)) {
				int bytesRead = 0;
				byte[] buffer = new byte[8192];
				while ((bytesRead = stream.read(buffer, 0, 8192)) != -1) {
					bos.write(buffer, 0, bytesRead);
					bos.flush();
				}
			}
			filePath = filePath.replace(File.separator, "/");
			result.put("error", 0);
			result.put("filePath", filePath);
		} else {
			result.put("error", 1);
		}
		response.getWriter().write(filePath);
	}

	/**
	 * Logs a fixed message and prints the stack trace for RuntimeExceptions raised by this
	 * controller's handlers.
	 */
	@ExceptionHandler({ RuntimeException.class })
	public void runtimeExceptionHandler(RuntimeException exception) {
		log.error("发生异常!");
		exception.printStackTrace();
	}
}
