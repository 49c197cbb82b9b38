/*
 * Holds the app's shared literals in one place: request parameter and JSON field names, HTTP
 * header values, paging sizes, file extensions, HTML fragments, regexes and user-facing messages,
 * plus three mutable unread counters. No logic runs here except compiling urlPattern when the
 * class is first loaded. Every other member is a value that callers read directly. Several names
 * carry equal values, so code that compares these strings by value cannot tell those names apart.
 */
package com.cyrabex.android.IntranetDASHBOARD.utils;

import java.util.regex.Pattern;

/**
 * Every final String and int here is initialised from a literal, so each is a compile-time
 * constant. The compiler copies its value into each class that uses it, so changing one means
 * recompiling those classes too. urlPattern and the three unread counters are not constants and
 * are read at run time.
 */
public class Constant {
    /**
     * Keys are matched as exact strings, so changing the spelling or letter case of any of these
     * changes what is sent or looked up.
     */
    public static final String PARAM_GRANT_TYPE = "grant_type";
    public static final String PARAM_USERNAME = "username";
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_REFRESH_TOKEN = "refresh_token";
    public static final String PARAM_ACCESS_TOKEN = "access_token";
    public static final String PARAM_DEVICEID = "deviceId";
    public static final String AUTHORIZATION = "Authorization";
    /**
     * Holds no trailing space, so building an Authorization value needs the separator added, as in
     * BEARER + " " + token, giving "Bearer abc". Plain concatenation without it gives "Bearerabc".
     */
    public static final String BEARER = "Bearer";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CONTENT_JSON = "application/json";
    /**
     * These are relative paths with no leading slash, so they resolve under a base URL's path. A
     * leading slash would make them resolve from the host root under standard URL resolution.
     */
    public static final String ENDPOINT_LOGIN = "Login/";
    public static final String ENDPOINT_REFRESH_TOKEN = "RefreshToken/";
    public static final String RETROFIT_INSTANCE = "retrofit_instance";
    public static final String DISPLAYDATE = "displayDate";
    public static final String STARTAT = "startAt";
    public static final String MAXRESULT = "maxResult";
    public static final String NEWLINE = "\n";
    public static final String POSTEDBYPROFILEID = "postedByProfileId";
    public static final String ENTITIES = "entities";
    public static final String CHANNELS = "channels";
    public static final String ACTIVITYFEED = "activityFeed";
    public static final String ID = "id";
    public static final String UPVOTE = "UpVote";
    public static final String NEWSDOCUMENT = "NewsDocument";
    public static final String COMMENTS = "comments";
    public static final String ACTIVITYFEEDID = "activityFeedId";
    public static final String ACTIVITYFEEDACTORID = "activityFeedActorID";
    public static final String COMMENT = "Comment";
    public static final String GROUPNAME = "groupName";
    public static final String PARENTID = "parentId";
    public static final String PARENTACTIVITYID = "parentActivityID";
    public static final String PARENTENTITYLACATIONID = "parentEntityLocationID";
    public static final String SUBSITEID = "subsiteID";
    public static final String RELEVANTACTIVITYDATE = "relevantActivityDate";
    public static final String ACTIVITYID = "activityID";
    /**
     * Differs from NEWSDOCUMENT only by the "__1" suffix, so the two are not interchangeable keys.
     */
    public static final String NEWS_DOCUMENT = "NewsDocument__1";
    public static final String NEWSGROUP = "NewsGroup";
    public static final String NEWSGROUP_NEWS_1 = "NewsGroup_news_1";
    public static final String NEWS = "news";
    public static final String CHANNELURL = "channelUrl";
    public static final String SUBSITE = "Subsite";
    public static final String SUBSITELIST = "subsiteList";
    public static final String SUBSITENAME = "subsiteName";
    public static final String SUBSITEENTITYID = "subsiteEntityID";
    public static final String ENTITYID = "entityId";
    /**
     * Differs from ACTIVITY_FEED_PROFILE_ID only in letter case. Java string comparison is
     * case-sensitive, so they are two different keys.
     */
    public static final String ACTIVITYFEEDPROFILEID = "activityFeedProfileID";
    public static final String LATESTNEWSARTICLEDATE = "latestNewsArticleDate";
    public static final String UNREADNEWSARTICLES = "unreadNewsArticles";
    public static final String UNREADNEWSARTICLESLIST = "unreadNewsArticleList";
    public static final String UNREADPOSTCOUNT = "unreadPostCount";
    public static final String LATESTARTICLEDATE = "latestArticleDate";
    public static final String PROFILEIMAGEURL = "profileImageUrl";
    public static final String SOURCETYPE = "sourceType";
    public static final String LIKES = "likes";
    public static final String FULLNAME = "fullName";
    public static final String EMAIL = "email";
    /**
     * Holds the same value as PARAM_USERNAME.
     */
    public static final String USERNAME = "username";
    public static final String USERINFO = "userInfo";
    public static final String PROFILES = "profiles";
    /**
     * Holds the same value as COMMENT, so an equals check cannot show which of the two constants
     * produced a string.
     */
    public static final String TYPECOMMENT = "Comment";
    public static final String ITEMKIND = "itemKind";
    public static final String ISREAD = "isRead";
    public static final String ISPOSTDELETED = "isPostDeleted";
    public static final String DATE = "date";
    public static final String DESC = "desc";
    public static final String ASC = "asc";
    public static final String DATEASC = "date asc";
    /**
     * The quoted 'T' and 'Z' are literal characters, not a zone pattern. A formatter built from
     * this writes "Z" whatever its time zone is, so it must be set to UTC for the text to mean
     * UTC.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String ISRSS = "isRSS";
    public static final String ACTIVITYITEM = "ActivityItem";
    public static final String CHANNELITEM = "ChannelItem";
    public static final String CATEGORY_ID = "categoryId";
    public static final String ACTIVITYTYPEID = "activityTypeID";
    public static final String EXCLUDEACTIVITYTYPES = "excludedActivityTypes";
    public static final String SUBSITE_ID = "subsiteId";
    public static final String NEWS_BODY = "newsBody";
    public static final String ISLIKED = "isLiked";
    public static final String CREATEDBY = "createdBy";
    public static final String CHANNELID = "channelId";
    public static final String CHANNELITEMLIST = "channelItemList";
    public static final String ISVERTICAL = "isVertical";
    public static final String ISCATEGERYEXIST = "isCategoryExist";
    public static final String LINEAGE = "lineage";
    /**
     * These are plain counts with no unit beyond items. The two unread values differ (6 and 10),
     * so callers pick one by name.
     */
    public static final int UNREAD_NEWS_ARTICLES_SIX=6;
    public static final int UNREAD_NEWS_ARTICLES_TEN=10;
    public static final int SUBSITES_COUNT = 10;
    public static final String BUNDLE_USERINFO = "bundleUserInfo";
    public static final String FILTER = "filter";
    public static final String CHILDREN = "children";
    public static final String ISLOGGEDINUSER = "isLoggedInUser";
    public static final String OTHERUSERID = "otherUserId";
    public static final String ACTIVITYFEEDITEMS = "activityFeedItems";
    public static final String EXPIRED = "Expired";
    public static final String POSTDATA = "postData";
    public static final String COUNT = "count";
    public static final String TOTAL = "total";
    public static final String ORDER = "order";
    public static final String TYPE = "type";
    public static final String STATUS = "status";
    public static final String FILE = "File";
    public static final String VIDEO = "Video";
    public static final String CAPTION = "Caption";
    public static final String RESULTTYPES = "resultTypes";
    public static final String START_DATE = "startDate";
    /**
     * 102 is distinct from NEWSRESULT (103), so a receiver comparing these ints can tell the two
     * apart.
     */
    public static final int ACTIVITYFEEDRESULT = 102;
    public static final int PINNED_CHANNEL_PAGE_SIZE = 25;
    public static final int ACTIVITY_FEED_PAGE_SIZE = 10;
    public static final String TEXTPOST = "TextPost";
    public static final String PROFILE = "Profile";
    public static final String SHARE = "Share";
    public static final String NEWS_ENTITY_ID = "NewsEntityId";
    public static final String UNREAD_ACTIVITY_FEED_POST_COUNT = "unreadActivityFeedPostCount";
    public static final String UNREAD_CHANNEL_POST_COUNT = "unreadChannelPostCount";
    public static final String UNREAD_NEWS_ARTICLE_COUNT = "unreadNewsArticleCount";
    public static final String SUBSITES = "subsites";
    public static final String LOADERS = "loaders";
    public static final String ACTIVITY_FEED_PROFILE_ID = "ActivityFeedProfileID";
    public static final String KEY_DBFEACTOR = "DBFEActor";
    public static final String IMAGE_NAME = "image1";
    public static final String NIMAGE = "image";
    public static final String TITLE = "title";
    public static final String NEW_FEED = "newFeedt";
    public static final String THUMBNAIL = "thumbnail";
    public static final String DATATABLE = "DataTable";
    public static final String PROPERTIES = "properties";
    public static final String HEADER = "Header";
    public static final Pattern urlPattern = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
            + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
            + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

