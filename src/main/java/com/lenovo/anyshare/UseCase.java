package com.lenovo.anyshare;

/**
 * One step of a flow with its request values: execute does the work and answers through the
 * callback, onResult with the result or onFailure.
 */
public abstract class UseCase {

    public interface UseCaseCallback {
        void onResult(Object result);

        void onFailure();
    }

    private UseCaseCallback callback;

    public void setCallback(UseCaseCallback callback) {
        this.callback = callback;
    }

    protected UseCaseCallback getCallback() {
        return callback;
    }

    /** Runs the step with its request values on the calling thread. */
    public void run(Object requestValues) {
        execute(requestValues);
    }

    protected abstract void execute(Object requestValues);
}
