package com.lenovo.anyshare;

/**
 * Marker for the model a BasePresenterImpl may hold.
 */
public interface BaseModel {
}
