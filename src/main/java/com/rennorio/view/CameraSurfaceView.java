/*
 * Shows the back camera's preview on this view's surface and saves still pictures as JPEG files.
 * The surface callbacks manage the shared camera field: surfaceCreated opens the camera and starts
 * the preview, and surfaceDestroyed stops and releases it. takePicture uses the open camera,
 * opening it first if needed. It writes the returned bytes to a file named with the current time,
 * restarts the preview and reports the file's path to the listener.
 */
package com.rennorio.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the back camera's preview; takePicture() saves a JPEG under the app's files dir and hands
 * its path to the OnPathChangedListener.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private OnPathChangedListener onPathChangedListener;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers the view for its own surface events, which is how the camera gets opened and
        // released.
        getHolder().addCallback(this);
    }

    public void setOnPathChangedListener(OnPathChangedListener onPathChangedListener) {
        this.onPathChangedListener = onPathChangedListener;
    }

    public boolean checkCameraHardware(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
        // If opening failed, the surface stays blank instead of throwing.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e("CameraSurfaceView", "preview failed", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so that the next openCamera opens a new camera instead of reusing the
            // released one.
            camera = null;
        }
    }

    /**
     * Takes a picture; the listener gets the saved file's path.
     */
    public void takePicture() {
        openCamera();
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                File dir = getContext().getExternalFilesDir(null);
                if (dir == null) {
                    // getExternalFilesDir returns null when external storage is unavailable, so
                    // the internal cache dir is used instead.
                    dir = getContext().getCacheDir();
                }
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (IOException e) {
                    Log.e("CameraSurfaceView", "saving the picture failed", e);
                    // After a failed write, the preview is not restarted and the listener is not
                    // called.
                    return;
                }
                // The preview stops after a picture; start it again for the next one.
                cam.startPreview();
                if (onPathChangedListener != null) {
                    onPathChangedListener.onValueChange(file.getAbsolutePath());
                }
            }
        });
    }

    /**
     * Opens the back camera once; stays null when there is none or it is in use.
     */
    private void openCamera() {
        // Keeps a camera that is already open, so a second Camera.open call is not made on a
        // camera this view still holds.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e("CameraSurfaceView", "no camera", e);
        }
    }

    public interface OnPathChangedListener {
        void onValueChange(String path);
    }
}