    public static final String USER_PROFILE = "profile";
    public static final String USER_ID = "user_id";

    public static final String ID_VERSION_8_2_3 = "8.2.3";
    public static final String ID_VERSION_8_2_2 = "8.2.2";
    public static final String ID_VERSION_8_2_1 = "8.2.1";

    public static final String NO_NETWORK = "No network available, Please try again later!";
    public static final String INACTIVE_USER = "This user no longer exist!";
    public static final String BATCH_MAX_VALUE = "99+";
    public static final String HTTP_REQUEST_TIMEOUT = "timeout";
    public static final String HTTP_REQUEST_SOCKETTIMEOUTEXCEPTION = "The request timed out.";
    public static final String HTTP_REQUEST_FAIL = "Request fail";
    public static final String SOCKETTIMEOUT = "SocketTimeoutException";
    /**
     * This is a String, not an int, so it must be compared with equals.
     */
    public static final String ZERO = "0";
    /**
     * A zone ID string of the form accepted by java.util.TimeZone.getTimeZone.
     */
    public static final String UTC = "UTC";

    //Status
    public static final String STATUS_DOES_NOT_EXIST = "DoesNotExist";
    /**
     * Status words are compared as exact strings, so letter case must match what is received.
     */
    public static final String STATUS_SUCCESS = "Success";
    public static final String STATUS_PERMISSION_DENIED = "PermissionDenied";
    public static final String LOGIN_ACCESS_DENIED = "Access denied";

