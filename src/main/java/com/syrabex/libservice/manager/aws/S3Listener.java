package com.syrabex.libservice.manager.aws;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.util.List;

/**
 * Hears how an upload of S3Manager ends: the final state with the uploaded files' addresses, or
 * the error that stopped it.
 */
public interface S3Listener {

    void onStateChanged(TransferState state, List<String> list);

    void onError(Exception e);
}
