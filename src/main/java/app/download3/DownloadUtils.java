/*
 * Helpers for downloaded files and streams. buildFileName takes its name from the
 * Content-Disposition header, using parseFileNameFromDisposition and decodeRfc2047, and falls back
 * to the URL's last path segment. It then settles the extension through MimeTypeMap or the local
 * getExtensionForMime table. resolveUniqueFileName picks a name not yet taken in a folder.
 * getFileExtension feeds the icon and open methods, which compare its result case-insensitively
 * against fixed lists. The class holds no mutable state; the four patterns are compiled once and
 * shared by every call.
 */
package app.download3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.commontools.glidemodel.apkiconloader.ApkIcon;
import com.calnevia.tools.player.PlayerActivity;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.download.ui.DrawableIds;
import app.download.ui.StringIds;

import app.download.model.DownloadTask;

import app.util2.FileProviderAuthority;
import app.util2.FileUtils;
import app.util2.ImageLoader;
import app.util2.MediaTypes;
import app.util2.ToastUtils;

public abstract class DownloadUtils {
   /**
    * Flag 2 is Pattern.CASE_INSENSITIVE. Group 1 captures an optional opening quote, and the
    * back-reference \1 requires the same closing quote, so group 2 is the bare name. Only
    * whitespace may follow it. For example, attachment; filename="report.pdf" gives report.pdf.
    */
   public static final Pattern ATTACHMENT_PATTERN = Pattern.compile("attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*$", 2);
   /**
    * Same as the pattern above, but anything may follow the name, such as another parameter after
    * a quoted name. It is tried only when the stricter pattern finds nothing.
    */
   public static final Pattern ATTACHMENT_PATTERN_WITH_TAIL = Pattern.compile("attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*(.*)$", 2);
   /**
    * Inline form of the same match, tried last by parseFileNameFromDisposition.
    */
   public static final Pattern INLINE_FILENAME_PATTERN = Pattern.compile("inline;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*(.*)$", 2);
   /**
    * Encoded-word form =?charset?encoding?text?=, matched only at the end of the input. Group 2 is
    * the encoding letter and group 3 the payload.
    */
   public static final Pattern RFC2047_PATTERN = Pattern.compile("=\\?([^\\?]+)\\?([^\\?]+)\\?([^\\?]+)\\?=$", 2);

   /**
    * The result is the sanitized base name plus a lowercased extension that may be empty; the base
    * name keeps its case. For example, a header name of Report.PDF gives Report.pdf.
    */
   public static String buildFileName(String url, String contentDisposition, String mimeType) {
      String extension = null;
      String fileName;
      if(contentDisposition != null) {
         // The header name is percent-decoded, and only the part after its last '/' (char 47) is
         // kept.
         fileName = parseFileNameFromDisposition(contentDisposition);
         if(fileName != null) {
            fileName = Uri.decode(fileName);
            int nameStart = fileName.lastIndexOf(47) + 1;
            if(nameStart > 0) {
               fileName = fileName.substring(nameStart);
            }
         }
      } else {
         fileName = null;
      }

      // URL fallback: everything from the first '?' (char 63) is dropped, then the last path
      // segment is used. A URL with no '/' at all leaves the name null, so it becomes
      // downloadfile.
      if(fileName == null) {
         String decodedUrl = Uri.decode(url);
         if(decodedUrl != null) {
            int queryStart = decodedUrl.indexOf(63);
            if(queryStart > 0) {
               decodedUrl = decodedUrl.substring(0, queryStart);
            }

            boolean hasPathName;
            // a trailing slash directly after the host leaves no file name in the path
            if(decodedUrl.endsWith("/") && (decodedUrl = decodedUrl.substring(0, decodedUrl.length() - 1)).lastIndexOf("/") == decodedUrl.lastIndexOf("//") + 1) {
               hasPathName = false;
            } else {
               hasPathName = true;
            }

            if(hasPathName) {
               int nameStart = decodedUrl.lastIndexOf(47) + 1;
               if(nameStart > 0) {
                  fileName = decodedUrl.substring(nameStart);
               }
            }
         }
      }

      // With no usable name the base is downloadfile. The last '.' (char 46) of the sanitized name
      // splits the base from the extension.
      String baseName = FileUtils.sanitize(fileName == null ? "downloadfile" : fileName);
      int dotIndex = baseName.lastIndexOf(46);
      // No dot: MimeTypeMap is asked first, then the local table, and .bin is used only when there
      // is no MIME type at all. The local table may return an empty string, in which case the name
      // ends without an extension.
      if(dotIndex < 0) {
         if(mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if(extension != null) {
               extension = "." + extension;
            }
         }

         if(extension == null) {
            if(mimeType != null) {
               extension = getExtensionForMime(mimeType);
            } else {
               extension = ".bin";
            }
         }
      } else {
         // The extension keeps its dot. Anything from a '#' (char 35) onward is cut, so
         // page.html#top gives .html and the name page.html.
         extension = baseName.substring(dotIndex);
         if(extension != null) {
            int fragmentStart = extension.lastIndexOf(35);
            if(fragmentStart > 0) {
               extension = extension.substring(0, fragmentStart);
            }

            // More than four characters after the dot is not taken as an extension and is replaced
            // by the MIME-based one. For example, v1.2345678 with video/mp4 gives v1.mp4. With no
            // MIME type this gives an empty string, and the name stays v1.2345678.
            if(extension.length() > 5) {
               extension = getExtensionForMime(mimeType);
            }
         }

         // The base is cut at the dot only when an extension will be appended back, so an empty
         // extension leaves the original text after the dot in place.
         if(!TextUtils.isEmpty(extension)) {
            baseName = baseName.substring(0, dotIndex);
         }
      }

      // extension is non-null on every path above, so this call always has a string to lowercase.
      return baseName + extension.toLowerCase(Locale.ROOT);
   }

