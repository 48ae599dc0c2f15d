/*
 * Launches the system camera to take a photo into a fresh file and reports the result.
 * requestCameraPermission asks for camera and storage permissions and, through its callback, calls
 * startCamera. startCamera creates the file through FileHelper, keeps its absolute path in
 * photoPath and starts the capture activity with the caller's request code. When the activity
 * result arrives, the caller passes the result code to onCaptureResult, which reads the photoPath
 * set earlier, so startCamera must have run on the same instance first.
 */
package com.jallero.image_case;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.jallero.util.PermissionRequester;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class CameraCapture {
    private final androidx.fragment.app.FragmentActivity activity;
    private String photoPath;

    public CameraCapture(androidx.fragment.app.FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    private final void startCamera(androidx.fragment.app.FragmentActivity hostActivity, int i) {
        FileHelper fileHelper = FileHelper.INSTANCE;
        Context context = (Context) hostActivity;
        File newImageFile = fileHelper.newImageFile(context);
        // The path is kept in the field because the capture intent does not return the file;
        // onCaptureResult reads it later.
        this.photoPath = newImageFile.getAbsolutePath();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The "output" extra tells the camera app to write the full-size image to this content URI
        // instead of returning a thumbnail.
        intent.putExtra("output", (Parcelable) fileHelper.getUriForFile(context, newImageFile));
        hostActivity.startActivityForResult(intent, i);
    }

    public final void requestCameraPermission(int i) {
        androidx.fragment.app.FragmentActivity hostActivity = this.activity;
        // Opens the camera once the permissions are granted.
        final class OnPermissionGranted extends Lambda implements Function0 {
            OnPermissionGranted() {
                super(0);
            }

            @Override
            public Object invoke() {
                launch();
                return Unit.INSTANCE;
            }

            public final void launch() {
                CameraCapture cameraCapture = CameraCapture.this;
                // The request code i captured from requestCameraPermission is passed on, so the
                // activity can match the later result to this capture.
                cameraCapture.startCamera(cameraCapture.activity, i);
            }
        }

        PermissionRequester permissionRequester = new PermissionRequester(hostActivity);
        permissionRequester.requestWithCallback(new OnPermissionGranted());
        permissionRequester.requestPermissions(ArraysKt.toList(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}));
    }

    /**
     * Returns the path of the taken photo and adds it to the media store, or null if nothing was taken.
     */
    public final String onCaptureResult(int i) {
        // -1 is Activity.RESULT_OK; any other code, cancel included, yields null and sends no
        // broadcast.
        if (i != -1) {
            return null;
        }
        this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + this.photoPath)));
        return this.photoPath;
    }
}
