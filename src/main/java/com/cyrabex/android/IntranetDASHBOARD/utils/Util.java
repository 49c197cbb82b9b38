/*
 * Static helpers for an Android app cover list setup, keyboard and progress dialogs, cache
 * clearing, server-response checks, HTML text conversion, file-type icons, download notifications,
 * image compression and date formatting. The class holds no instance state; the only shared values
 * are the public static label strings, which the like and comment count formatters and the
 * like-list parser read. Some helpers are meant to be chained: getImageFileType produces an
 * "image.<ext>" label whose "png" or "jpeg" substring getByteArrayCompression tests, and
 * clearCache hands the cache directory to the recursive deleteDir. The notification builders and
 * calculateFriendlyDate take their context from IdApp.getCurrentContext() rather than from a
 * parameter.
 */
package com.cyrabex.android.IntranetDASHBOARD.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.models.Channel.AllChannel;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.ocpsoft.prettytime.PrettyTime;

import retrofit2.Response;

public class Util {

    /**
     * Label words for getLikeCount and getCommentCount; they are static but not final, so
     * reassigning one changes every count string built afterwards.
     */
    public static String LIKES = "Likes";
    public static String LIKE = "Like";
    public static String COMMENTS = "Comments";
    public static String COMMENT = "Comment";
    public static String LIKED = "Liked";
    public static String COMMENTED = "Commented";
    /**
     * Joined with "date asc" in getLikeList to form the marker the like JSON follows.
     */
    public static String EQUALS = "=";
    public static String PIPELINE = "|";


    /**
     * Configures a vertical linear list with dividers and returns the same instance for chaining;
     * each call adds another divider decoration, so calling it twice on one view draws two.
     */
    public static RecyclerView setRecyclerView(RecyclerView recyclerView, Context context) {
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return recyclerView;
    }

    /**
     * Splits a pipe-separated value into a (url, path) pair; fileType must be non-null, and
     * "Video", "Image" and "File" are the types with special handling.
     */
    public static Pair<String, String> getUrlFromSplit(String value, String fileType) {
        String url = "";
        String path = "";
        int splitValue = 5;
        if (fileType.equals("File"))
            splitValue = 2;
        StringTokenizer tokens = new StringTokenizer(value, "|");
        // Video takes the first two tokens as url and path; if the second is missing, path falls
        // back to "" while url keeps the first token.
        if (fileType.equals("Video")){
            try {
                url = tokens.nextToken();
                path = tokens.nextToken();
            }catch (Exception e){
                path ="";
            }
        }else {
            // Each pass overwrites url, so url ends as the last token read: for Image
            // "a|b|c|d|e|12|p" gives url "e", size "12", path "p"; for File "a|b|10|p" gives url
            // "b", path "p"; any other type gets the fifth token and an empty path.
            for (int i = 1; i <= splitValue; i++) {
                // This read sits outside the try, so a value with too few leading tokens throws
                // NoSuchElementException to the caller instead of defaulting.
                url = tokens.nextToken();
                try {
                    if ((i == 5 && fileType.equals("Image")) || (i == 2 && fileType.equals("File"))) {
                        String size = tokens.nextToken();
                        path = tokens.nextToken();
                    }
                }catch (Exception e){
                    path = "";
                }
            }
        }
        return new Pair<>(url, path);

    }

    /**
     * Returns the "id" of each object in the JSON array that follows the first "date asc=" marker;
     * any failure (no marker, bad JSON, a non-object entry) ends parsing and returns the ids
     * gathered so far, possibly none.
     */
    public static ArrayList<String> getLikeList(String response){
        ArrayList<String> likeList = new ArrayList<>();
        try {
            String data = response.split("date asc"+EQUALS)[1];
            JSONArray array = new JSONArray(data);
            for(int i = 0 ;i < array.length(); i++){
                String Id = array.optJSONObject(i).optString("id");
                likeList.add(Id);
            }
        }catch (Exception e){
        }
        return likeList;
    }

