/*
 * Supplies DocumentData values for a keyframe animation. The value ignores progress and is
 * whatever document the given keyframe holds, so it does not change while progress moves within
 * one keyframe.
 */
package com.lenovo.anyshare;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

/**
 * Keyframe animation whose value is the keyframe's {@link DocumentData}.
 */
public class DocumentDataKeyframe extends bf {

    DocumentData getDocumentData(fe<DocumentData> keyframe, float keyframeProgress) {
        return keyframe.a;
    }

    public DocumentDataKeyframe(List keyframes) {
        super(keyframes);
    }

    /**
     * Raw-typed override that the superclass calls. It delegates to the typed helper, which reads
     * the keyframe's document field.
     */
    @Override
    Object a(fe keyframe, float keyframeProgress) {
        return getDocumentData(keyframe, keyframeProgress);
    }
}