   /**
    * Maps an extension to a drawable id, case-insensitively. Null, empty and unlisted extensions
    * get the unknown-file icon. This includes a path with no dot, which getFileExtension returns
    * whole.
    */
   public static int getFileIconRes(String path) {
      String extension = getFileExtension(path);
      if(!TextUtils.isEmpty(extension)) {
         if("apk".equalsIgnoreCase(extension)) {
            return DrawableIds.ic_file_apk;
         }

         if("mp4".equalsIgnoreCase(extension) || "m3u8".equalsIgnoreCase(extension) || "avi".equalsIgnoreCase(extension) || "wmv".equalsIgnoreCase(extension) || "3gp".equalsIgnoreCase(extension)) {
            return DrawableIds.ic_file_video;
         }

         if("mp3".equalsIgnoreCase(extension) || "wav".equalsIgnoreCase(extension) || "amr".equalsIgnoreCase(extension) || "mid".equalsIgnoreCase(extension) || "ape".equalsIgnoreCase(extension)) {
            return DrawableIds.ic_file_music;
         }

         if("jpg".equalsIgnoreCase(extension) || "jpeg".equalsIgnoreCase(extension) || "png".equalsIgnoreCase(extension) || "gif".equalsIgnoreCase(extension) || "webp".equalsIgnoreCase(extension)) {
            return DrawableIds.ic_file_pic;
         }

         if("doc".equalsIgnoreCase(extension) || "txt".equalsIgnoreCase(extension) || "docx".equalsIgnoreCase(extension) || "pdf".equalsIgnoreCase(extension)) {
            return DrawableIds.ic_file_doc;
         }

         if("rar".equalsIgnoreCase(extension) || "zip".equalsIgnoreCase(extension)) {
            return DrawableIds.ic_file_zip;
         }
      }

      return DrawableIds.ic_file_unkown;
   }