    /**
     * Collects every match of the scheme pattern (http, https, ftp, gopher, telnet or file, then
     * slashes or backslashes) but returns only the last one, or "" when nothing matches; each
     * match is also printed to standard output.
     */
    public static String extractUrls(String input)
    {
        List<String> result = new ArrayList<String>();
        String extractedValue = "";
        String r = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";

        Pattern p = Pattern.compile(r, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        while (m.find()) {

            result.add(input.substring(m.start(0), m.end(0)));
        }


        for(String str:result)
        {
            extractedValue =str;
            System.out.println(str);
        }

        return extractedValue;
    }

    public static String removeURLPrefix(String url) {
        return url.replaceFirst("^(http[s]?://)", "");
    }

    /**
     * Same as the two-argument overload, but also pins the dialog window to the bottom of the
     * screen; both overloads make the dialog non-cancelable, so the caller must dismiss it.
     */
    public static void showProgressBar(Context context, ProgressDialog mProgressBar, String title) {
        mProgressBar.setMessage(title);
        mProgressBar.getWindow().setGravity(Gravity.BOTTOM);
        mProgressBar.setCancelable(false);
        mProgressBar.show();
    }
    public static void showProgressBar(ProgressDialog mProgressBar, String title) {
        mProgressBar.setMessage(title);
        mProgressBar.setCancelable(false);
        mProgressBar.show();
    }

    public static void showKeyboard(AppCompatEditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * Hides the soft keyboard only when the input method is currently accepting text; any
     * exception, for example from a view without a window, is swallowed.
     */
    public static void hideKeyboard(View view, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Errors from deleting the cache tree, including a null listing from File.list, are caught and
     * ignored here.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {

        }
    }

    /**
     * Deletes depth-first because File.delete fails on a non-empty directory; it stops and returns
     * false at the first child it cannot remove, and also returns false for null or a path that
     * does not exist.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public static boolean isNullOrEmpty(@Nullable String name) {
        return TextUtils.isEmpty(name);
    }

    /**
     * True only when the call was a 2xx success and the body parsed to a non-null token.
     */
    public static boolean isValidLoginResponse(@NonNull Response<UserToken> response) {
        return response.body() != null && response.isSuccessful();
    }

    /**
     * A network that is still connecting counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context,
                message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static List<String> grantPermissione(Context context, String permissions, int requestCode) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(permissions);
        permissionList.add(permissions);
        return permissionList;
    }

    public static String createUrl(String url, String path) {
        return url + path;
    }

    public static boolean isValidResponse(@NonNull Response<ContentResponse> response) {
        return response.body() != null && response.isSuccessful();
    }

    /**
     * API 24 and above keep paragraph breaks through the flag; older versions lack it, so each
     * "<div>" becomes "<br>" to keep the line breaks.
     */
    public static Spanned getFormattedText(String text) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(text, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH) :
                Html.fromHtml(text.replaceAll("<div>", "<br>"));
    }

    /**
     * On API 24 and above each paragraph line is written as its own block.
     */
    public static String toHtml(Spanned editableText) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.toHtml(editableText,
                Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL) : Html.toHtml(editableText);
    }

    /**
     * 1 gives "1 Like", 3 gives "3 Likes", and zero or any negative count gives the bare word
     * "Like" with no number.
     */
    public static String getLikeCount(int likeCount) {
        String like;
        if (likeCount == 1)
            like = likeCount + " " + LIKE;
        else if (likeCount > 1)
            like = likeCount + " " + LIKES;
        else {
            like = LIKE;
        }
        return like;
    }

    /**
     * Mirrors getLikeCount: 1 gives "1 Comment", 2 gives "2 Comments", and zero or less gives
     * "Comment".
     */
    public static String getCommentCount(int commentCount) {
        String comment;
        if (commentCount == 1)
            comment = commentCount + " " + COMMENT;
        else if (commentCount > 1)
            comment = commentCount + " " + COMMENTS;
        else {
            comment = COMMENT;
        }
        return comment;
    }

    /**
     * The text is inserted as-is, so any markup it contains becomes part of the HTML.
     */
    public static String getBoldRedHtml(@NonNull String text) {
        return "<b><font color=\"red\">" + text + "</font></b>";
    }