    // Login Failed
    public static final String SERVER_ERROR = "Server Error,\nPlease try again later.";
    public static final String BAD_REQUEST = "Bad Request";

    //Lollipop version SDK 21 check
    public static final int LOLIPOP_21 = 21;

    //JELLY Bean version SDK 16 check
    public static final int JELLY_BEAN_16 = 16;

    //NewsFeed image variables
    public static final String IS_IMAGE_POST = "N";

    public static final String WEBVIEW_URL = "webviewUrl";

    public static final String HTML = "html";
    public static final String CSS = "css";
    public static final String JS = "js";

    //News Feed unread article count values
    public static int UNREAD_NEWSFEED;
    public static int UNREAD_CHANNELFEED;
    public static int UNREAD_ARTICLEFEED;

    //Android download file variables
    public static final String IMAGE_JPEG = "image/jpeg";
    /**
     * Uses the android.resource scheme with this package name. The trailing slash lets a resource
     * id or type/name be appended directly.
     */
    public static final String RESOURCE_PATH = "android.resource://com.cyrabex.android.IntranetDASHBOARD/";
    public static final String IMAGE = "Image";
    public static final String DOWNLOADS = "Downloads";

    public static final String XML = "xml";
    public static final String IMAGE_TYPE_JPEG = "jpeg";
    public static final String IMAGE_TYPE_JPG = "jpg";
    public static final String IMAGE_TYPE_PNG = "png";
    public static final String IMAGE_TYPE_GIF = "gif";
    /**
     * Holds the same values as IMAGE_TYPE_JPEG, IMAGE_TYPE_JPG and IMAGE_TYPE_PNG just above.
     */
    public static final String JPEG = "jpeg";
    public static final String JPG = "jpg";
    public static final String PNG = "png";
    public static final String DOT = ".";
    public static final String HASH = "#";
    public static final String SLASH = "/";

    //Downloaded File Format Extension
    public static final String CSV = "csv";
    public static final String DBF = "dbf";
    public static final String DOC = "doc";
    public static final String DOCX = "docx";
    public static final String EXE = "exe";
    public static final String ISO = "iso";
    public static final String PSD = "psd";
    public static final String RTF = "rtf";
    public static final String TXT = "txt";
    public static final String XLS = "xls";
    public static final String XLSX = "xlsx";
    public static final String AI = "ai";
    public static final String SVG = "svg";
    public static final String MP4 = "mp4";
    public static final String AVI = "avi";
    public static final String MP3 = "mp3";
    public static final String PDF = "pdf";
    public static final String ZIP = "zip";
    public static final String PPT = "ppt";
    public static final String PPTX = "pptx";
    /**
     * String.split takes a regex, and a bare "." matches any character and would split away
     * everything. "[.]" matches only a literal dot, so "report.final.pdf" splits to "report",
     * "final" and "pdf".
     */
    public static final String REGEX_SPLIT_DOT = "[.]";

