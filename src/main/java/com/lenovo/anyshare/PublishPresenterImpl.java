/*
 * Drives the pictures and the post of the publish screen. One callback opens the gallery and
 * another the camera; the result callbacks re-encode the request code into a crop request that
 * keeps the photo slot. The cropped-result callback uploads the file by HTTP PUT and reports the
 * CDN address to the view for that slot. Network work and the location lookup run through
 * AsyncTaskRunner, and each callback checks that the view is still attached before reporting.
 */
package com.lenovo.anyshare;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.moments.MomentsPublishRecorder;
import com.talnero.livesdk.remote.data.Presign;
import com.talnero.net.rmframework.client.MobileClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of the publish screen. Request codes carry an action byte and the photo slot
 * (ByteUtils.bytesToInt(action, slot), slot -1 to append): 0x14 gallery and 0x0a camera pick,
 * then 0x15 and 0x0b crop (1024 px); a cropped picture is uploaded to a presigned address
 * (v1/presign) and its CDN address kept. Publishing sends v1/feed/post; the location is looked up
 * from LocationStore.
 */
public class PublishPresenterImpl extends BasePresenterImpl<MomentsPublishContract.View, BaseModel, BaseRouter>
        implements MomentsPublishContract.Presenter {
    /**
     * Width and height in pixels of both crops.
     */
    static final int CROP_SIZE = 1024;

    /**
     * Handed out through getRecorder; this class never writes to it.
     */
    private final MomentsPublishRecorder recorder = new MomentsPublishRecorder();
    private final GalleryHelper galleryHelper;
    private final PhotoPickerHelper cameraHelper;

    public PublishPresenterImpl(MomentsPublishContract.View view) {
        super(view, null, null);
        // The view must be the publish fragment: the pickers need its activity.
        Fragment fragment = (Fragment) view;
        galleryHelper = new GalleryHelper(fragment.getActivity());
        cameraHelper = new PhotoPickerHelper(fragment.getActivity());
    }

    @Override
    public MomentsPublishRecorder getRecorder() {
        return recorder;
    }

    /** Opens the gallery (request code action 0x14). */
    @Override
    public void onStepChanged(int requestCode) {
        galleryHelper.openGallery(requestCode);
    }

    /** Opens the camera (request code action 0x0a). */
    @Override
    public void onRequestResult(int requestCode) {
        cameraHelper.openCamera(requestCode);
    }

    /** A camera picture came back: crop it (action 0x0b). */
    @Override
    public void onPickResult(int requestCode, Intent data) {
        // Without the camera helper's photo uri there is nothing to crop, so the user sees a toast
        // instead.
        if (cameraHelper.getPhotoUri() == null) {
            ToastUtils.show(R.string.personal_avatar_nickname_no_camera, 0);
            return;
        }
        // The slot byte is carried over from the incoming request code, so the crop result names
        // the same photo slot.
        cameraHelper.cropFromResultWithSize(ByteUtils.bytesToInt((byte) 0x0b, slotOf(requestCode)), data, CROP_SIZE);
    }

    /** A gallery picture came back: crop it (action 0x15). */
    @Override
    public void onCaptured(int requestCode, Intent data) {
        // Without a picked uri there is nothing to crop.
        if (data == null || data.getData() == null) {
            ToastUtils.show(R.string.personal_avatar_nickname_no_camera, 0);
            return;
        }
        galleryHelper.pickCropped(ByteUtils.bytesToInt((byte) 0x15, slotOf(requestCode)), data.getData(), CROP_SIZE, CROP_SIZE);
    }

    /** A cropped picture came back (action 0x0b or 0x15): upload it. */
    @Override
    public void onVideoResult(final int requestCode, Intent data) {
        // Byte 0 of the request code is the action and byte 1 the slot; only 0x0b goes to the
        // camera helper, and any other action goes to the gallery helper.
        byte action = ByteUtils.shortToBytes((short) requestCode)[0];
        final byte slot = slotOf(requestCode);
        String path = action == 0x0b ? cameraHelper.getCroppedPath(data) : galleryHelper.getCroppedPath(data);
        // A failed crop is reported as code 0 with no file or address.
        if (path == null) {
            if (getView() != null) {
                getView().onUploadProgress(0, ObjectStore.getContext().getString(R.string.personal_avatar_nickname_no_camera), null, null, slot);
            }
            return;
        }
        final File file = new File(path);
        // execute runs off the main thread and callback runs afterwards; cdnUrl lives in this
        // callback object so the two can share it.
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private String cdnUrl;

            @Override
            public void execute() throws Exception {
                Presign presign = LiveApiFacade.LiveRmiClient.getPresign(null, "jpg");
                // A missing signed address fails the task with code -1004, which codeOf then
                // passes to the view.
                if (presign == null || TextUtils.isEmpty(presign.signedUrl)) {
                    throw new MobileClientException(-1004, "no upload address");
                }
                put(presign.signedUrl, file);
                // Set only after the PUT succeeded, so an error path reports no address.
                cdnUrl = presign.cdnUrl;
            }

            @Override
            public void callback(Exception e) {
                if (getView() == null) {
                    return;
                }
                if (e != null) {
                    Logger.warn("PublishPresenter", "upload", e);
                    getView().onUploadProgress(codeOf(e), messageOf(e), file, null, slot);
                } else {
                    // 200 is the success code the view receives for both uploads and posts.
                    getView().onUploadProgress(200, null, file, cdnUrl, slot);
                }
            }
        });
    }

    private static byte slotOf(int requestCode) {
        return ByteUtils.shortToBytes((short) requestCode)[1];
    }

    private static void put(String signedUrl, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(signedUrl).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "image/jpeg");
            // Sends the exact length up front so the body is streamed rather than buffered in
            // memory first.
            connection.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            int status = connection.getResponseCode();
            // Any 2xx passes: 204 gives 2, while 403 gives 4 and fails with 403 as the code the
            // view gets.
            if (status / 100 != 2) {
                throw new MobileClientException(status, "upload failed: HTTP " + status);
            }
        } finally {
            // Runs whether the upload succeeded or threw, releasing the connection.
            connection.disconnect();
        }
    }

    /**
     * Publishes the text, the uploaded picture addresses and the location text.
     */
    @Override
    public void publishMoment(final String text, final List<String> imageUrls, final String videoUrl, final String videoPosterUrl, final String address) {
        // All five values go to the server as given; this method does not check them.
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.publishFeed(text, imageUrls, videoUrl, videoPosterUrl, address);
            }

            @Override
            public void callback(Exception e) {
                if (getView() == null) {
                    return;
                }
                if (e != null) {
                    Logger.warn("PublishPresenter", "publish", e);
                    getView().onPublishResult(codeOf(e), messageOf(e), null);
                } else {
                    getView().onPublishResult(200, null, null);
                }
            }
        });
    }

    /**
     * Looks the current location up and hands its place name to the view (null when unknown).
     */
    @Override
    public void cancelPublish() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private String place;

            @Override
            public void execute() throws Exception {
                Location location = LocationStore.getInstance().getCurrentLocation();
                // Without a stored location or a geocoder on the device, place stays null.
                if (location == null || !Geocoder.isPresent()) {
                    return;
                }
                // getFromLocation can block on the network, hence the background task; one result
                // is enough.
                List<Address> addresses = new Geocoder(ObjectStore.getContext(), Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // Prefers the locality and falls back to the country name when the locality is
                    // empty.
                    place = !TextUtils.isEmpty(address.getLocality()) ? address.getLocality() : address.getCountryName();
                }
            }

            @Override
            public void callback(Exception e) {
                if (getView() != null) {
                    // The place goes to onError even on success, and an exception is ignored,
                    // leaving place null if the lookup threw before setting it.
                    getView().onError(place);
                }
            }
        });
    }

    /**
     * Other exceptions map to 0, the same code a failed crop reports.
     */
    private static int codeOf(Exception e) {
        return e instanceof MobileClientException ? ((MobileClientException) e).error : 0;
    }

    /**
     * Other exceptions contribute their own message, which may be null.
     */
    private static String messageOf(Exception e) {
        return e instanceof MobileClientException ? ((MobileClientException) e).errorMsg : e.getMessage();
    }
}
