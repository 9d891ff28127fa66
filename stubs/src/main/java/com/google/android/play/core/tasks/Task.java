package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core's Task (Play Core is not rebuilt here): the result of an asynchronous
 * call, called members only.
 */
public abstract class Task<ResultT> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    /**
     * The stand-in's tasks are complete when they are returned, so a successful one calls the
     * listener at once.
     */
    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (isComplete() && isSuccessful()) {
            listener.onSuccess(getResult());
        }
        return this;
    }
}