   /**
    * Local MIME-to-extension table, used when MimeTypeMap has no answer or an existing extension
    * is rejected. The family prefix is checked in lowercase and each exact type
    * case-insensitively. Unknown subtypes fall back per family: text to .txt, image to .jpg, audio
    * to .mp3, video to .mp4. Unknown application, flv-application and message types, other
    * families and null all give an empty string. Every result is non-null and, when non-empty,
    * starts with '.'.
    */
   public static String getExtensionForMime(String mimeType) {
      if(mimeType == null) {
         return "";
      } else {
         String lowerType = mimeType.toLowerCase(Locale.ROOT);
         if(lowerType.startsWith("text/")) {
            if("text/html".equalsIgnoreCase(mimeType)) {
               return ".html";
            } else {
               return ".txt";
            }
         } else if(lowerType.startsWith("image/")) {
            if("image/bmp".equalsIgnoreCase(mimeType)) {
               return ".bmp";
            } else if("image/jpeg".equalsIgnoreCase(mimeType)) {
               return ".jpg";
            } else if("image/png".equalsIgnoreCase(mimeType)) {
               return ".png";
            } else if("image/tiff".equalsIgnoreCase(mimeType)) {
               return ".tif";
            } else {
               return "image/gif".equalsIgnoreCase(mimeType)?".gif":".jpg";
            }
         } else if(lowerType.startsWith("audio/")) {
            if("audio/mpeg".equalsIgnoreCase(mimeType)) {
               return ".mp3";
            } else {
               return "audio/ogg".equalsIgnoreCase(mimeType)?".ogg":".mp3";
            }
         } else if(lowerType.startsWith("video/")) {
            if("video/3gpp".equalsIgnoreCase(mimeType)) {
               return ".3gp";
            } else if("video/mp4".equalsIgnoreCase(mimeType)) {
               return ".mp4";
            } else if("video/mpeg".equalsIgnoreCase(mimeType)) {
               return ".mpg";
            } else if("video/vnd.rn-realvideo".equalsIgnoreCase(mimeType)) {
               return ".rv";
            } else {
               return "video/x-msvideo".equalsIgnoreCase(mimeType)?".avi":".mp4";
            }
         } else {
            if(lowerType.startsWith("application/")) {
               if("application/vnd.openxmlformats-officedocument.wordprocessingml.document".equalsIgnoreCase(mimeType)) {
                  return ".docx";
               }

               if("application/vnd.openxmlformats-officedocument.presentationml.presentation".equalsIgnoreCase(mimeType)) {
                  return ".pptx";
               }

               if("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equalsIgnoreCase(mimeType)) {
                  return ".xlsx";
               }

               if("application/vnd.ms-excel".equalsIgnoreCase(mimeType)) {
                  return ".xls";
               }

               if("application/msword".equalsIgnoreCase(mimeType)) {
                  return ".doc";
               }

               if("application/vnd.ms-powerpoint".equalsIgnoreCase(mimeType)) {
                  return ".ppt";
               }

               if("application/x-gzip".equalsIgnoreCase(mimeType)) {
                  return ".gz";
               }

               if("application/rtf".equalsIgnoreCase(mimeType)) {
                  return ".rtf";
               }

               if("application/x-tar".equalsIgnoreCase(mimeType)) {
                  return ".tar";
               }

               if("application/x-compressed".equalsIgnoreCase(mimeType)) {
                  return ".tgz";
               }

               if("application/vnd.ms-works".equalsIgnoreCase(mimeType)) {
                  return ".wps";
               }

               if("application/zip".equalsIgnoreCase(mimeType)) {
                  return ".zip";
               }

               if("application/json".equalsIgnoreCase(mimeType)) {
                  return ".json";
               }

               if("application/xml".equalsIgnoreCase(mimeType)) {
                  return ".xml";
               }

               if("application/java-archive".equalsIgnoreCase(mimeType)) {
                  return ".jar";
               }

               if("application/pdf".equalsIgnoreCase(mimeType)) {
                  return ".pdf";
               }
            } else if(lowerType.startsWith("flv-application/")) {
               if("flv-application/octet-stream".equalsIgnoreCase(mimeType)) {
                  return ".flv";
               }
            } else if(lowerType.startsWith("message/")) {
               if("message/rfc822".equalsIgnoreCase(mimeType)) {
                  return ".mht";
               }
            } else {
               return "";
            }

            return "";
         }
      }
   }

   /**
    * Returns the text after the last '.', without the dot. When nothing follows a dot, or there is
    * no dot, the input itself comes back: null stays null, README gives README, and a. gives a.
    * Callers' fixed extension lists therefore don't match those values.
    */
   public static String getFileExtension(String path) {
      String extension = path;
      if(path != null) {
         extension = path;
         if(!path.isEmpty()) {
            int dotIndex = path.lastIndexOf(46);
            extension = path;
            if(dotIndex > -1) {
               extension = path;
               if(dotIndex < path.length() - 1) {
                  extension = path.substring(dotIndex + 1);
               }
            }
         }
      }

      return extension;
   }

