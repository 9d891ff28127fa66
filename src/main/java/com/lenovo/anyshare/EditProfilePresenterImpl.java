/*
 * Runs the image and save flows of the profile edit screen, driven by a request code split into
 * two bytes. The first byte picks the flow; the second is carried along unchanged and, for photo
 * wall images, becomes the index given to showPhotoWallResult. onGalleryResult and onCameraResult
 * choose a crop size and pass the image to the helper's crop step under a new first byte.
 * onActivityResult takes the cropped path and either shows it as the avatar or uploads it to the
 * photo wall. saveUserProfile shrinks and Base64-encodes the avatar, serialises the image list and
 * sends the whole profile in one background call, reporting through onAvatarSaved.
 */
package com.lenovo.anyshare;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.talnero.livesdk.personalpage.UserProfileRecorder;
import com.talnero.livesdk.personalpage.ui.fragment.LivePersonalHomepageEditFragment;
import com.talnero.livesdk.remote.data.ImageInfo;
import com.talnero.livesdk.remote.data.UpdateUserProfileBasic;
import com.talnero.livesdk.remote.data.UploadImageWall;
import com.talnero.net.rmframework.client.MobileClientException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class EditProfilePresenterImpl extends BasePresenterImpl<EditProfileContract.EditProfileView, BaseModel, BaseRouter> implements EditProfileContract.EditProfilePresenter {
    /**
     * One recorder per presenter, returned as is by getRecorder; nothing in this class writes to
     * it.
     */
    private final UserProfileRecorder recorder = new UserProfileRecorder();
    /**
     * Both helpers are built from the fragment's activity in the constructor, and the camera
     * helper is later asked for its photo URI in onCameraResult.
     */
    private final PhotoPickerHelper cameraHelper;

    private final GalleryHelper galleryHelper;

    public EditProfilePresenterImpl(EditProfileContract.EditProfileView view) {
        // No model or router is supplied; this presenter calls LiveApiFacade directly.
        super(view, null, null);
        // The cast throws ClassCastException unless the view is this fragment, so the presenter
        // works only with it.
        LivePersonalHomepageEditFragment fragment = (LivePersonalHomepageEditFragment) view;
        this.galleryHelper = new GalleryHelper(fragment.getActivity());
        this.cameraHelper = new PhotoPickerHelper(fragment.getActivity());
    }

    @Override
    public UserProfileRecorder getRecorder() {
        return this.recorder;
    }

    @Override
    public void openGallery(int requestCode) {
        this.galleryHelper.openGallery(requestCode);
    }

    @Override
    public void onGalleryResult(int requestCode, Intent data) {
        // Only the low 16 bits of requestCode survive the cast; ByteUtils.shortToBytes splits them
        // into a flow code and an argument byte.
        short mark = (short) requestCode;
        byte[] shortBytes = ByteUtils.shortToBytes(mark);
        byte code = shortBytes[0];
        byte arg = shortBytes[1];
        int maxResultSize;
        int bytesToInt;
        // Code 7 asks for a crop bounded to 240 by 240 that returns under first byte 11, which
        // onActivityResult shows as the avatar. Code 5 asks for 1024 by 1024 under first byte 9,
        // which is uploaded to the photo wall. The argument byte stays as the second byte.
        if (code == 7) {
            maxResultSize = 240;
            bytesToInt = ByteUtils.bytesToInt((byte) 11, arg);
        } else if (5 == code) {
            maxResultSize = 1024;
            bytesToInt = ByteUtils.bytesToInt((byte) 9, arg);
        } else {
            // An unrecognised code throws at once, whereas onActivityResult silently ignores codes
            // it does not know.
            throw new RuntimeException("bridgeGalleryResult requestCode = " + requestCode);
        }
        // A missing intent or URI ends the flow here with a toast and a logged event; the view
        // gets no callback.
        if (data != null && data.getData() != null) {
            this.galleryHelper.pickCropped(bytesToInt, data.getData(), maxResultSize, maxResultSize);
            return;
        }
        ToastUtils.show(com.star.live.R.string.personal_avatar_nickname_no_camera, 0);
        logEvent("bridgeGalleryResult", "requestCode", requestCode, "code", code, "arg", arg, "maxResultSize", maxResultSize, "failCause", "data or data.getData() is null");
    }

    @Override
    public void openCamera(int requestCode) {
        this.cameraHelper.openCamera(requestCode);
    }

    @Override
    public void onCameraResult(int requestCode, Intent data) {
        short mark = (short) requestCode;
        byte[] shortBytes = ByteUtils.shortToBytes(mark);
        byte code = shortBytes[0];
        byte arg = shortBytes[1];
        int maxResultSize;
        int bytesToInt;
        // Same scheme as onGalleryResult: code 6 gives a 240 crop returning under first byte 10,
        // and code 4 gives a 1024 crop returning under first byte 8.
        if (code == 6) {
            maxResultSize = 240;
            bytesToInt = ByteUtils.bytesToInt((byte) 10, arg);
        } else if (code == 4) {
            maxResultSize = 1024;
            bytesToInt = ByteUtils.bytesToInt((byte) 8, arg);
        } else {
            throw new RuntimeException("bridgeGalleryResult requestCode = " + requestCode);
        }
        // The check is on the URI held by the camera helper, not on data, which is not checked
        // here and goes to the crop step as is.
        if (this.cameraHelper.getPhotoUri() != null) {
            this.cameraHelper.cropFromResultWithSize(bytesToInt, data, maxResultSize);
            return;
        }
        ToastUtils.show(com.star.live.R.string.personal_avatar_nickname_no_camera, 0);
        logEvent("bridgeCameraResult", "requestCode", requestCode, "code", code, "arg", arg, "maxResultSize", maxResultSize, "failCause", "mPhotoCameraHelper.getPhotoUri() is null");
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        short mark = (short) requestCode;
        byte[] shortBytes = ByteUtils.shortToBytes(mark);
        byte code = shortBytes[0];
        byte b = shortBytes[1];

        // First bytes 10 and 11 come from avatar crops and go to showAvatar. Bytes 8 and 9 come
        // from photo wall crops, and their second byte is passed on as the index. Any other value
        // is ignored.
        if (code == 10) {
            this.sendAvatarPath(this.cameraHelper.getCroppedPath(data));
        } else if (code == 11) {
            this.sendAvatarPath(this.galleryHelper.getCroppedPath(data));
        } else if (code == 8) {
            this.handleAvatarPath(this.cameraHelper.getCroppedPath(data), b);

        } else if (code == 9) {
            this.handleAvatarPath(this.galleryHelper.getCroppedPath(data), b);

        }
    }

    private void sendAvatarPath(String path) {
        EditProfileContract.EditProfileView view = getView();
        // When getView returns null the result is dropped with no other trace.
        if (view == null) {
            return;
        }
        if (path == null) {
            view.showAvatar(false, null);
        } else {
            view.showAvatar(true, new File(path));
        }
    }

    private void handleAvatarPath(final String path, final int index) {
        EditProfileContract.EditProfileView view = this.getView();
        if (view == null) {
            return;
        }
        // A null cropped path fails at once; otherwise the view hears back only from the upload's
        // callback.
        if (path == null) {
            view.showPhotoWallResult(false, null, null, index);
        } else {
            this.uploadPhotoWall(new File(path), index);
        }
    }

    private void uploadPhotoWall(final File avatarFile, final int index) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // The field is written in execute and read in callback; volatile makes the write
            // visible even if the two run on different threads.
            private volatile UploadImageWall uploadResult;

            @Override
            public void execute() throws Exception {
                this.uploadResult = LiveApiFacade.LiveRmiClient.uploadImageWall(avatarFile);
            }

            @Override
            public void callback(Exception e) {
                // On failure the view still gets the file and index, but with null upload data.
                if (e != null) {
                    e.printStackTrace();
                    if (EditProfilePresenterImpl.this.getView() != null) {
                        EditProfilePresenterImpl.this.getView().showPhotoWallResult(false, avatarFile, null, index);
                    }
                    reportFailure(e);
                    return;
                }
                if (EditProfilePresenterImpl.this.getView() != null) {
                    EditProfilePresenterImpl.this.getView().showPhotoWallResult(true, avatarFile, uploadResult, index);
                }
            }

            private void reportFailure(Exception e) {
                String traceId = "";
                String desc = "";
                // Only a MobileClientException supplies a trace id and server message, and only
                // then is the host pinged.
                if (e instanceof MobileClientException) {
                    MobileClientException me = (MobileClientException) e;
                    traceId = me.traceId;
                    desc = me.errorMsg;
                    LivePinger.pingUrl(HostConfig.getInstance().getHost(true));
                }
                // Null values are logged as the string "null", along with the image path and
                // whether the file exists.
                logError("uploadPhotoWall", e
                        , "traceId", traceId == null ? "null" : traceId
                        , "errorMsg", desc == null ? "null" : desc
                        , "imageFile", avatarFile == null ? "null" : avatarFile.getAbsolutePath()
                        , "imageFileExists", avatarFile != null && avatarFile.exists()
                );
            }
        });
    }

    @Override
    public void saveUserProfile(final List<ImageInfo> images, final File avatarFile, final String nickname, final String bio, final String gender, final String birth, final String hometown) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // execute fills these in order, so if an earlier step throws, the later fields stay
            // null and reportFailure logs them as "null".
            volatile UpdateUserProfileBasic updatedProfile;
            volatile String avatarBase64 = null;
            volatile String imagesString = null;

            @Override
            public void execute() throws Exception {
                // A null avatarFile gives a null avatar string and a null list gives a null
                // imagesString; both reach updateUserProfile as null.
                this.avatarBase64 = EditProfilePresenterImpl.this.encodeAvatarBase64(avatarFile);
                this.imagesString = imagesToJson(images);
                this.updatedProfile = LiveApiFacade.LiveRmiClient.updateUserProfile(avatarBase64, nickname, bio, gender, birth, this.imagesString, hometown);

            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    // This code is used for exceptions other than MobileClientException, which
                    // supplies its own error value instead.
                    int code = -1031;
                    if (e instanceof MobileClientException) {
                        code = ((MobileClientException) e).error;
                    }
                    if (EditProfilePresenterImpl.this.getView() != null) {
                        EditProfilePresenterImpl.this.getView().onAvatarSaved(code, false);
                    }
                    reportFailure(e);
                    return;
                }
                if (EditProfilePresenterImpl.this.getView() != null) {
                    // 200 marks success. avatarFailed is true only when a response came back and
                    // its avatarFailedFlag is non-zero; a flag of 0 or a null response both give
                    // false.
                    EditProfilePresenterImpl.this.getView().onAvatarSaved(200, updatedProfile != null && (updatedProfile.avatarFailedFlag != 0));
                }
            }

            // Reports the same way as the photo wall upload, but adds every profile field and the
            // full avatar string.
            private void reportFailure(Exception e) {
                String traceId = "";
                String desc = "";
                if (e instanceof MobileClientException) {
                    MobileClientException me = (MobileClientException) e;
                    traceId = me.traceId;
                    desc = me.errorMsg;
                    LivePinger.pingUrl(HostConfig.getInstance().getHost(true));
                }
                logError("updateUserProfile", e
                        , "traceId", traceId == null ? "null" : traceId
                        , "errorMsg", desc == null ? "null" : desc
                        , "avatarBase64", avatarBase64 == null ? "null" : avatarBase64
                        , "nickname", nickname == null ? "null" : nickname
                        , "bio", bio == null ? "null" : bio
                        , "gender", gender == null ? "null" : gender
                        , "birth", birth == null ? "null" : birth
                        , "imagesString", imagesString == null ? "null" : imagesString
                        , "hometown", hometown == null ? "null" : hometown
                        , "avatarFile", avatarFile == null ? "null" : avatarFile.getAbsolutePath()
                        , "avatarFileExists", avatarFile != null && avatarFile.exists()
                );
            }
        });
    }

    private String encodeAvatarBase64(File avatarFile) {
        if (avatarFile == null) {
            return null;
        }

        // This box only chooses the sample size, so the decoded bitmap can still exceed 240 on a
        // side: 600x300 gives 3, which BitmapFactory rounds down to 2, giving 300x150.
        int width = 240;
        int height = 240;

        final BitmapFactory.Options opt = new BitmapFactory.Options();
        // The first pass fills opt.outWidth and opt.outHeight without allocating pixels. The flag
        // must be cleared before the second decode, or decodeFile returns no bitmap.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(avatarFile.getPath(), opt);
        opt.inJustDecodeBounds = false;

        // For example, a 1920x1080 file gives 1080/240 = 4.5, which rounds to 5, and 1920/240 = 8,
        // so inSampleSize is 8 and the bitmap decodes at 240x135.
        opt.inSampleSize = calculateSampleSize(opt, width, height);
        Bitmap bitmap = BitmapFactory.decodeFile(avatarFile.getPath(), opt);
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // The bytes from the compression loop are sent as they are, so the loop's 50 KB target
        // holds and the image is encoded only once.
        compressToJpeg(bitmap, bout);
        byte[] bytes = bout.toByteArray();
        Logger.debug("encodeBase64", "bytes.length = " + bytes.length);
        try {
            bout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the Base64 text on a single line with no newline characters.
        String result = Base64.encodeToString(bytes, Base64.NO_WRAP);
        logLongText("EditPresenter", " result length = " + (result == null ? 0 : result.length()) + "@@@begin@@@" + "\n" +
                result + "\n" + "@@@@end@@@");
        return "data:image/png;base64," + result;
    }


    private void logLongText(String tag, String msg) {
        // A null or empty tag or message logs nothing.
        if (tag == null || tag.length() == 0 || msg == null || msg.length() == 0)
            return;

        // Messages up to 3 * 1024 = 3072 characters go out in one debug call. Longer ones are
        // logged at debug level in 3072-character pieces taken from the front, and the final
        // remainder at error level.
        long segmentSize = 3 * 1024;
        long length = msg.length();
        if (length <= segmentSize) {
            Logger.debug(tag, msg);
        } else {
            while (msg.length() > segmentSize) {
                String logContent = msg.substring(0, (int) segmentSize);
                msg = msg.replace(logContent, "");
                Logger.debug(tag, logContent);
            }
            Logger.error(tag, msg);
        }
    }

    private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        // An image that fits the box on both sides decodes at full size with a factor of 1.
        // Otherwise each side is divided by the larger requested side, and the larger rounded
        // ratio is used.
        if (height > reqHeight || width > reqWidth) {

            final float targetSize = Math.max(reqHeight, reqWidth);

            final int heightRatio = Math.round(height / targetSize);
            final int widthRatio = Math.round(width / targetSize);

            inSampleSize = Math.max(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

    private void compressToJpeg(Bitmap bitmap, ByteArrayOutputStream byteStream) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到byteStream中
        int opts = 100;
        // The size test uses whole kilobytes, so the loop runs while the output is at least 51 *
        // 1024 = 52224 bytes. Its first pass re-encodes at quality 100, then 90, 80 and so on.
        while (byteStream.toByteArray().length / 1024 > 50) {  //循环判断如果压缩后图片是否大于50kb,大于继续压缩
            byteStream.reset();//重置byteStream即清空byteStream
            //第一个参数：图片格式，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            bitmap.compress(Bitmap.CompressFormat.JPEG, opts, byteStream);
            opts -= 10;//每次都减少10

        }
    }

    private String imagesToJson(List<ImageInfo> images) {
        // A null list yields null without calling ImageListJson.
        if (images == null) {
            return null;
        }
        return ImageListJson.toJson(images);
    }

    /**
     * Events from this screen are grouped under "live_personal_page_edit", the same group logError
     * uses.
     */
    private void logEvent(String eventId, Object... kvs) {
        MetisStatLogger.logVarargs("live_personal_page_edit", eventId, kvs);
    }


    private void logError(String eventId, Throwable t, Object... kvs) {
        MetisStatLogger.logThrowableWithPairs("live_personal_page_edit", eventId, t, kvs);
    }

}
