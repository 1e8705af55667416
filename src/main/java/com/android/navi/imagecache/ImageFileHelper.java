/*
 * Keeps downloaded images as files in a directory on external storage and decodes them into
 * bitmaps. Each url maps to a file named by its last path segment, so urls sharing that segment
 * share one file. downloadToCache fetches a url, follows one Location header after a non-200
 * reply, streams the body to that file and reports percentage progress. getCachedPath and
 * decodeBitmap check a file with a bounds-only decode and delete it when no image type is found.
 * decodeBitmap scales images wider than 1080 pixels down to that width, and an OutOfMemoryError
 * schedules a clear of the memory caches.
 */
package com.android.navi.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.android.navi.net.NetworkClient;
import com.android.navi.task.IntListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class ImageFileHelper {
    /**
     * Expands to /first/cache/second/ with a trailing separator, so a file name can be appended
     * directly. It is placed after the external storage root.
     */
    private static final String cachePathPattern = File.separator + "%s"
            + File.separator + "cache" + File.separator + "%s" + File.separator;    
    private static String cacheSubdir = "nv2345";
    private static String imageDir = "image";
    private static String shareDir = "share";
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'};

    static {
        // Loading the class creates the image and share directories. Either step can fail when
        // storage is not mounted, and ImageLoader.load calls ensureCacheDir again before each
        // request.
        String path = cacheDirPath();
        ensureDirectory(path);
        String externalDir = externalDirFor(Environment.getExternalStorageDirectory().getPath());
        ensureDirectory(externalDir + String.format(cachePathPattern, cacheSubdir, shareDir));
    }
    
    private static String cacheDirPath() {
        // Recomputed on every call, so each file path uses the storage root as it is at that
        // moment.
        String externalDir = externalDirFor(Environment.getExternalStorageDirectory().getPath());
        return externalDir + String.format(cachePathPattern, cacheSubdir, imageDir);
    }
    

    private static String externalDirFor(String sdPath) {
        String model = Build.MODEL;
        // For the one device model checked here, the emulated storage prefix is replaced by the
        // secondary card path. This happens only when that directory exists; otherwise sdPath is
        // returned unchanged.
        if (!TextUtils.isEmpty(model) && model.contains("HUAWEI P6")) {
            if (!TextUtils.isEmpty(sdPath) && sdPath.contains("/storage/emulated/0")) {
                String p6sdPath = sdPath.replace("/storage/emulated/0", "/storage/sdcard1");
                File testFile = new File(p6sdPath);
                if (testFile.exists() && testFile.isDirectory()) {
                    sdPath = p6sdPath;
                    Log.e("Launcher_Navi/ImageFile", "HUAWEI P6 :HUgetExternalStorageDirectory is contains /emulated/0,we replace it to /storage/sdcard1!!");
                }
            }
        }
        return sdPath;
    }

    protected static boolean ensureCacheDir() {
        return ensureDirectory(cacheDirPath());
    }

    private static boolean ensureDirectory(String path) {
        boolean ok = false;
        // Without mounted external storage, nothing is checked or created and false is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File directory = new File(path);
            if (!directory.exists()) {
                // mkdirs also creates missing parent directories and returns false if creation
                // fails.
                ok = directory.mkdirs();
            } else {
                ok = true;
            }
        }
        return ok;
    }
    
    private static String cachePathFor(String url) {
        StringBuilder buffer = new StringBuilder(cacheDirPath());
        String[] segments = url.split("/");
        buffer.append(segments[segments.length - 1]);
        return buffer.toString();
    }

    private static boolean deleteFile(String path) {
        // A missing file or an empty path counts as deleted. The result is false only when an
        // existing file cannot be deleted.
        boolean ok = true;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                ok = file.delete();
            }
        }
        return ok;
    }
    
    public static boolean downloadToCache(String url, IntListener sink) {
        boolean ok = false;
        String path = cachePathFor(url);
        // The old file is removed first so a failed download leaves no stale copy. If it cannot be
        // removed, no request is made.
        if (!deleteFile(path)) return ok;
        long fileLen = 1;
        long lastReportTime = 0L;
        final NetworkClient client = NetworkClient.newInstance("SLAPI");
        final HttpParams httpParameters = client.getParams();
        int timeoutConnection = 20000; // 20s
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        int timeoutSocket = 30000; // 30s
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        final HttpGet getRequest = new HttpGet(url);

        try {
            HttpResponse rc = client.execute(getRequest);
            int statusCode = rc.getStatusLine().getStatusCode();
            // Any status other than 200 leads to the Location header. Only one hop is followed,
            // and a non-200 reply to it ends with false.
            if (statusCode != HttpStatus.SC_OK) {
                Log.w("Launcher_Navi/ImageFile", "Error " + statusCode + " while retrieving bitmap from " + url);
                // Follow a single redirect if the server sent one
                Header locationHeader = rc.getFirstHeader("Location");
                String Location = null;               
                if (locationHeader != null) {
                    Location = locationHeader.getValue();
                }
                Log.w("Launcher_Navi/ImageFile", " re dired Location=" + Location);
                if (Location != null) {
                    final HttpGet getRequestUrl = new HttpGet(Location);
                    try {
                        rc = client.execute(getRequestUrl);   
                        int resultCode = rc.getStatusLine().getStatusCode();
                        if (resultCode != HttpStatus.SC_OK) {
                            Log.w("Launcher_Navi/ImageFile", "Error " + statusCode + " while retrieving bitmap from " + url);
                            getRequestUrl.abort();
                            return ok;
                        }                       
                    } catch (IllegalStateException illegalStateExceptionUrl) {
                        if (!getRequestUrl.isAborted()) {
                            getRequest.abort();
                        }
                        Log.w("Launcher_Navi/ImageFile", "Incorrect URL: " + Location);
                        return ok;
                    } catch (Exception exceptionUrl) {
                        if (!getRequest.isAborted()) {
                            getRequest.abort();
                        }
                        Log.w("Launcher_Navi/ImageFile",
                                "Error while retrieving bitmap from " + Location, exceptionUrl);
                        return ok;
                    }
                } else {
                    // With no Location header, the request is aborted and false is returned.
                    getRequest.abort();
                    return ok;
                }

            }

            // Reached with the response to the first request when it was 200, or with the response
            // to the redirect.
            final HttpEntity entity = rc.getEntity();
            // getContentLength returns -1 when the length is unknown. Progress is reported only
            // when the length is known and positive.
            fileLen = entity.getContentLength();
            final InputStream inputStream = entity.getContent();
            // With no body stream, false is returned. The old file was already deleted above.
            if (inputStream == null) {
                return ok;
            }
            FileOutputStream fileOut = null;
            boolean written = false;
            try {
                fileOut = new FileOutputStream(path);
                byte[] bytes = new byte[8192];
                int count = 0;
                long currentTime = 0;
                lastReportTime = System.currentTimeMillis();
                while (true) {
                    int read = inputStream.read(bytes);
                    if (read == -1) {
                        break;
                    }
                    fileOut.write(bytes, 0, read);
                    count += read;
                    if (sink != null && fileLen > 0) {
                        currentTime = System.currentTimeMillis();
                        // Progress is sent at most once every 200 ms. For example, 300000 of
                        // 1200000 bytes gives 0.25 * 100 = 25. Nothing is sent after the last
                        // read, so the final value can be below 100.
                        if (currentTime - lastReportTime >= 200L) {
                            int progress = (int) ((count / (float) fileLen) * 100.0f);
                            sink.accept(progress);
                            lastReportTime = currentTime;
                        }
                    }
                }
                // Set only when the stream ends normally. A read or write failure deletes the
                // partial file and leaves this false.
                written = true;
            } catch (Exception e) {
                e.printStackTrace();
                deleteFile(path);
            } finally {
                closeQuietly(fileOut);
                closeQuietly(inputStream);
                // If consumeContent throws an IOException, ok is never assigned, and the outer
                // catch deletes the file and returns false.
                entity.consumeContent();
            }
            ok = written;
        } catch (IOException e) {
            if (!getRequest.isAborted()) {
                getRequest.abort();
            }
            deleteFile(path);
        } catch (IllegalStateException illegalstatexception) {
            illegalstatexception.printStackTrace();
            deleteFile(path);
            if (!getRequest.isAborted()) {
                getRequest.abort();
            }
            Log.w("Launcher_Navi/ImageFile", "Incorrect URL: " + url);
        } catch (Exception exception) {
            exception.printStackTrace();
            deleteFile(path);
            if (!getRequest.isAborted()) {
                getRequest.abort();
            }
            Log.w("Launcher_Navi/ImageFile", "Error while retrieving bitmap from " + url, exception);
        } finally {
            // The client is closed on every exit from the try, including the early returns inside
            // it.
            client.close();
        }
        return ok;
    }

    public static String getCachedPath(String url) {
        String cachedPath = null;
        String path = cachePathFor(url);
        File file = new File(path);
        // The bounds-only decode reads the header without allocating pixels. A null outMimeType
        // means the file is not a decodable image, so the file is deleted and null is returned.
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outMimeType == null) {
                deleteFile(path);
            } else {
                cachedPath = path;
            }
        }
        return cachedPath;
    }
    
    public static Bitmap loadBitmap(String url, IntListener sink) {
        return decodeBitmap(cachePathFor(url), sink);
    }

    private static Bitmap decodeBitmap(String path, IntListener sink) {
        Bitmap bitmap = null;
        // A missing file reports 102 to the sink, if there is one, and returns null.
        if (!new File(path).exists()) {
            if (sink != null) {
                sink.accept(102);
            }
            return bitmap;
        }
        final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapOptions);
        if (bitmapOptions.outMimeType == null) {
            deleteFile(path);
            if (sink != null) {
                sink.accept(102);
            }
            return bitmap;
        }
        // The raw size from the bounds pass decides which decode path is taken below.
        int rawWidth = bitmapOptions.outWidth;
        int rawHeight = bitmapOptions.outHeight;
        bitmapOptions.inJustDecodeBounds = false;
        bitmapOptions.inPurgeable = true;
        bitmapOptions.inInputShareable = true;
        bitmapOptions.inDither = false;
        // Wide images are decoded directly as RGB_565, at two bytes per pixel instead of four.
        // Other images try the default config first and retry with RGB_565 when decodeSafely
        // returns null, which it does after an OutOfMemoryError.
        if (rawWidth > 1080) {
            bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = decodeSafely(path, bitmapOptions);
        } else {
            bitmap = decodeSafely(path, bitmapOptions);
            if (bitmap == null) {
                bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = decodeSafely(path, bitmapOptions);
            }
        }
        // 101 is reported after decoding even when the bitmap is null.
        if (sink != null) {
            sink.accept(101);
        }
        if ((rawWidth > 1080) && bitmap != null) {
            Bitmap result = null;
            float width = rawWidth;
            try {
                // Scales to 1080 pixels wide and keeps the aspect ratio: a 2160x1440 image gets
                // scale 0.5 and becomes 1080x720.
                float scale = 1080 / width;
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                result = Bitmap.createBitmap(bitmap, 0, 0,
                        rawWidth, rawHeight, matrix, false);
            } catch (OutOfMemoryError e) {
                // If the scaled copy cannot be allocated, a cache clear is posted to the main
                // thread and null is returned.
                IconLoader.scheduleClear();
            } finally {
                // The full-size decode is recycled on both paths, so only the scaled copy, or
                // null, leaves this method.
                bitmap.recycle();
            }
            return result;
        }
        return bitmap;
    }

    private static Bitmap decodeSafely(String path, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        FileInputStream source = null;
        // A missing file returns null. An OutOfMemoryError posts a cache clear and also returns
        // null, which lets decodeBitmap retry with a smaller config.
        try {
            source = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(source, null, options);
        } catch (FileNotFoundException e) {
        } catch (OutOfMemoryError e2) {
            IconLoader.scheduleClear();
        } finally {
            closeQuietly(source);
        }
        return bitmap;
    }


    /**
     * Errors on close are ignored, so closing never hides the result of the caller.
     */
    private static void closeQuietly(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }
}
