/*
 * Builds a path animation and an opacity animation for each mask in the given list. The two new
 * lists are aligned by index with the masks.
 */
package com.lenovo.anyshare;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public class MaskKeyframes {
  private final List<Mask> masks;

  private final List<BaseKeyframeAnimation<ShapeData, Path>> maskPaths;
  private final List<BaseKeyframeAnimation<Integer, Integer>> maskOpacities;

  public MaskKeyframes(List<Mask> masks) {
    // The caller's list is stored as given, so later changes to it show through getMasks but not
    // in the two animation lists.
    this.masks = masks;
    maskPaths = new ArrayList<>(masks.size());
    maskOpacities = new ArrayList<>(masks.size());
    // Both lists are filled in this one loop, so index i of each belongs to mask i; an empty mask
    // list gives two empty lists.
    for (int i = 0; i < masks.size(); i++) {
      maskPaths.add(masks.get(i).b().a());
      maskOpacities.add(masks.get(i).c().a());
    }
  }

  public List<Mask> getMasks() {
    return masks;
  }

  public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskPaths() {
    return maskPaths;
  }

  public List<BaseKeyframeAnimation<Integer, Integer>> getMaskOpacities() {
    return maskOpacities;
  }
}
