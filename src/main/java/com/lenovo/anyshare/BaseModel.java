package com.lenovo.anyshare;

/**
 * Marker for the model a BasePresenter2 may hold.
 */
public interface BaseModel {
}
