/*
 * Holds a user's profile fields for an edit screen and tracks which of them changed since the last
 * load. init loads server values and clears the change flags, and each setter or image edit stores
 * the new value and raises both its own flag and the overall flag. The plain getters return a
 * value only when its flag is set, so null means unchanged, while the getOriginal getters return
 * whatever value is stored. createUser then copies the state into a serializable User snapshot.
 */
package com.talnero.livesdk.personalpage;

import android.text.TextUtils;

import com.talnero.livesdk.remote.data.ImageInfo;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserProfileRecorder implements Serializable {
    /**
     * Image wall entries and their URLs are kept as parallel lists: every add, replace and delete
     * touches both at the same index.
     */
    private List<ImageInfo> imageInfoList;
    private List<String> imageList;
    private File avatarFile;
    private String avatar;
    private String nickname;
    private String gender;
    private String birth;
    private Date birthDate;
    private String hometown;
    private String bio;

    /**
     * Overall change flag; any edit sets it and only init clears it.
     */
    private boolean isModified = false;
    private boolean isImageWallModified = false;
    private boolean isAvatarModified = false;
    private boolean isNicknameModified = false;
    private boolean isGenderModified = false;
    private boolean isBirthModified = false;
    private boolean isHometownModified = false;
    private boolean isBioModified = false;

    public boolean isModified() {
        return isModified;
    }

    /**
     * Only non-null arguments replace the stored value and clear that field's flag, so passing
     * null keeps both the value and its flag, while the overall flag is cleared in every case. The
     * image entries are copied into new lists, so later edits do not alter the caller's list.
     */
    public void init(List<ImageInfo> imgInfoList, String avatar, String nickname, String gender, String birth, String hometown, String bio) {
        if (imgInfoList != null) {
            List<ImageInfo> newImgInfoList = new ArrayList<>();
            List<String> newImageList = new ArrayList<>();
            for (ImageInfo info : imgInfoList) {
                newImgInfoList.add(info);
                newImageList.add(info.url);
            }

            this.imageInfoList = newImgInfoList;
            this.imageList = newImageList;
            isImageWallModified = false;
        }

        if (avatar != null) {
            this.avatar = avatar;
            // A freshly loaded avatar URL discards any locally picked file.
            this.avatarFile = null;
            isAvatarModified = false;
        }

        if (nickname != null) {
            this.nickname = nickname;
            isNicknameModified = false;
        }

        if (gender != null) {
            this.gender = gender;
            isGenderModified = false;
        }

        if (birth != null) {
            this.birth = birth;
            this.birthDate = toDate(birth);
            isBirthModified = false;
        }

        if (hometown != null) {
            this.hometown = hometown;
            isHometownModified = false;
        }

        if (bio != null) {
            this.bio = bio;
            isBioModified = false;
        }

        isModified = false;
    }


    public void addImage(ImageInfo info) {
        if (info == null) {
            return;
        }
        // Rejects the image once six are held: at size 5 the add goes ahead to make 6, and at size
        // 6 the check 6 > 5 returns.
        if (imageInfoList != null && imageInfoList.size() > 5) {
            return;
        }
        if (imageInfoList == null) {
            imageInfoList = new ArrayList<>();
        }
        imageInfoList.add(info);

        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        imageList.add(info.url);
        isImageWallModified = true;
        isModified = true;
    }

    public void replaceImage(int index, ImageInfo info) {
        if (info == null) {
            return;
        }
        // The index must point at an existing entry; a null or empty wall rejects any index.
        if (index < 0 || imageInfoList == null || index >= imageInfoList.size()) {
            return;
        }

        if (imageInfoList == null) {
            imageInfoList = new ArrayList<>();
        }
        // Removing and then inserting at the same index keeps the entry's position, e.g. replacing
        // index 1 of [a, b, c] with x gives [a, x, c].
        imageInfoList.remove(index);
        imageInfoList.add(index, info);

        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        imageList.remove(index);
        imageList.add(index, info.url);
        isImageWallModified = true;
        isModified = true;
    }

    public void deleteImage(int index) {
        if (index < 0 || imageInfoList == null || imageList == null) {
            return;
        }
        // Same as index >= size; only imageInfoList's size is checked, which relies on the two
        // lists staying the same length.
        if (index + 1 > imageInfoList.size()) {
            return;
        }
        imageInfoList.remove(index);
        imageList.remove(index);
        isImageWallModified = true;
        isModified = true;
    }

    /**
     * Returns null when the wall has not been edited since init.
     */
    public List<ImageInfo> getImageInfoList() {
        return isImageWallModified ? imageInfoList : null;
    }

    public List<ImageInfo> getOriginalImageInfoList() {
        return imageInfoList;
    }

    public List<String> getImageList() {
        return isImageWallModified ? imageList : null;
    }

    public List<String> getOriginalImageList() {
        return imageList;
    }

    public void setAvatarFile(File file) {
        avatarFile = file;
        isAvatarModified = true;
        isModified = true;
    }

    public File getAvatarFile() {
        return isAvatarModified ? avatarFile : null;
    }

    public String getOriginalAvatar() {
        return avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        isNicknameModified = true;
        isModified = true;
    }

    public String getNickname() {
        return isNicknameModified ? nickname : null;
    }

    public String getOriginalNickname() {
        return nickname;
    }

    public void setGender(String gender) {
        this.gender = gender;
        isGenderModified = true;
        isModified = true;
    }

    public String getGender() {
        return isGenderModified ? gender : null;
    }

    public String getOriginalGender() {
        return gender;
    }

    /**
     * Parses the date right away; a string that is not yyyy-MM-dd leaves birthDate null while
     * birth keeps the raw text.
     */
    public void setBirth(String birth) {
        this.birth = birth;
        this.birthDate = toDate(birth);
        isModified = true;
        isBirthModified = true;
    }

    public String getBirth() {
        return isBirthModified ? birth : null;
    }

    public String getOriginalBirth() {
        return birth;
    }

    /**
     * Not gated by the change flag: returns the parsed date whether it came from init or from
     * setBirth.
     */
    public Date getBirthDate() {
        return birthDate;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
        isHometownModified = true;
        isModified = true;
    }

    public String getHometown() {
        return isHometownModified ? hometown : null;
    }

    public String getOriginalHometown() {
        return hometown;
    }

    public void setBio(String bio) {
        this.bio = bio;
        isBioModified = true;
        isModified = true;
    }

    public String getBio() {
        return isBioModified ? bio : null;
    }

    public String getOriginalBio() {
        return bio;
    }

    /**
     * Parses yyyy-MM-dd, e.g. "1995-03-07" gives 7 March 1995 in the default time zone; empty,
     * null or unparsable input yields null, and a parse error is only printed.
     */
    private Date toDate(String birth) {
        if (TextUtils.isEmpty(birth)) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return sdf.parse(birth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public User createUser() {
        return new User(this);
    }

    public static class User implements Serializable {
        public List<ImageInfo> imageInfoList;
        public List<String> imageList;
        public File avatarFile;
        public String avatar;
        public String nickname;
        public String gender;
        public String birth;
        public String hometown;
        public String bio;

        public User() {
        }

        /**
         * Most fields take the stored value whether or not it was edited, but avatarFile and birth
         * are taken only when modified, so they are null in the snapshot otherwise.
         */
        public User(UserProfileRecorder recorder) {
            imageInfoList = recorder.getOriginalImageInfoList();
            imageList = recorder.getOriginalImageList();
            avatar = recorder.getOriginalAvatar();
            avatarFile = recorder.getAvatarFile();
            nickname = recorder.getOriginalNickname();
            gender = recorder.getOriginalGender();
            birth = recorder.getBirth();
            hometown = recorder.getOriginalHometown();
            bio = recorder.getOriginalBio();
        }
    }
}
