/*
 * Base for keyframe animations whose keyframe type and output value type are the same T.
 */
package com.lenovo.anyshare;

import java.util.List;

abstract class SimpleKeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {
    SimpleKeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