    /**
     * Expects a bare extension without a dot; matching is case-sensitive, so "PDF" or ".pdf" falls
     * to the unknown icon, as do null and "".
     */
    public static int getFileIcon(@Nullable String type) {
        int fileIcon;
        if (Util.isNullOrEmpty(type))
            return R.drawable.ic_file_unknown;
        switch (type) {
            case "xlsx":
            case "xls":
                fileIcon = R.drawable.ic_file_xlsx;
                break;
            case "pptx":
            case "ppt":
                fileIcon = R.drawable.ic_file_ppt;
                break;
            case "ai":
                fileIcon = R.drawable.ic_file_ai;
                break;
            case "avi":
                fileIcon = R.drawable.ic_file_avi;
                break;
            case "css":
                fileIcon = R.drawable.ic_file_css;
                break;
            case "csv":
                fileIcon = R.drawable.ic_file_csv;
                break;
            case "dbf":
                fileIcon = R.drawable.ic_file_dbf;
                break;
            case "exe":
                fileIcon = R.drawable.ic_file_exe;
                break;
            case "iso":
                fileIcon = R.drawable.ic_file_iso;
                break;
            case "js":
                fileIcon = R.drawable.ic_file_javascript;
                break;
            case "jpg":
            case "jpeg":
                fileIcon = R.drawable.ic_file_jpg;
                break;
            case "mp3":
                fileIcon = R.drawable.ic_file_mp3;
                break;
            case "mp4":
                fileIcon = R.drawable.ic_file_mp4;
                break;
            case "psd":
                fileIcon = R.drawable.ic_file_psd;
                break;
            case "rtf":
                fileIcon = R.drawable.ic_file_rtf;
                break;
            case "svg":
                fileIcon = R.drawable.ic_file_svg;
                break;
            case "xml":
                fileIcon = R.drawable.ic_file_xml;
                break;
            case "zip":
                fileIcon = R.drawable.ic_file_zip;
                break;
            case "doc":
            case "docx":
                fileIcon = R.drawable.ic_file_doc;
                break;
            case "txt":
                fileIcon = R.drawable.ic_file_txt;
                break;
            case "json":
                fileIcon = R.drawable.ic_file_json;
                break;
            case "html":
                fileIcon = R.drawable.ic_file_html;
                break;
            case "png":
                fileIcon = R.drawable.ic_file_png;
                break;
            case "pdf":
                fileIcon = R.drawable.ic_file_pdf;
                break;
            default:
                fileIcon = R.drawable.ic_file_unknown;
        }
        return fileIcon;
    }

    // Activity type codes left out of the activity feed
    public static int[] excludeActivityTypes() {
        // Builds a new array on each call, so callers may change the result without touching the
        // Constant values.
        return new int[]{Constant.EXCLUDE_MEDIACOLLECTION, Constant.EXCLUDE_IDNOTIFICATION, Constant.EXCLUDE_WORKFLOWNOTIFICATION,
                Constant.EXCLUDE_MENTIONTAG, Constant.EXCLUDE_WORKFLOWCHANNELPOST, Constant.EXCLUDE_MUSTREAD};
    }

    /**
     * Uses channel "0"; the ongoing flag keeps the user from swiping it away while the download
     * runs, and alert-once stops repeated updates from sounding again; the file name fills the
     * placeholder in the downloading_file string.
     */
    public static Notification getDownloadProgressNotification(@NonNull String fileName) {
        return new NotificationCompat
                .Builder(IdApp.getCurrentContext(), "0")
                .setContentTitle(IdApp.getCurrentContext().getResources().getString(R.string.download_manager))
                .setContentText(String.format(IdApp.getCurrentContext().getResources().getString(R.string.downloading_file), fileName))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .build();

    }

    /**
     * Uses channel "1" and can be dismissed; the big-text style shows the full message when it is
     * too long for one line.
     */
    public static Notification getDownloadStatusNotification(@NonNull String contentText) {
        return new NotificationCompat.Builder(IdApp.getCurrentContext(), "1")
                .setContentTitle(IdApp.getCurrentContext().getResources().getString(R.string.download_manager))
                .setContentText(contentText)
                .setStyle(new NotificationCompat
                        .BigTextStyle()
                        .bigText(contentText))
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .setColorized(true)
                .setColor(ResourcesCompat.getColor(IdApp.getCurrentContext().getResources(), R.color.colorPrimary, null))
                .setSmallIcon(R.drawable.ic_id_logo)
                .build();
    }

