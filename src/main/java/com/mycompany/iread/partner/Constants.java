/*
 * Holds application-wide names and limits: session and model attribute names, keys looked up in
 * SystemConfig for upload locations, image type labels and the article brief length. FileUtil
 * reads KEY_UPLOAD_FILE_PATH and KEY_UPLOAD_IMAGE_DIRECTORY directly, and ArticleController passes
 * KEY_UPLOAD_IMAGE_ARTICLE_DIRECTORY to FileUtil, which resolves it through SystemConfig.
 */
package com.mycompany.iread.partner;

/**
 * Class for managing Application constants
 * 
 */
public class Constants {

	/**
	 * Session attribute name under which the logged-in SysUser is stored; PartnerCommonUtil and
	 * ArticleController read the partner id from it.
	 */
	public static final String CURRENT_USER = "currentUser";

	public static final String GLOBAL_MODEL = "globalModel";

	/**
	 * Declared empty, so it lists no URIs.
	 */
	public static final String[] URI_PROTECTED = new String[] {};

	/**
	 * 文件服务器地址前缀
	 */
	public static final String KEY_FILE_URL_PREFIX = "file.url.prefix";

	/**
	 * 文件上传根目录磁盘路径
	 */
	public static final String KEY_UPLOAD_FILE_PATH = "upload.file.path";

	/**
	 * 文件上传临时目录
	 */
	public static final String KEY_UPLOAD_TEMP_DIRECTORY = "upload.temp.directory";

	/**
	 * 图片上传目录
	 */
	public static final String KEY_UPLOAD_IMAGE_DIRECTORY = "upload.image.directory";

	/**
	 * apk上传目录
	 */
	public static final String KEY_UPLOAD_APK_DIRECTORY = "upload.apk.directory";

	/**
	 * 媒体上传目录
	 */
	public static final String KEY_UPLOAD_MEDIA_DIRECTORY = "upload.media.directory";

	/**
	 * 其它文件上传目录
	 */
	public static final String KEY_UPLOAD_FILE_DIRECTORY = "upload.file.directory";

	/**
	 * These KEY_ values are property keys, not paths; FileUtil passes the key it is given to
	 * SystemConfig.getProperty to get the directory name.
	 */
	public static final String KEY_UPLOAD_IMAGE_CIRCLE_DIRECTORY = "upload.image.circle.directory";

	public static final String KEY_UPLOAD_IMAGE_ARTICLE_DIRECTORY = "upload.image.article.directory";

	public static final String KEY_UPLOAD_IMAGE_CLUB_DIRECTORY = "upload.image.club.directory";

	public static final String KEY_UPLOAD_IMAGE_CLUB_TOP_DIRECTORY = "upload.image.club.top.directory";

	public static final String KEY_UPLOAD_IMAGE_CLUB_SHOP_DIRECTORY = "upload.image.club.shop.directory";

	public static final String KEY_UPLOAD_IMAGE_TOP_DIRECTORY = "upload.image.top.directory";

	public static final String KEY_UPLOAD_IMAGE_SPLASH_DIRECTORY = "upload.image.splash.directory";

	public static final String KEY_UPLOAD_IMAGE_USER_DIRECTORY = "upload.image.user.directory";

	public static final String UPLOAD_CIRCLE_IMAGE_TYPE = "circle";

	public static final String UPLOAD_ARTICLE_IMAGE_TYPE = "article";

	/**
	 * Maximum brief length in characters; a 350-character body, once image placeholders are
	 * removed, gives a 200-character brief, and a 50-character one is kept whole.
	 */
	public final static int LEN_ARTICLE_BRIEF = 200;

	public static final String CONFIG = "appConfig";

}