    //Download notification update flag
    public static final String NOTIFICATION_DOWNLOAD_PROGRESS_ID = "0";
    public static final String NOTIFICATION_DOWNLOAD_STATUS_ID = "1";
    public static final String DOWNLOAD_FAILED = "Download Failed";

    //file from intent
    public static final String INTENT_FILE = "file";
    public static final String DATA = "data";
    public static final String IMAGE_SLASH = "image/";
    public static final String TEXT_HTML = "text/html";

    /**
     * The codes run 0 to 14 with no gaps, one per excluded item kind, fifteen in all. Adding a
     * kind means taking the next free number, 15.
     */
    public static final int EXCLUDE_COMMENT = 0;
    public static final int EXCLUDE_TEXTPOST = 1;
    public static final int EXCLUDE_MEDIACOLLECTION = 2;
    public static final int EXCLUDE_IMAGE = 3;
    public static final int EXCLUDE_VIDEO = 4;
    public static final int EXCLUDE_UPVOTE = 5;
    public static final int EXCLUDE_IDNOTIFICATION = 6;
    public static final int EXCLUDE_SHARE = 7;
    public static final int EXCLUDE_FILE = 8;
    public static final int EXCLUDE_PROFILE = 9;
    public static final int EXCLUDE_HASHTAG = 10;
    public static final int EXCLUDE_WORKFLOWNOTIFICATION = 11;
    public static final int EXCLUDE_MENTIONTAG = 12;
    public static final int EXCLUDE_WORKFLOWCHANNELPOST = 13;
    public static final int EXCLUDE_MUSTREAD = 14;
    public static final String ITEM_ABOUT = "About";
    public static final String TAG_FRAGMENT_DOWNLOADS = "fragment_downloads";
    public static final String TAG_FRAGMENT_TERMS_CONDITIONS = "fragment_terms_conditions";

    //TAGS for every navigation
    public static final String TAG_FRAGMENT_All_CHANNEL = "all_channel";
    public static final String TAG_FRAGMENT_ACTIVITY_FEED = "activity_feed";
    public static final String TAG_FRAGMENT_PINNED_CHANNELS = "pinned_channels";
    public static final String TAG_FRAGMENT_LANDING_NEWS = "fragment_landing_news";
    public static final String ITEM_NEWS = "News";
    public static final String ITEM_HASH_CHANNELS = "#Channels";
    public static final String ITEM_ACTIVITYFEED = "My Activity Feed";
    public static final String ITEM_NOTIFICATIONS = "Notifications";
    public static final String TAG_FRAGMENT_NOTIFICATIONS = "fragment_notifications";
    public static final String ITEM_LOGOUT = "Logout";
    public static final String ITEM_DOWNLOADED_FILES = "Downloaded Files";

    public static final String PARENT_CATEGORY = "parentCategory";
    public static final int NEWSRESULT = 103;

    //Common word for json datatype
    public static final String JSON = "json";

    //Rich text format
    public static final String PARAGRAPH_TAG = "<p dir=\"ltr\">";
    public static final String DIV = "<div>";
    public static final String BREAK = "<br>";
    /**
     * Same opening tag as PARAGRAPH_TAG plus an inline style that zeroes the top and bottom
     * margins.
     */
    public static final String PARAGRAPG_STYLE_TAG = "<p dir=\"ltr\" style=\"margin-top:0; margin-bottom:0;\">";
    /**
     * Both this entity and SPACE_60 encode the same non-breaking space character (U+00A0), one by
     * name and one by decimal number.
     */
    public static final String HTML_SPACE_CODE = "&nbsp;";
    public static final String SPACE_60 = "&#160;";
    public static final String UNDERLINE_OPEN = "<u>";
    public static final String UNDERLINE_CLOSE = "</u>";
    public static final String BOLD_OPEN = "<b>";
    public static final String BOLD_CLOSE = "</b>";
    public static final String ITALIC_OPEN = "<i>";
    public static final String ITALIC_CLOSE = "</i>";
    /**
     * This is a regex for one or more whitespace characters, not a space character. It suits split
     * or replaceAll, where "a  b\tc" splits into "a", "b" and "c".
     */
    public static final String SPACE = "\\s+";
    public static final String URL_REJEX = "^(http[s]?://)";
    public static final String MENSIONTAG="MentionTag";
    public static final String DELETED="Deleted";
    public static final String UPLOADHASH="UploadHash";

    //Intent values for Edit Post
    public static final String INTENT_PARENT_ACTIVITY_ID = "parentActivityId";
    public static final String INTENT_EDIT_POST_CAPTION = "edit_post_caption";
    public static final String INTENT_EDIT_IMG_POST_URL = "edit_img_post_url";
}
