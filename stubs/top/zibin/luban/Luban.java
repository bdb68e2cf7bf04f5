// Stand-in for Luban (top.zibin.luban): image compression. A file at or under ignoreBy KB is passed
// on as it is; a bigger image is decoded (downsampled by powers of two until its long side is at
// most 1600 px) and written again as a JPEG into the cache dir. The work runs on RxJava's io
// scheduler, the callbacks on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class Luban {
    private static final int MAX_SIDE = 1600;
    private static final int QUALITY = 60;
    private static final AtomicInteger sCount = new AtomicInteger();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mPath;
        private int mIgnoreKb = 100;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder load(String path) {
            mPath = path;
            return this;
        }

        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            final OnCompressListener listener = mListener;
            if (listener != null) {
                listener.onStart();
            }
            Observable.fromCallable(new Callable<File>() {
                @Override
                public File call() throws Exception {
                    return compress();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            if (listener != null) {
                                listener.onSuccess(file);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
        }

        private File compress() throws IOException {
            if (mPath == null || !new File(mPath).isFile()) {
                throw new FileNotFoundException("no image file: " + mPath);
            }
            File source = new File(mPath);
            if (source.length() <= mIgnoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mPath, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + mPath);
            }
            int sample = 1;
            // In this stub the sample size only doubles until the long side is at most MAX_SIDE,
            // so a 5000 px side gives 8 and 625 px. Luban itself works out its scale from the
            // image's side lengths and aspect ratio, with no fixed 1600 px limit.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + mPath);
            }
            File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + sCount.incrementAndGet() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // This stub writes the bitmap without turning it by the JPEG's EXIF orientation,
                // which Luban applies before it compresses.
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
