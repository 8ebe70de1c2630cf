// Stand-in for the OkGo 3 HTTP library (com.lzy.okgo): a callback that saves the body to a file.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes a 2xx body to destFileDir/destFileName, reporting downloadProgress as it goes; the
 * body of any other reply is not saved and onSuccess gets a null file.
 */
public abstract class FileCallback extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        if (!response.isSuccessful()) {
            return null;
        }
        Handler main = new Handler(Looper.getMainLooper());
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // An unknown length shows 0 until the end.
                postProgress(main, total > 0 ? (float) done / total : 0);
            }
        }
        postProgress(main, 1);
        return file;
    }

    private void postProgress(Handler main, float fraction) {
        final Progress progress = new Progress();
        progress.fraction = fraction;
        main.post(() -> downloadProgress(progress));
    }
}
