package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' OnSuccessListener (Task API).
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