    /**
     * Counts leading and trailing newlines on a String copy, then deletes that many characters
     * from the builder in place, so spans on the remaining text survive and the same builder is
     * returned: "\n\nHi\n" gives "Hi", and text made only of newlines becomes empty.
     */
    public static SpannableStringBuilder removeExtraLine(SpannableStringBuilder text) {
        String tempString = text.toString();
        int leadingCount = 0;
        while (tempString.length() > 0 && tempString.startsWith("\n")) {
            tempString = tempString.substring(1);
            leadingCount++;
        }
        int trailingCount = 0;
        while (tempString.length() > 0 && tempString.endsWith("\n")) {
            tempString = tempString.substring(0, tempString.length() - 1);
            trailingCount++;
        }

        // The second delete's bounds are evaluated after the first delete has shortened the text,
        // so text.length() already excludes the removed leading newlines.
        return text
                .delete(0, leadingCount)
                .delete(text.length() - trailingCount, text.length());
    }

    /**
     * Picks the format by substring, so "image.png" encodes as PNG and everything else, including
     * "jpg", as JPEG at quality 60; PNG is lossless and ignores the quality value.
     */
    public static byte[] getByteArrayCompression(Bitmap bitmap, String extension) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (extension.contains("png")) // Support PNG files compression
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, byteArrayOutputStream);
        else if (extension.contains("jpeg")) // Support JPEG files compression
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
        else // Other images types default compression set to JPEG
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Takes the extension from the resolver's MIME type, falling back to the URI path's extension,
     * then returns it as "image.<ext>": "png" becomes "image.png" and a "jpg" extension becomes
     * "image.jpeg".
     */
    public static String getImageFileType(Context context, Uri uri) {
        ContentResolver cR = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = mime.getExtensionFromMimeType(cR.getType(uri));
        if (type == null) {
            String value = Uri.fromFile(new File(uri.getPath())).toString();
            type = MimeTypeMap.getFileExtensionFromUrl(value);
        }
        type = type.contains("image/") ? type.replace("/", ".") : ("image/" + type).replace("/", ".");

        // The replacement applies anywhere in the string, giving the "jpeg" spelling that
        // getByteArrayCompression tests for.
        return type.replace("jpg", "jpeg");
    }

    /**
     * Checks only the first non-null collection, in the order channels, activity feed, then
     * profiles, and returns true if any entry's status equals "PermissionDenied" ignoring case;
     * the profiles branch assumes that map is non-null when the other two are null.
     */
    public static boolean m_checkPermissionDeniedStatus(ContentResponse response){
        if(response.getChannelItemList()!=null){
            for(AllChannel channelData:response.getChannelItemList().values()){
                if(channelData.get_status().equalsIgnoreCase("PermissionDenied"))
                    return true;
            }
        }else if(response.getActivityFeedItems()!=null){
            for(ActivityFeed feedData: response.getActivityFeedItems().values()){
                if(feedData.get_status().equalsIgnoreCase("PermissionDenied"))
                    return true;
            }

        }else {
            for (UserProfile profileData : response.getProfiles().values()) {
                if (profileData.get_status().equalsIgnoreCase("PermissionDenied"))
                    return true;
            }
        }
        return false;
    }

    /**
     * A device with no phone radio type is treated as a tablet.
     */
    public static boolean isTablet(Context context){
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getPhoneType()== TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * Formats the current time in the device's default time zone as ISO 8601 with its offset and
     * without milliseconds.
     */
    public  static String getUTCDate() {
        return ISO8601Utils.format(new Date(), false, TimeZone.getDefault());
    }

    /**
     * Parses a timestamp with milliseconds and a literal 'Z' in the zone named by the gmt string
     * resource, then renders it as a relative phrase in the device locale; null or "" gives "",
     * and unparseable input is returned unchanged.
     */
    public static String calculateFriendlyDate(String time){

        try {
            if(!isNullOrEmpty(time)) {
                // The formatter is built per call because SimpleDateFormat is not thread-safe, so
                // it cannot be shared safely across threads.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(IdApp.getCurrentContext().getString(R.string.gmt)));
                Date date = simpleDateFormat.parse(time);
                PrettyTime prettyTime = new PrettyTime(Locale.getDefault());
                return prettyTime.format(date);
            }
            else
                return "";
        } catch (ParseException e){
            return time;
        }
    }
}