   /**
    * Opens a downloaded file by path. An empty path does nothing, and a missing file only shows a
    * short toast (duration 0).
    */
   public static void openFile(Context context, String path) {
      if(!TextUtils.isEmpty(path)) {
         File file = new File(path);
         if(file.exists()) {
            // On API 26 and up, an APK opened from an Activity gets only an explanatory dialog,
            // with no install intent. With another context or an older API level it falls through
            // to the generic view intent below. A failure while building the dialog is printed,
            // and the method still returns.
            if(path.endsWith(".apk") && Build.VERSION.SDK_INT >= 26 && context instanceof Activity) {
               try {
                  MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                  builder = builder.setMessage(StringIds.hint_install_apk_error);
                  builder.setPositiveButton(StringIds.confirm, null).show();
                  return;
               } catch (Exception e) {
                  e.printStackTrace();
                  return;
               }
            }

            Intent intent = new Intent("android.intent.action.VIEW");
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because context may not be an
            // Activity. The flag 1 added below is FLAG_GRANT_READ_URI_PERMISSION, which lets the
            // receiving app read the content Uri.
            intent.addFlags(268435456);
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            String extension = getFileExtension(path);
            String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
            // The file is shared as a FileProvider content Uri. This call sits outside the try, so
            // its exceptions reach the caller. The MIME type above may be null for an unknown
            // extension.
            Uri uri = FileProvider.getUriForFile(context, FileProviderAuthority.getAuthority(context), file);
            intent.addFlags(1);
            intent.setDataAndType(uri, mimeType);
            // Media files go to the built-in player, which receives the file name, the plain path
            // and the internal flag as extras.
            if(MediaTypes.isMediaType(mimeType, extension)) {
               intent.setClass(context, PlayerActivity.class);
               intent.putExtra("title", file.getName());
               intent.putExtra("url", file.getPath());
               intent.putExtra("internal", true);
            }

            // A missing handler or any other launch failure is printed and ignored.
            try {
               context.startActivity(intent);
               return;
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         }

         ToastUtils.showToast(context, context.getString(StringIds.download_hint_file_not_exist), 0);
      }

   }

   /**
    * Views a finished task through its Uri and stored MIME type. setFlags replaces any flags
    * rather than adding to them. Any exception, including one from a null task, is printed and
    * swallowed.
    */
   public static void openMediaItem(Context context, DownloadTask task) {
      try {
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setFlags(268435456);
         String type = task.getMimeType();
         intent.setDataAndType(task.getUri(), type);
         // Type 3 (video) goes to the built-in player. Any other type is left to whatever app
         // handles the intent.
         if(task.getType() == 3) {
            intent.setClass(context, PlayerActivity.class);
            intent.putExtra("title", task.getDisplayName());
            intent.putExtra("internal", true);
         }

         context.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void openMediaPlayer(Context context, String title, String url, boolean isAudio) {
      try {
         if(!TextUtils.isEmpty(url)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(268435456);
            String type;
            if(isAudio) {
               type = "audio/*";
            } else {
               type = "video/*";
            }

            intent.setDataAndType(Uri.parse(url), type);
            if(!isAudio) {
               intent.setClass(context, PlayerActivity.class);
               intent.putExtra("title", title);
               intent.putExtra("url", url);
               intent.putExtra("internal", true);
            }

            context.startActivity(intent);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Tries the three header patterns from strictest to loosest and returns the first match's group
    * 2 after encoded-word decoding, or null. The catch also turns a decoding failure into null,
    * which makes buildFileName fall back to the URL.
    */
   public static String parseFileNameFromDisposition(String contentDisposition) {
      try {
         Matcher matcher = ATTACHMENT_PATTERN.matcher(contentDisposition);
         if(matcher.find()) {
            return decodeRfc2047(matcher.group(2));
         } else {
            matcher = ATTACHMENT_PATTERN_WITH_TAIL.matcher(contentDisposition);
            if(matcher.find()) {
               return decodeRfc2047(matcher.group(2));
            } else {
               matcher = INLINE_FILENAME_PATTERN.matcher(contentDisposition);
               if(matcher.find()) {
                  return decodeRfc2047(matcher.group(2));
               } else {
                  return null;
               }
            }
         }
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Decodes only the B (Base64) encoded-word form. Text with no encoded word, or with another
    * encoding letter such as Q, comes back unchanged. Base64 flag 0 is DEFAULT; invalid input
    * makes Base64.decode throw IllegalArgumentException, which parseFileNameFromDisposition
    * catches. The decoded bytes become a String in the platform default charset.
    */
   public static String decodeRfc2047(String text) {
      Matcher matcher = RFC2047_PATTERN.matcher(text);
      if(matcher.find()) {
         matcher.group(1);
         String encoding = matcher.group(2);
         String encodedText = matcher.group(3);
         if(encoding != null && encoding.equalsIgnoreCase("B")) {
            text = new String(Base64.decode(encodedText, 0));
         }
      }

      return text;
   }

   /**
    * Returns fileName if it is free in directory. Otherwise it returns the first free name from
    * base(1).ext through base(99).ext, built from FileUtils' split of the name. If all 99 are
    * taken, an argument is empty, or anything throws, the original fileName comes back even if
    * that file exists. For example, with a.pdf and a(1).pdf present and a split into a and pdf,
    * the result is a(2).pdf.
    */
   public static String resolveUniqueFileName(String directory, String fileName) {
      try {
         if(!TextUtils.isEmpty(directory) && !TextUtils.isEmpty(fileName)) {
            String dirPath = directory;
            // The directory may come with or without a trailing '/'; both give the same full path.
            if(!directory.endsWith("/")) {
               dirPath = directory + "/";
            }

            if(!(new File(dirPath + fileName)).exists()) {
               return fileName;
            }

            String baseName = FileUtils.getFileBaseName(fileName);
            String extension = FileUtils.getFileExtension(fileName);

            for(int index = 1; index < 100; ++index) {
               String candidate = baseName + "(" + index + ")." + extension;
               if(!FileUtils.exists(dirPath + candidate)) {
                  return candidate;
               }
            }
         }

         return fileName;
      } catch (Exception e) {
         e.printStackTrace();
         return fileName;
      }
   }

   /**
    * Video and picture files are loaded from the path itself, with the type icon as placeholder.
    * APKs go through ApkIcon with the APK icon as placeholder, and other types get only a fixed
    * icon. Extensions match case-insensitively and are checked in the same type order as in
    * getFileIconRes.
    */
   public static void showFileIcon(Context context, String path, ImageView view) {
      String extension = getFileExtension(path);
      if("apk".equalsIgnoreCase(extension)) {
         ImageLoader.loadApkIcon(context, new ApkIcon(path), DrawableIds.ic_file_apk, view);
      } else if(!"avi".equalsIgnoreCase(extension) && !"mp4".equalsIgnoreCase(extension) && !"wmv".equalsIgnoreCase(extension) && !"3gp".equalsIgnoreCase(extension)) {
         if(!"mp3".equalsIgnoreCase(extension) && !"wav".equalsIgnoreCase(extension) && !"amr".equalsIgnoreCase(extension) && !"mid".equalsIgnoreCase(extension) && !"ape".equalsIgnoreCase(extension)) {
            if(!"jpg".equalsIgnoreCase(extension) && !"jpeg".equalsIgnoreCase(extension) && !"png".equalsIgnoreCase(extension) && !"gif".equalsIgnoreCase(extension) && !"webp".equalsIgnoreCase(extension)) {
               if(!"doc".equalsIgnoreCase(extension) && !"txt".equalsIgnoreCase(extension) && !"docx".equalsIgnoreCase(extension) && !"pdf".equalsIgnoreCase(extension)) {
                  if(!"rar".equalsIgnoreCase(extension) && !"zip".equalsIgnoreCase(extension)) {
                     ImageLoader.loadResource(context, DrawableIds.ic_file_unkown, view);
                  } else {
                     ImageLoader.loadResource(context, DrawableIds.ic_file_zip, view);
                  }
               } else {
                  ImageLoader.loadResource(context, DrawableIds.ic_file_doc, view);
               }
            } else {
               ImageLoader.loadUrlWithPlaceholder(context, path, DrawableIds.ic_file_pic, view);
            }
         } else {
            ImageLoader.loadResource(context, DrawableIds.ic_file_music, view);
         }
      } else {
         ImageLoader.loadUrlWithPlaceholder(context, path, DrawableIds.ic_file_video, view);
      }

   }
}
